// Stand-in for the Appodeal SDK (the host).
package com.appodeal.ads.unified;

import com.appodeal.ads.LoadingError;

public interface UnifiedFullscreenAdCallback {

  void onAdLoaded();

  void onAdLoadFailed(LoadingError error);

  void onAdShown();

  void onAdShowFailed();

  void onAdClicked();

  void onAdFinished();

  void onAdClosed();

  void printError(String message, Object code);
}
