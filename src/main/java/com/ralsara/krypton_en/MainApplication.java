/*
 * Supplies the process-wide Facebook CallbackManager and the ReactNativeHost whose single package
 * creates two native modules, TalkingDataModule and RNReactNativeEnjoyModule. On create,
 * ReactActivityDelegate asks this host for its packages and registers each module in a new React
 * context, so JS finds each module by its name.
 */
package com.ralsara.krypton_en;

import android.app.Application;

import cn.velrezo.modules.talkingdata.TalkingDataModule;

import com.facebook.CallbackManager;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.velrezo.modules.enjoy.RNReactNativeEnjoyModule;

import java.util.Arrays;
import java.util.List;

public class MainApplication extends Application implements ReactApplication {
  /**
   * Static, so getCallbackManager gives the same manager both to the code that registers callbacks
   * and to the code that forwards activity results, as MainActivityTest does with request code
   * 4242.
   */
  private static final CallbackManager mCallbackManager = CallbackManager.Factory.create();

  public static CallbackManager getCallbackManager() {
    return mCallbackManager;
  }

  private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
    @Override
    protected List<ReactPackage> getPackages() {
      return Arrays.<ReactPackage>asList(new ReactPackage() {
        @Override
        public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
          return Arrays.<NativeModule>asList(
            new TalkingDataModule(reactContext),
            new RNReactNativeEnjoyModule(reactContext));
        }
      });
    }
  };

  @Override
  public ReactNativeHost getReactNativeHost() {
    return mReactNativeHost;
  }
}
