// Stand-in for the Tapjoy SDK, with no server.
package com.tapjoy;

public interface TJPlacementVideoListener {

  void onVideoStart(TJPlacement placement);

  void onVideoError(TJPlacement placement, String errorMessage);

  void onVideoComplete(TJPlacement placement);
}
