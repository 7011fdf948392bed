/*
 * Loads and shows a Tapjoy video ad the same way the rewarded loader does, using the placement
 * name from RequestParams. One TapjoyUnifiedListener receives both placement and video events, so
 * load results, show, click, completion and close all reach the video callback. The placement
 * field links load, show and onDestroy.
 */
package com.appodeal.ads.adapters.tapjoy.video;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.adapters.tapjoy.TapjoyNetwork;
import com.appodeal.ads.adapters.tapjoy.TapjoyUnifiedListener;
import com.appodeal.ads.unified.UnifiedVideo;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.appodeal.ads.unified.UnifiedVideoParams;
import com.tapjoy.TJPlacement;
import com.tapjoy.Tapjoy;

public class TapjoyVideo extends UnifiedVideo<TapjoyNetwork.RequestParams> {
	
	@VisibleForTesting TJPlacement placement;

	@Override
	public void load(@NonNull Activity activity, @NonNull UnifiedVideoParams videoParams, @NonNull TapjoyNetwork.RequestParams requestParams, @NonNull UnifiedVideoCallback callback) throws Exception {
		TapjoyUnifiedListener<UnifiedVideoCallback> listener = new TapjoyUnifiedListener<>(callback);
		placement = Tapjoy.getLimitedPlacement(requestParams.placementName, listener);
		placement.setVideoListener(listener);
		// Tags are applied before requestContent so the request carries them.
		requestParams.applyParams(placement);
		placement.requestContent();
	}

	@Override
	public void show(@NonNull Activity activity, @NonNull UnifiedVideoCallback callback) {
		// A missing placement, whether never loaded or already destroyed, or content that is not
		// ready makes show report onAdShowFailed instead of displaying.
		if (placement != null && placement.isContentReady()) {
			Tapjoy.setActivity(activity);
			placement.showContent();
		} else {
			callback.onAdShowFailed();
		}
	}

	@Override
	public void onDestroy() {
		if (placement != null) {
			// Only the video listener is detached; clearing the field makes any later show fail.
			placement.setVideoListener(null);
			placement = null;
		}
	}
}
