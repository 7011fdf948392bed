// Stand-in for the Appodeal SDK (the host).
package com.appodeal.ads;

import org.json.JSONObject;

public class AdUnit {

  private final JSONObject jsonData;
  private final String mediatorName;

  public AdUnit(JSONObject jsonData, String mediatorName) {
    this.jsonData = jsonData;
    this.mediatorName = mediatorName;
  }

  public JSONObject getJsonData() {
    return jsonData;
  }

  public String getMediatorName() {
    return mediatorName;
  }
}
