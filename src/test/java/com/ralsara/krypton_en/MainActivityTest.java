/*
 * Launches MainActivity under Robolectric and checks what its start sets up: the TalkingData app
 * id, the ad objects held in RNReactNativeEnjoyModule's static fields, the main component and its
 * CHANNEL_ID option, WebView debugging only in debuggable builds, both native modules by JS name,
 * the back press, and activity results reaching MainApplication's callback manager.
 */
package com.ralsara.krypton_en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.webkit.WebView;

import cn.velrezo.modules.talkingdata.TalkingDataModule;

import com.facebook.internal.CallbackManagerImpl;
import com.facebook.react.ReactActivityDelegate;
import com.tendcloud.tenddata.TalkingDataGA;
import com.velrezo.modules.enjoy.RNReactNativeEnjoyModule;

import link.enjoy.sdk.EnjoyAds;
import link.enjoy.sdk.WallAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.DevToolsWebView.class)
public class MainActivityTest {
  /** Keeps what the app last set for WebView debugging, which Robolectric's own shadow drops. */
  @Implements(WebView.class)
  public static class DevToolsWebView {
    /**
     * Null means the app never called setWebContentsDebuggingEnabled. The field is static and
     * keeps its value between launches, so the test resets it first.
     */
    static Boolean debugging;

    @Implementation
    public static void setWebContentsDebuggingEnabled(boolean enabled) {
      debugging = enabled;
    }
  }

  @Test
  public void startSetsUpBothSdksAndStartsMitaoClientWithTheChannel() throws Exception {
    ReactActivityDelegate delegate = App.launch().get().getReactActivityDelegate();

    assertEquals("TDKRYPTONEN", TalkingDataGA.appId);
    EnjoyAds enjoyAds = App.staticField(RNReactNativeEnjoyModule.class, "enjoyAds");
    WallAd wallAd = App.staticField(RNReactNativeEnjoyModule.class, "wallAd");
    assertEquals("10001", enjoyAds.appId);
    assertEquals("20001", wallAd.adId);
    assertEquals("MitaoClient", delegate.getMainComponentName());
    assertEquals("googleplay", delegate.getAppProperties().getString("CHANNEL_ID"));
  }

  @Test
  public void webViewDevToolsAreOnInDebuggableBuildsOnly() {
    DevToolsWebView.debugging = null;
    App.launch();
    assertEquals(null, DevToolsWebView.debugging);

    // Setting FLAG_DEBUGGABLE on the shared ApplicationInfo makes the second launch a debuggable
    // build; the first launch, without the flag, must leave debugging null, not false.
    RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
    App.launch();
    assertEquals(true, DevToolsWebView.debugging);
  }

  @Test
  public void bothBridgeModulesAreFoundByTheirJsNames() {
    ActivityController<MainActivity> app = App.launch();

    // The order follows the module list of the package in MainApplication.
    assertEquals(Arrays.asList("TalkingDataAPI", "RNReactNativeEnjoy"), App.reactContext(app).getNativeModuleNames());
    assertTrue(App.module(app, "TalkingDataAPI") instanceof TalkingDataModule);
    assertTrue(App.module(app, "RNReactNativeEnjoy") instanceof RNReactNativeEnjoyModule);
  }

  @Test
  public void backAtTheRootMovesTheTaskToTheBack() {
    MainActivity activity = App.launch().get();

    // Back must move the task behind the others and leave the activity unfinished, so it keeps
    // running.
    activity.onBackPressed();

    assertTrue(shadowOf(activity).isTaskMovedToBack());
    assertFalse(activity.isFinishing());
  }

  @Test
  public void activityResultsReachTheCallbackManager() {
    MainActivity activity = App.launch().get();
    Intent data = new Intent("result");
    Intent[] received = new Intent[1];
    ((CallbackManagerImpl) MainApplication.getCallbackManager()).registerCallback(4242, (resultCode, intent) -> {
      received[0] = resultCode == Activity.RESULT_OK ? intent : null;
      return true;
    });

    // Request code 4242 matches the callback registered above; the intent arrives only if
    // MainActivity passes the result to the static callback manager, and only with RESULT_OK.
    activity.onActivityResult(4242, Activity.RESULT_OK, data);

    assertEquals(data, received[0]);
  }
}
