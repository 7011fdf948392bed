// Stand-in for the Tapjoy SDK, with no server.
package com.tapjoy;

/** A placement whose content is there as soon as it is requested over a connection. */
public class TJPlacement {

  public final String name;
  private final TJPlacementListener listener;
  private TJPlacementVideoListener videoListener;
  public String mediationName, adapterVersion;
  private boolean available, ready;

  TJPlacement(String name, TJPlacementListener listener) {
    this.name = name;
    this.listener = listener;
  }

  public void setMediationName(String mediationName) {
    this.mediationName = mediationName;
  }

  public void setAdapterVersion(String adapterVersion) {
    this.adapterVersion = adapterVersion;
  }

  public void setVideoListener(TJPlacementVideoListener videoListener) {
    this.videoListener = videoListener;
  }

  /**
   * Answers at once, inside this call, unlike the Tapjoy SDK, which requests content from its
   * server and calls back later.
   */
  public void requestContent() {
    if (!Tapjoy.isLimitedConnected()) {
      listener.onRequestFailure(this, new TJError(1, "not connected"));
      return;
    }
    available = true;
    listener.onRequestSuccess(this);
    ready = true;
    listener.onContentReady(this);
  }

  public boolean isContentAvailable() {
    return available;
  }

  public boolean isContentReady() {
    return ready;
  }

  public void showContent() {
    ready = false;
    listener.onContentShow(this);
    if (videoListener != null) {
      videoListener.onVideoStart(this);
      videoListener.onVideoComplete(this);
    }
    listener.onContentDismiss(this);
  }
}
