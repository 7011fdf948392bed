// Stand-in for the Appodeal SDK (the host).
package com.appodeal.ads.utils;

public class Log {

  public static void log(String key, String event, String message) {
    android.util.Log.d("Appodeal", String.format("%s [%s]: %s", key, event, message));
  }
}
