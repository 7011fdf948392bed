// Stand-in for the Tapjoy SDK, with no server.
package com.tapjoy;

public class TapjoyLog {

  public static boolean debugEnabled;

  public static void setDebugEnabled(boolean enabled) {
    debugEnabled = enabled;
  }
}
