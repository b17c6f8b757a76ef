/*
 * Hosts the React Native root component and wires two native SDKs into its lifecycle. onCreate
 * first reads IDs from the application meta-data and hands them to the TalkingData and Enjoy
 * modules, then lets ReactActivity start. The delegate passes the CHANNEL_ID meta-data value to
 * JavaScript as a launch option. Each lifecycle callback is forwarded to the Enjoy module after
 * the superclass handles it, and activity results also go to the callback manager from
 * MainApplication.
 */
package com.ralsara.krypton_en;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;

import cn.velrezo.modules.talkingdata.TalkingDataModule;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.velrezo.modules.enjoy.RNReactNativeEnjoyModule;

import javax.annotation.Nullable;

public class MainActivity extends ReactActivity {
  private static Boolean isQuit = false;
  Handler mHandler = new Handler(){
      @Override
      public void handleMessage(Message msg) {
          super.handleMessage(msg);
          isQuit = false;
      }
  };

  @Override
  public void invokeDefaultOnBackPressed() {
      // Back presses that React Native does not consume send the task to the background instead of
      // finishing the activity.
      moveTaskToBack(true);
  }

  @TargetApi(Build.VERSION_CODES.KITKAT)
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Runs before super.onCreate, so the SDKs are initialised before ReactActivity creates its
    // delegate and loads the JavaScript app.
    initialize();
    // Show chrome devTool for webView in debuggable builds only
    if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
      WebView.setWebContentsDebuggingEnabled(true);
    }
    super.onCreate(savedInstanceState);
  }

  @Override
  protected ReactActivityDelegate createReactActivityDelegate() {
    return new ReactActivityDelegate(this, getMainComponentName()) {
      /**
       * Returns the launch options that will be passed to {@link ReactRootView#startReactApplication}.
       * @return The launch options.
       */
      @Nullable
      @Override
      protected Bundle getLaunchOptions() {
        Bundle bundle = new Bundle();
        try {
          // If the lookup fails, the bundle is still returned, just without CHANNEL_ID.
          ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
          String channelID = appInfo.metaData.getString("CHANNEL_ID");
          bundle.putString("CHANNEL_ID", channelID);
        } catch (PackageManager.NameNotFoundException e) {
          e.printStackTrace();
        }
        return bundle;
      }
    };
  }

  public void initialize() {
    try {
      ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
      TalkingDataModule.register(
        this,
        appInfo.metaData.getString("TD_APP_ID"),
        appInfo.metaData.getString("CHANNEL_ID"),
        true);
      // substring(2) drops the first two characters of each Enjoy meta-data value before it is
      // passed on.
      RNReactNativeEnjoyModule.initialize(this, appInfo.metaData.getString("ENJOY_APP_ID").substring(2), appInfo.metaData.getString("ENJOY_WALLAD_ID").substring(2));
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The superclass hands the result to React Native first; the callback manager then gets the
    // same request code, result code and intent.
    MainApplication.getCallbackManager().onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onStart() {
    super.onStart();
    // The Enjoy lifecycle forwards use static SDK objects set in initialize, so they rely on
    // onCreate having run first.
    RNReactNativeEnjoyModule.onStart();
  }

  @Override
  protected void onRestart() {
    super.onRestart();
    RNReactNativeEnjoyModule.onRestart();
  }

  @Override
  protected void onResume() {
    super.onResume();
    RNReactNativeEnjoyModule.onResume();
  }

  @Override
  protected void onPause() {
    super.onPause();
    RNReactNativeEnjoyModule.onPause();
  }

  @Override
  protected void onStop() {
    super.onStop();
    RNReactNativeEnjoyModule.onStop();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    RNReactNativeEnjoyModule.onDestroy();
  }

  /**
   * Returns the name of the main component registered from JavaScript.
   * This is used to schedule rendering of the component.
   */
  @Override
  protected String getMainComponentName() {
    return "MitaoClient";
  }
}
