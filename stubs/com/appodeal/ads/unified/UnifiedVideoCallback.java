// Stand-in for the Appodeal SDK (the host).
package com.appodeal.ads.unified;

public interface UnifiedVideoCallback extends UnifiedFullscreenAdCallback {}
