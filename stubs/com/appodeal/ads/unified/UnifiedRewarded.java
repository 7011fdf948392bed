// Stand-in for the Appodeal SDK (the host).
package com.appodeal.ads.unified;

import android.app.Activity;

public abstract class UnifiedRewarded<T> {

  public abstract void load(Activity activity, UnifiedRewardedParams params, T requestParams,
      UnifiedRewardedCallback callback) throws Exception;

  public abstract void show(Activity activity, UnifiedRewardedCallback callback);

  public abstract void onDestroy();
}
