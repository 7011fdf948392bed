// Stand-in for the Appodeal SDK (the host).
package com.appodeal.ads;

public class Appodeal {

  /**
   * Fixed string here, unlike the Appodeal SDK, which returns its own version.
   */
  public static String getVersion() {
    return "0-stub";
  }
}
