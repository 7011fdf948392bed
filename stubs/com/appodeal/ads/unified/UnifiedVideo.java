// Stand-in for the Appodeal SDK (the host).
package com.appodeal.ads.unified;

import android.app.Activity;

public abstract class UnifiedVideo<T> {

  public abstract void load(Activity activity, UnifiedVideoParams params, T requestParams,
      UnifiedVideoCallback callback) throws Exception;

  public abstract void show(Activity activity, UnifiedVideoCallback callback);

  public abstract void onDestroy();
}
