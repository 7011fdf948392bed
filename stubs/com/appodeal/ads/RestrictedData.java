// Stand-in for the Appodeal SDK (the host).
package com.appodeal.ads;

public class RestrictedData {

  private final boolean gdprScope, consent, ccpaScope, ageRestricted;
  private final String iabConsentString, usPrivacyString;

  public RestrictedData(boolean gdprScope, boolean consent, String iabConsentString, boolean ccpaScope,
      String usPrivacyString, boolean ageRestricted) {
    this.gdprScope = gdprScope;
    this.consent = consent;
    this.iabConsentString = iabConsentString;
    this.ccpaScope = ccpaScope;
    this.usPrivacyString = usPrivacyString;
    this.ageRestricted = ageRestricted;
  }

  public boolean isUserInGdprScope() {
    return gdprScope;
  }

  public boolean isUserHasConsent() {
    return consent;
  }

  public String getIabConsentString() {
    return iabConsentString;
  }

  public boolean isUserInCcpaScope() {
    return ccpaScope;
  }

  public String getUSPrivacyString() {
    return usPrivacyString;
  }

  public boolean isUserAgeRestricted() {
    return ageRestricted;
  }
}
