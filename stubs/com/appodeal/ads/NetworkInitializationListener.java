// Stand-in for the Appodeal SDK (the host).
package com.appodeal.ads;

public interface NetworkInitializationListener<T> {

  void onInitializationFinished(T requestParams) throws Exception;

  void onInitializationFailed(LoadingError error);
}
