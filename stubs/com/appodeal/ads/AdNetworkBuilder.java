// Stand-in for the Appodeal SDK (the host).
package com.appodeal.ads;

import com.appodeal.ads.utils.ActivityRule;

public abstract class AdNetworkBuilder {

  public abstract String getName();

  public abstract String getAdapterVersion();

  public abstract String[] getRequiredPermissions();

  public abstract ActivityRule[] getAdActivityRules();

  public abstract String[] getRequiredClasses();

  public abstract AdNetwork build();
}
