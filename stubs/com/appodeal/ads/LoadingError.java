// Stand-in for the Appodeal SDK (the host).
package com.appodeal.ads;

public enum LoadingError {
  /**
   * Only three of the values the Appodeal SDK's LoadingError has.
   */
  NoFill, InternalError, IncorrectAdunit
}
