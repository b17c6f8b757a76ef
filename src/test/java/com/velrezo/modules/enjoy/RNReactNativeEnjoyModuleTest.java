/*
 * Checks RNReactNativeEnjoyModule against the EnjoyAds and WallAd objects it keeps in static
 * fields, read by reflection through App.staticField. It covers lifecycle steps, the user mark,
 * showing a wall ad, credited rewards and the errors sent to JS. events flattens each emitted
 * event into a name:result string, so each test compares a single list.
 */
package com.velrezo.modules.enjoy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.facebook.react.bridge.ReadableMap;
import com.ralsara.krypton_en.App;
import com.ralsara.krypton_en.MainActivity;

import link.enjoy.sdk.EnjoyAds;
import link.enjoy.sdk.RewardLog;
import link.enjoy.sdk.WallAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class RNReactNativeEnjoyModuleTest {
  private static EnjoyAds enjoyAds() throws Exception {
    return App.staticField(RNReactNativeEnjoyModule.class, "enjoyAds");
  }

  /** The events emitted to JS, each as its name and its "result", with "error" where there is one. */
  private static List<String> events(ActivityController<MainActivity> app) {
    return App.emitted(app).stream().map(RNReactNativeEnjoyModuleTest::event).collect(Collectors.toList());
  }

  private static String event(Map.Entry<String, Object> emitted) {
    ReadableMap params = (ReadableMap) emitted.getValue();
    // Example: an onAdLoaded event whose result is 20001 and which has no error key gives
    // onAdLoaded:20001.
    return emitted.getKey() + ":" + params.getString("result") + (params.hasKey("error") ? " error:" + params.getString("error") : "");
  }

  /** Asks couldShowAd as JS would, then calls showAd; gives the callback's answer. */
  private static Object askThenShow(ActivityController<MainActivity> app) {
    RNReactNativeEnjoyModule module = App.module(app, "RNReactNativeEnjoy");
    Object[] couldShow = new Object[1];
    // couldShowAd answers through the callback, and showAd is called whatever the answer was, so
    // the failure test also shows what showAd emits when no ad is loaded.
    module.couldShowAd(args -> couldShow[0] = args[0]);
    module.showAd();
    return couldShow[0];
  }

  @Test
  public void eachLifecycleStepReachesTheSdk() throws Exception {
    ActivityController<MainActivity> app = App.launch();
    EnjoyAds enjoyAds = enjoyAds();

    // From resumed, this walks pause, stop, restart, resume, pause, stop and destroy; the expected
    // list begins with the start and resume of the launch itself.
    app.pause().stop().restart().resume().pause().stop().destroy();

    assertEquals("10001", enjoyAds.appId);
    assertEquals(Arrays.asList("start", "resume", "pause", "stop", "restart", "start", "resume", "pause", "stop", "destroy"),
        enjoyAds.lifecycle);
  }

  @Test
  public void setMarkReachesTheWallAdAndTheSdk() throws Exception {
    RNReactNativeEnjoyModule module = App.module(App.launch(), "RNReactNativeEnjoy");

    module.setMark("m1");

    WallAd wallAd = App.staticField(RNReactNativeEnjoyModule.class, "wallAd");
    assertEquals("m1", wallAd.adMark);
    assertEquals("m1", enjoyAds().userMark);
  }

  @Test
  public void aLoadedWallAdCanBeShown() {
    ActivityController<MainActivity> app = App.launch();

    assertEquals(true, askThenShow(app));
    assertEquals(Arrays.asList("onAdLoaded:20001", "onWallShowed:20001"), events(app));
  }

  @Test
  public void creditedRewardsReachJsOnResumeAndAreFinished() throws Exception {
    ActivityController<MainActivity> app = App.launch();
    enjoyAds().credit(new RewardLog.RewardLogBean("r1"));
    enjoyAds().credit(new RewardLog.RewardLogBean("r2"));

    // Rewards credited after launch reach JS on the next resume, as one onRewarded with r1,r2. The
    // second pause and resume must emit nothing more, which shows the rewards were finished.
    app.pause().resume();
    app.pause().resume();

    assertEquals(Arrays.asList("onAdLoaded:20001", "onRewarded:r1,r2"), events(app));
  }

  @Test
  public void aWallAdThatCouldNotLoadReportsErrorsToJs() throws Exception {
    // Writing ENJOY_WALLAD_ID into the package's metadata as the string id before launch leads to
    // onError No wall ad id instead of onAdLoaded.
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("com.ralsara.krypton_en")
        .applicationInfo.metaData.putString("ENJOY_WALLAD_ID", "id");
    ActivityController<MainActivity> app = App.launch();

    assertEquals(false, askThenShow(app));
    assertEquals(Arrays.asList("onError:No wall ad id", "onError:Wall ad not loaded"), events(app));
  }
}
