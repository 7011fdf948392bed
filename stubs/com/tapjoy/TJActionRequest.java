// Stand-in for the Tapjoy SDK, not served by a registry; no server.
package com.tapjoy;

public interface TJActionRequest {}
