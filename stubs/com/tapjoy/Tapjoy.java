// Stand-in for the Tapjoy SDK, with no server.
package com.tapjoy;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

/** Keeps what it is given where a caller can read it; the key of the connection, null before one. */
public class Tapjoy {

  public static Activity activity;
  public static boolean debugEnabled;
  public static String sdkKey;
  private static final TJPrivacyPolicy privacyPolicy = new TJPrivacyPolicy();

  /**
   * Fixed string, unlike the SDK's own version.
   */
  public static String getVersion() {
    return "0-stub";
  }

  public static void setActivity(Activity activity) {
    Tapjoy.activity = activity;
  }

  public static void setDebugEnabled(boolean enabled) {
    debugEnabled = enabled;
  }

  public static TJPrivacyPolicy getPrivacyPolicy() {
    return privacyPolicy;
  }

  public static boolean isLimitedConnected() {
    return sdkKey != null;
  }

  /**
   * Succeeds at once without a server; the Tapjoy SDK connects asynchronously.
   */
  public static void limitedConnect(Context context, String key, TJConnectListener listener) {
    if (context == null || TextUtils.isEmpty(key)) {
      listener.onConnectFailure();
      return;
    }
    sdkKey = key;
    listener.onConnectSuccess();
  }

  public static TJPlacement getLimitedPlacement(String name, TJPlacementListener listener) {
    return new TJPlacement(name, listener);
  }
}
