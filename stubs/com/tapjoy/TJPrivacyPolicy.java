// Stand-in for the Tapjoy SDK, with no server.
package com.tapjoy;

public class TJPrivacyPolicy {

  public Boolean subjectToGDPR, belowConsentAge;
  public String userConsent, usPrivacy;

  public void setSubjectToGDPR(boolean subject) {
    subjectToGDPR = subject;
  }

  public void setUserConsent(String consent) {
    userConsent = consent;
  }

  public void setUSPrivacy(String privacy) {
    usPrivacy = privacy;
  }

  public void setBelowConsentAge(boolean below) {
    belowConsentAge = below;
  }
}
