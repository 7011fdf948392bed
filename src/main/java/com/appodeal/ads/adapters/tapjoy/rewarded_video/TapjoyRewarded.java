/*
 * Loads and shows a Tapjoy rewarded ad through a limited placement named by RequestParams. load
 * must run before show: it stores the placement, wires one TapjoyUnifiedListener as both placement
 * and video listener, applies mediation tags and requests content, after which the callback hears
 * the result. show plays the ad only if the stored placement reports content ready, and onDestroy
 * drops the placement.
 */
package com.appodeal.ads.adapters.tapjoy.rewarded_video;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.adapters.tapjoy.TapjoyNetwork;
import com.appodeal.ads.adapters.tapjoy.TapjoyUnifiedListener;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedRewardedParams;
import com.tapjoy.TJPlacement;
import com.tapjoy.Tapjoy;

public class TapjoyRewarded extends UnifiedRewarded<TapjoyNetwork.RequestParams> {
	
	@VisibleForTesting TJPlacement placement;

	@Override
	public void load(@NonNull Activity activity, @NonNull UnifiedRewardedParams rewardedParams, @NonNull TapjoyNetwork.RequestParams requestParams,
					@NonNull UnifiedRewardedCallback callback) throws Exception {
		TapjoyUnifiedListener<UnifiedRewardedCallback> listener = new TapjoyUnifiedListener<>(callback);
		placement = Tapjoy.getLimitedPlacement(requestParams.placementName, listener);
		placement.setVideoListener(listener);
		requestParams.applyParams(placement);
		placement.requestContent();
	}

	@Override
	public void show(@NonNull Activity activity, @NonNull UnifiedRewardedCallback callback) {
		if (placement != null && placement.isContentReady()) {
			// Points the SDK at the activity doing the showing, which can differ from the one
			// passed to initialize.
			Tapjoy.setActivity(activity);
			placement.showContent();
		} else {
			callback.onAdShowFailed();
		}
	}

	@Override
	public void onDestroy() {
		if (placement != null) {
			placement.setVideoListener(null);
			placement = null;
		}
	}
}
