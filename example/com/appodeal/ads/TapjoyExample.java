/*
 * Reaches the adapter only through the host's abstract types, so nothing here depends on its
 * classes at compile time. One dynamic proxy serves as the initialization listener and both ad
 * callbacks, and prints each call. When onInitializationFinished arrives, it loads and then shows
 * a video and a rewarded ad with the request params it was given. No ad is therefore created
 * unless initialization succeeds.
 */
package com.appodeal.ads;

import android.app.Activity;

import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedRewardedParams;
import com.appodeal.ads.unified.UnifiedVideo;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.appodeal.ads.unified.UnifiedVideoParams;
import com.appodeal.ads.utils.ActivityRule;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.Arrays;

/** Plays the host's part: loads the adapter by name, initializes it, then loads and shows both ads. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings({"rawtypes", "unchecked"})
public class TapjoyExample {

  @Test
  public void run() throws Exception {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // The nested builder class is found by name through reflection, so a missing adapter fails
    // here with ClassNotFoundException rather than at compile time.
    AdNetworkBuilder builder = (AdNetworkBuilder) Class.forName("com.appodeal.ads.adapters.tapjoy.TapjoyNetwork$builder")
        .getDeclaredConstructor().newInstance();
    System.out.println("network " + builder.getName() + ", adapter version " + builder.getAdapterVersion());
    System.out.println("permissions " + Arrays.toString(builder.getRequiredPermissions()));
    for (ActivityRule rule : builder.getAdActivityRules()) {
      System.out.println("activity rule " + rule.activityName);
    }
    System.out.println("required classes " + Arrays.toString(builder.getRequiredClasses()));
    AdNetwork network = builder.build();
    network.setLogging(true);
    System.out.println("network version " + network.getVersion());
    // Every method of the three interfaces lands in this handler; returning null suits them all
    // because they all return void.
    Object host = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{
        NetworkInitializationListener.class, UnifiedVideoCallback.class, UnifiedRewardedCallback.class},
        (callback, method, args) -> {
          System.out.println(method.getName() + (args == null ? "" : Arrays.toString(args)));
          if (method.getName().equals("onInitializationFinished")) {
            UnifiedVideo video = network.createVideo();
            // args[0] is the request params the adapter passed to onInitializationFinished; show
            // follows load at once, so content is shown only if the load completed inside that
            // call.
            video.load(activity, new UnifiedVideoParams() {}, args[0], (UnifiedVideoCallback) callback);
            video.show(activity, (UnifiedVideoCallback) callback);
            UnifiedRewarded rewarded = network.createRewarded();
            rewarded.load(activity, new UnifiedRewardedParams() {}, args[0], (UnifiedRewardedCallback) callback);
            rewarded.show(activity, (UnifiedRewardedCallback) callback);
          }
          return null;
        });
    // The ad unit JSON comes from the adunit system property when it is set; the fallback supplies
    // the sdk_key and placement fields the adapter reads.
    JSONObject adUnit = new JSONObject(System.getProperty("adunit", "{\"sdk_key\":\"example\",\"placement\":\"video\"}"));
    // Arguments in order: in GDPR scope, consented, no IAB string, in CCPA scope, US privacy
    // string, not age restricted.
    RestrictedData restrictedData = new RestrictedData(true, true, null, true, "1YN-", false);
    network.initialize(activity, new AdUnit(adUnit, "appodeal"), new AdNetworkMediationParams(restrictedData, true),
        (NetworkInitializationListener) host);
  }
}
