// Stand-in for the Tapjoy SDK, with no server.
package com.tapjoy;

public interface TJActionRequest {}
