// Stand-in for React Native's ReactActivityDelegate: on create it builds one React context with the
// native modules of the application's packages and starts the main component with the launch
// options. There is no JS engine: the started component and its options are kept here.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

import javax.annotation.Nullable;

public class ReactActivityDelegate {
  private final Activity mActivity;
  private final @Nullable String mMainComponentName;
  private @Nullable ReactContext mReactContext;
  private @Nullable Bundle mAppProperties;

  public ReactActivityDelegate(Activity activity, @Nullable String mainComponentName) {
    mActivity = activity;
    mMainComponentName = mainComponentName;
  }

  protected @Nullable Bundle getLaunchOptions() {
    return null;
  }

  public @Nullable String getMainComponentName() {
    return mMainComponentName;
  }

  public @Nullable ReactContext getCurrentReactContext() {
    return mReactContext;
  }

  /** The launch options that the main component was started with. */
  public @Nullable Bundle getAppProperties() {
    return mAppProperties;
  }

  protected void onCreate(Bundle savedInstanceState) {
    ReactNativeHost host = ((ReactApplication) mActivity.getApplication()).getReactNativeHost();
    ReactApplicationContext reactContext = new ReactApplicationContext(mActivity.getApplicationContext());
    for (ReactPackage reactPackage : host.getPackages()) {
      reactContext.registerNativeModules(reactPackage.createNativeModules(reactContext));
    }
    mReactContext = reactContext;
    if (mMainComponentName != null) {
      mAppProperties = getLaunchOptions();
    }
  }
}
