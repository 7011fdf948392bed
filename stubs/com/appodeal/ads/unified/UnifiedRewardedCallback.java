// Stand-in for the Appodeal SDK (the host), not served by a registry.
package com.appodeal.ads.unified;

public interface UnifiedRewardedCallback extends UnifiedFullscreenAdCallback {}
