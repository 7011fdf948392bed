/*
 * Checks TapjoyNetwork against the com.tapjoy classes, whose calls all complete synchronously, so
 * each test can assert the whole ordered list of host callbacks. A proxy host turns every call
 * into a string of the method name and its first argument. initialize and connect run the
 * adapter's initialization and return what the listener last received. Tapjoy keeps its key,
 * activity and privacy policy in static fields, which the instance initializer partly resets for
 * each new test instance.
 */
package com.appodeal.ads.adapters.tapjoy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.appodeal.ads.AdNetworkBuilder;
import com.appodeal.ads.AdNetworkMediationParams;
import com.appodeal.ads.AdUnit;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.NetworkInitializationListener;
import com.appodeal.ads.RestrictedData;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedVideo;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPrivacyPolicy;
import com.tapjoy.Tapjoy;
import com.tapjoy.TapjoyLog;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TapjoyNetworkTest {

  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
  private final TapjoyNetwork network = (TapjoyNetwork) new TapjoyNetwork.builder().build();
  private final RestrictedData noData = new RestrictedData(false, false, null, false, null, false);
  private final List<String> events = new ArrayList<>();
  /**
   * ad is the ad under test, read when onAdLoaded is recorded; lastArgument is the first argument
   * of the latest callback, which initialize returns.
   */
  private Object ad, lastArgument;
  /**
   * When set, the proxy throws on any call whose first argument is RequestParams, that is
   * onInitializationFinished, to test how the adapter handles a failing host.
   */
  private boolean finishThrows;
  /** The host's side: records each call, with the placement's mediation info when an ad loads. */
  private final Object host = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{
      NetworkInitializationListener.class, UnifiedVideoCallback.class, UnifiedRewardedCallback.class},
      (proxy, method, args) -> {
        String event = method.getName() + (args == null ? "" : " " + args[0]);
        if (finishThrows && args[0] instanceof TapjoyNetwork.RequestParams) throw new IllegalStateException();
        // onAdLoaded takes no arguments, so the event equals the bare name; the private placement
        // field of ad is read reflectively to append the mediation name and adapter version the
        // adapter set, and renaming that field breaks this.
        if (event.equals("onAdLoaded")) {
          Field field = ad.getClass().getDeclaredField("placement");
          field.setAccessible(true);
          TJPlacement placement = (TJPlacement) field.get(ad);
          event += " " + placement.mediationName + " " + placement.adapterVersion;
        }
        events.add(event);
        lastArgument = args == null ? null : args[0];
        return null;
      });

  {
    // Only the key and activity are cleared; a null key makes isLimitedConnected false, while the
    // shared privacy policy keeps values set by earlier tests.
    Tapjoy.sdkKey = null;
    Tapjoy.activity = null;
  }

  @SuppressWarnings("unchecked")
  private Object initialize(String key, String placement, RestrictedData data, boolean test) throws Exception {
    JSONObject json = new JSONObject().put("sdk_key", key).put("placement", placement);
    network.initialize(activity, new AdUnit(json, "mediator"), new AdNetworkMediationParams(data, test),
        (NetworkInitializationListener<TapjoyNetwork.RequestParams>) host);
    // This works only because initialization reports synchronously; if no callback came, it
    // returns the previous call's argument.
    return lastArgument;
  }

  private TapjoyNetwork.RequestParams connect() throws Exception {
    return (TapjoyNetwork.RequestParams) initialize("key", "place", noData, false);
  }

  @Test
  public void builderRegistersTapjoy() {
    AdNetworkBuilder builder = new TapjoyNetwork.builder();
    assertEquals("tapjoy 4", builder.getName() + " " + builder.getAdapterVersion());
    assertArrayEquals(new String[]{"android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE"},
        builder.getRequiredPermissions());
    assertEquals("com.tapjoy.TJContentActivity", builder.getAdActivityRules()[0].activityName);
    assertEquals("com.tapjoy.TJAdUnitActivity", builder.getAdActivityRules()[1].activityName);
    assertArrayEquals(new String[]{"com.tapjoy.Tapjoy"}, builder.getRequiredClasses());
    assertEquals(TapjoyNetwork.class, builder.build().getClass());
  }

  @Test
  public void initializeConfiguresTapjoyAndConnectsOnce() throws Exception {
    // Expected results: the consent flag becomes userConsent "1", age restriction becomes
    // belowConsentAge, and test mode becomes Tapjoy.debugEnabled.
    RestrictedData data = new RestrictedData(true, true, null, false, null, true);
    assertEquals("place", ((TapjoyNetwork.RequestParams) initialize("key", "place", data, true)).placementName);
    TJPrivacyPolicy privacy = Tapjoy.getPrivacyPolicy();
    assertEquals(List.of(activity, true, "1", true, "key"),
        List.of(Tapjoy.activity, privacy.belowConsentAge, privacy.userConsent, Tapjoy.debugEnabled, Tapjoy.sdkKey));
    // A second initialize returns params for the new placement but leaves sdkKey at "key"; since
    // limitedConnect would overwrite the key, the adapter does not connect again once connected.
    assertEquals("other", ((TapjoyNetwork.RequestParams) initialize("other", "other", data, false)).placementName);
    assertEquals("key", Tapjoy.sdkKey);
  }

  @Test
  public void initializeFailures() throws Exception {
    // An empty sdk_key or placement is rejected as IncorrectAdunit before Tapjoy.setActivity is
    // reached, so activity stays null.
    initialize("", "place", noData, false);
    initialize("key", "", noData, false);
    assertEquals(null, Tapjoy.activity);
    finishThrows = true;
    // The proxy throws inside onInitializationFinished, and the adapter reports InternalError
    // instead of letting the exception escape.
    initialize("key", "place", noData, false);
    assertEquals(List.of("onInitializationFailed IncorrectAdunit", "onInitializationFailed IncorrectAdunit",
        "onInitializationFailed InternalError"), events);
  }

  /**
   * Returns "subjectToGDPR userConsent usPrivacy"; the policy object persists, so a field the
   * adapter leaves alone shows an earlier value.
   */
  private String consent(boolean gdpr, boolean consent, String iab, boolean ccpa, String usPrivacy) {
    network.updateConsent(new RestrictedData(gdpr, consent, iab, ccpa, usPrivacy, false));
    TJPrivacyPolicy privacy = Tapjoy.getPrivacyPolicy();
    return privacy.subjectToGDPR + " " + privacy.userConsent + " " + privacy.usPrivacy;
  }

  @Test
  public void updateConsent() {
    // A non-empty IAB string becomes userConsent even without consent. An empty one falls back to
    // the consent flag: "0" here and "1" in the next case. Outside GDPR scope, userConsent is
    // "-1". usPrivacy stays 1YN- whatever the later arguments are.
    assertEquals("true iab 1YN-", consent(true, false, "iab", true, "1YN-"));
    assertEquals("true 0 1YN-", consent(true, false, "", true, ""));
    assertEquals("true 1 1YN-", consent(true, true, null, false, "1NN-"));
    assertEquals("false -1 1YN-", consent(false, true, "iab", false, null));
  }

  @Test
  public void loggingAndVersion() {
    // Logging goes to TapjoyLog's flag, which is separate from the Tapjoy.debugEnabled that test
    // mode sets.
    network.setLogging(true);
    assertEquals(true, TapjoyLog.debugEnabled);
    network.setLogging(false);
    assertEquals(false, TapjoyLog.debugEnabled);
    assertEquals(Tapjoy.getVersion(), network.getVersion());
  }

  /** Show before a load, load, show twice, load again and show after onDestroy. */
  private void checkAd(Object ad, ThrowingRunnable load, ThrowingRunnable show, ThrowingRunnable destroy) throws Throwable {
    this.ad = ad;
    show.run();
    load.run();
    show.run();
    show.run();
    load.run();
    destroy.run();
    show.run();
    // Event 0 is the onInitializationFinished from connect, so it is skipped. The second show
    // fails because the first used up the ready content. Show after onDestroy fails even though a
    // load has just succeeded.
    String loaded = "onAdLoaded mediator " + Appodeal.getVersion();
    assertEquals(List.of("onAdShowFailed", loaded, "onAdShown", "onAdFinished", "onAdClosed", "onAdShowFailed",
        loaded, "onAdShowFailed"), events.subList(1, events.size()));
  }

  @Test
  public void videoAd() throws Throwable {
    TapjoyNetwork.RequestParams params = connect();
    UnifiedVideo<TapjoyNetwork.RequestParams> video = network.createVideo();
    checkAd(video, () -> video.load(activity, null, params, (UnifiedVideoCallback) host),
        () -> video.show(activity, (UnifiedVideoCallback) host), video::onDestroy);
  }

  @Test
  public void rewardedAd() throws Throwable {
    TapjoyNetwork.RequestParams params = connect();
    UnifiedRewarded<TapjoyNetwork.RequestParams> rewarded = network.createRewarded();
    checkAd(rewarded, () -> rewarded.load(activity, null, params, (UnifiedRewardedCallback) host),
        () -> rewarded.show(activity, (UnifiedRewardedCallback) host), rewarded::onDestroy);
  }

  @Test
  public void failedOrEmptyRequestIsNoFillAndClickIsForwarded() throws Exception {
    UnifiedVideoCallback callback = (UnifiedVideoCallback) host;
    UnifiedVideo<TapjoyNetwork.RequestParams> video = network.createVideo();
    ad = video;
    // The params are built directly with placement place and no mediator name; loading before
    // connect gives printError "not connected" and then NoFill.
    TapjoyNetwork.RequestParams noMediator = new TapjoyNetwork.RequestParams("place", null);
    video.load(activity, null, noMediator, callback);
    // connect() runs while the string is built, so its event falls between the two loads, as the
    // expected list shows.
    String finished = "onInitializationFinished " + connect();
    // Once connected, a null mediator leaves the placement with no mediation name or adapter
    // version, hence "onAdLoaded null null".
    video.load(activity, null, noMediator, callback);
    // A placement that was never requested has no content, so onRequestSuccess reports "Content
    // unavailable" and NoFill. onRequestFailure with a null error still gives NoFill, and onClick
    // is forwarded as onAdClicked.
    TapjoyUnifiedListener<UnifiedVideoCallback> listener = new TapjoyUnifiedListener<>(callback);
    TJPlacement placement = Tapjoy.getLimitedPlacement("place", listener);
    listener.onRequestSuccess(placement);
    listener.onRequestFailure(placement, null);
    listener.onClick(placement);
    assertEquals(List.of("printError not connected", "onAdLoadFailed NoFill", finished,
        "onAdLoaded null null", "printError Content unavailable (tjPlacement.isContentAvailable() is false).",
        "onAdLoadFailed NoFill", "onAdLoadFailed NoFill", "onAdClicked"), events);
  }
}
