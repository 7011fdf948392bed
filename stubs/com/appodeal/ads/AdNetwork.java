// Stand-in for the Appodeal SDK (the host).
package com.appodeal.ads;

import android.app.Activity;

import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedVideo;

public abstract class AdNetwork<RequestParams> {

  public AdNetwork(AdNetworkBuilder builder) {}

  public UnifiedVideo<RequestParams> createVideo() {
    return null;
  }

  public UnifiedRewarded<RequestParams> createRewarded() {
    return null;
  }

  public abstract void setLogging(boolean enabled);

  public abstract String getVersion();

  protected abstract void initialize(Activity activity, AdUnit adUnit, AdNetworkMediationParams mediationParams,
      NetworkInitializationListener<RequestParams> listener) throws Exception;
}
