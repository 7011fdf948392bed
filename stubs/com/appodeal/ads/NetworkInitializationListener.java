// Stand-in for the Appodeal SDK (the host), not served by a registry.
package com.appodeal.ads;

public interface NetworkInitializationListener<T> {

  void onInitializationFinished(T requestParams) throws Exception;

  void onInitializationFailed(LoadingError error);
}
