/*
 * Plugs the Tapjoy SDK into the mediation framework as a network that offers video and rewarded
 * ads, both fed by the shared RequestParams type. initialize reads the SDK key and placement from
 * the ad unit JSON. It then sets the activity, age flag, consent and debug mode on the global
 * Tapjoy SDK and starts a limited connect unless one already exists. Once connected it hands the
 * listener a RequestParams holding the placement and mediator name, and the video and rewarded
 * loaders later use it. The nested builder gives the network's name, version, permissions, ad
 * activities and required classes, and creates the instance.
 */
package com.appodeal.ads.adapters.tapjoy;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.AdNetworkBuilder;
import com.appodeal.ads.AdNetworkMediationParams;
import com.appodeal.ads.AdUnit;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.LoadingError;
import com.appodeal.ads.NetworkInitializationListener;
import com.appodeal.ads.RestrictedData;
import com.appodeal.ads.adapters.tapjoy.rewarded_video.TapjoyRewarded;
import com.appodeal.ads.adapters.tapjoy.video.TapjoyVideo;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedVideo;
import com.appodeal.ads.utils.ActivityRule;
import com.appodeal.ads.utils.Log;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPrivacyPolicy;
import com.tapjoy.Tapjoy;
import com.tapjoy.TapjoyLog;

public class TapjoyNetwork extends AdNetwork<TapjoyNetwork.RequestParams> {
  
  public TapjoyNetwork(AdNetworkBuilder builder) {
    super(builder);
  }
  
  @Nullable
  @Override
  public UnifiedVideo<RequestParams> createVideo() {
    return new TapjoyVideo();
  }
  
  @Nullable
  @Override
  public UnifiedRewarded<RequestParams> createRewarded() {
    return new TapjoyRewarded();
  }
  
  @Override
  public void setLogging(boolean enabled) {
    TapjoyLog.setDebugEnabled(enabled);
  }
  
  @Override
  public String getVersion() {
    return Tapjoy.getVersion();
  }
  
  @Override
  protected void initialize(@NonNull Activity activity, @NonNull AdUnit adUnit, @NonNull AdNetworkMediationParams mediationParams, @NonNull final NetworkInitializationListener<RequestParams> listener) throws Exception {
    String tapjoySDKKey = adUnit.getJsonData().getString("sdk_key");
    final String placementName = adUnit.getJsonData().getString("placement");
    final String mediatorName = adUnit.getMediatorName();
    
    // An empty key or placement ends initialization with IncorrectAdunit before any Tapjoy SDK
    // call is made.
    if (TextUtils.isEmpty(tapjoySDKKey) || TextUtils.isEmpty(placementName)) {
      Log.log("Network", "Error", String.format("missing TapjoyVideo key(%s) or placement(%s)", tapjoySDKKey, placementName));
      listener.onInitializationFailed(LoadingError.IncorrectAdunit);
      return;
    }
    // The global SDK state is set on every call, ahead of the connect check, so it is refreshed
    // even when a limited connection already exists.
    Tapjoy.setActivity(activity);
    setTargeting(mediationParams.getRestrictedData());
    updateConsent(mediationParams.getRestrictedData());
    Tapjoy.setDebugEnabled(mediationParams.isTestMode());
    
    // Connects only when no limited connection exists; otherwise RequestParams is delivered at
    // once, without waiting for a connect callback.
    if (!Tapjoy.isLimitedConnected()) {
      Tapjoy.limitedConnect(activity.getApplicationContext(), tapjoySDKKey, new TJConnectListener() {
        public void onConnectSuccess() {
          // An exception thrown by the listener while finishing is turned into an InternalError
          // failure.
          try {
            listener.onInitializationFinished(new RequestParams(placementName, mediatorName));
          } catch (Exception e) {
            listener.onInitializationFailed(LoadingError.InternalError);
          }
        }
        
        public void onConnectFailure() {
          listener.onInitializationFailed(LoadingError.InternalError);
        }
      });
    } else {
      listener.onInitializationFinished(new RequestParams(placementName, mediatorName));
    }
  }
  
  /**
   * Inside GDPR scope the IAB consent string is sent, or "1"/"0" from the plain consent flag when
   * that string is empty; outside GDPR scope the consent is "-1". The US privacy string is passed
   * only when the user is in CCPA scope and the string is non-empty; otherwise setUSPrivacy is not
   * called.
   */
  @VisibleForTesting
  public void updateConsent(RestrictedData restrictedData) {
    TJPrivacyPolicy tjPrivacyPolicy = Tapjoy.getPrivacyPolicy();
    tjPrivacyPolicy.setSubjectToGDPR(restrictedData.isUserInGdprScope());
    if (restrictedData.isUserInGdprScope()) {
      String IABString = restrictedData.getIabConsentString();
      if (TextUtils.isEmpty(IABString)) {
        tjPrivacyPolicy.setUserConsent(restrictedData.isUserHasConsent() ? "1" : "0");
      } else {
        tjPrivacyPolicy.setUserConsent(IABString);
      }
    } else {
      tjPrivacyPolicy.setUserConsent("-1");
    }
    if (restrictedData.isUserInCcpaScope() && !TextUtils.isEmpty(restrictedData.getUSPrivacyString())) {
      tjPrivacyPolicy.setUSPrivacy(restrictedData.getUSPrivacyString());
    }
  }
  
  /**
   * Passes the age-restriction flag to the privacy policy; initialize calls this before
   * updateConsent.
   */
  private void setTargeting(RestrictedData restrictedData) {
    TJPrivacyPolicy tjPrivacyPolicy = Tapjoy.getPrivacyPolicy();
    tjPrivacyPolicy.setBelowConsentAge(restrictedData.isUserAgeRestricted());
  }
  
  /**
   * Created by initialize and handed to each ad load; placementName selects the Tapjoy placement
   * and mediatorName tags it.
   */
  public static final class RequestParams {
    
    private final String mediatorName;
    public final String placementName;
    
    RequestParams(String placementName, String mediatorName) {
      this.placementName = placementName;
      this.mediatorName = mediatorName;
    }
    
    public void applyParams(@NonNull TJPlacement placement) {
      // With a null or empty mediator name the placement is left unchanged; otherwise it gets that
      // name and Appodeal.getVersion() as its adapter version.
      if (!TextUtils.isEmpty(mediatorName)) { //we are running with mediation
        placement.setMediationName(mediatorName);
        placement.setAdapterVersion(Appodeal.getVersion());
      }
    }
    
  }
  
  /**
   * The adapter version comes from BuildConfig.VERSION_NAME, and the activity rules list the two
   * Tapjoy activities that display ads.
   */
  public static class builder extends AdNetworkBuilder {
    @Override
    public String getName() {
      return "tapjoy";
    }
    
    @Override
    public String getAdapterVersion() {
      return BuildConfig.VERSION_NAME;
    }
    
    @Override
    public String[] getRequiredPermissions() {
      return new String[]{
          "android.permission.INTERNET",
          "android.permission.ACCESS_NETWORK_STATE"
      };
    }
    
    @Override
    public ActivityRule[] getAdActivityRules() {
      return new ActivityRule[]{
          new ActivityRule.Builder("com.tapjoy.TJContentActivity")
              .build(),
          new ActivityRule.Builder("com.tapjoy.TJAdUnitActivity")
              .build(),
      };
    }
    
    @Override
    public String[] getRequiredClasses() {
      return new String[]{
          "com.tapjoy.Tapjoy"
      };
    }
    
    @Override
    public AdNetwork build() {
      return new TapjoyNetwork(this);
    }
  }
}
