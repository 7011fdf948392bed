/*
 * Translates Tapjoy placement and video events into calls on one fullscreen ad callback, so the
 * same listener serves both the video and the rewarded loaders. A load succeeds through
 * onContentReady, while onRequestSuccess only reports no fill when the placement has no content.
 * Show, click, video completion and dismiss map one to one onto the callback, and purchase,
 * reward, video start and video error events are ignored.
 */
package com.appodeal.ads.adapters.tapjoy;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;

public class TapjoyUnifiedListener<UnifiedAdCallbackType extends UnifiedFullscreenAdCallback>
    implements TJPlacementListener, TJPlacementVideoListener {
  
  private final UnifiedAdCallbackType callback;
  
  public TapjoyUnifiedListener(UnifiedAdCallbackType callback) {
    this.callback = callback;
  }
  
  @Override
  public void onRequestSuccess(TJPlacement tjPlacement) {
    // A successful request is not yet a loaded ad; only missing content is acted on here, and
    // readiness is left to onContentReady.
    if (!tjPlacement.isContentAvailable()) {
      callback.printError("Content unavailable (tjPlacement.isContentAvailable() is false).", null);
      callback.onAdLoadFailed(LoadingError.NoFill);
    }
  }
  
  @Override
  public void onRequestFailure(TJPlacement tjPlacement, TJError tjError) {
    // Every request failure is reported as NoFill; the Tapjoy message and code are printed only
    // when an error object is given.
    if (tjError != null) {
      callback.printError(tjError.message, tjError.code);
    }
    callback.onAdLoadFailed(LoadingError.NoFill);
  }
  
  @Override
  public void onContentReady(TJPlacement tjPlacement) {
    callback.onAdLoaded();
  }

  @Override
  public void onContentShow(TJPlacement tjPlacement) {
    callback.onAdShown();
  }

  @Override
  public void onClick(TJPlacement tjPlacement) {
    callback.onAdClicked();
  }

  @Override
  public void onVideoStart(TJPlacement tjPlacement) {}

  @Override
  public void onVideoError(TJPlacement tjPlacement, String errorMessage) {}

  @Override
  public void onVideoComplete(TJPlacement tjPlacement) {
    callback.onAdFinished();
  }

  @Override
  public void onContentDismiss(TJPlacement tjPlacement) {
    callback.onAdClosed();
  }

  @Override
  public void onPurchaseRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String productId) {}

  @Override
  public void onRewardRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String itemId, int quantity) {}
}
