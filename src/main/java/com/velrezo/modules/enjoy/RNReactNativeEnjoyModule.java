/*
 * Connects the Enjoy ad SDK to React Native. The host activity calls the static initialize, which
 * creates the SDK object and a wall ad, attaches listeners to both and initialises
 * EnjoyAdvertiser. The host activity also calls the static lifecycle methods. SDK callbacks flow
 * back through the listener classes into sendEventToReactNative, which emits device events through
 * the React context stored by the constructor. All state is static, so every method here needs
 * initialize to have run, and event delivery also needs a module instance to have been
 * constructed.
 */
package com.velrezo.modules.enjoy;

import android.app.Activity;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.List;

import link.enjoy.advertiser.EnjoyAdvertiser;
import link.enjoy.sdk.AdError;
import link.enjoy.sdk.EnjoyAds;
import link.enjoy.sdk.RewardListener;
import link.enjoy.sdk.RewardLog;
import link.enjoy.sdk.WallAd;
import link.enjoy.sdk.WallAdListener;

public class RNReactNativeEnjoyModule extends ReactContextBaseJavaModule {
  private static EnjoyAds enjoyAds;
  private static WallAd wallAd;
  private static ReactApplicationContext reactContext;

  public RNReactNativeEnjoyModule(ReactApplicationContext reactContext) {
    super(reactContext);
    RNReactNativeEnjoyModule.reactContext = reactContext;
  }
  /*
   * 初始化enjoy
   */
  public static void initialize(Activity activity, String appID, String wallAdId) {
    enjoyAds = EnjoyAds.initialize(activity, appID);
    enjoyAds.setRewardListener(new RewardListenerClass());

    wallAd = new WallAd(activity, wallAdId);
    wallAd.setWallAdListener(new WalladListenerClass());
    EnjoyAdvertiser.init(activity, appID);
  }

  /*
   * 向RN端广播事件
   */
  static void sendEventToReactNative(String event, String result, String error) {
    Log.d("sendEventToReactNative", "event:"+event+","+"result:"+result+", error:"+error);
    // Each event carries a map with a result string. An error string is added only when error is
    // non-null and non-empty; every listener here passes an empty error, so payloads hold just
    // result.
    WritableMap params = Arguments.createMap();
    params.putString("result", result);
    if (error != null && !error.isEmpty()) {
      params.putString("error", error);
    }
    reactContext
      .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
      .emit(event, params);
  }

  /*****************
   * 活动激励的目标 *
   *****************/
  @ReactMethod
  public static void setMark(String mark) {
    // The same mark is applied to both the wall ad and the SDK object.
    wallAd.setAdMark(mark);
    enjoyAds.setUserMark(mark);
  }

  /**
   * Display wall ad
   */
  @ReactMethod
  public static void showAd() {
    wallAd.show();
  }

  /**
   * Report whether the wall ad is loaded
   */
  @ReactMethod
  public static void couldShowAd(Callback callback) {
    callback.invoke(wallAd.isLoaded());
  }

  /*****************
   * Activity 绑定 *
   *****************/
  public static void onStart() {
    enjoyAds.onStart();
  }

  public static void onResume() {
    enjoyAds.onResume();
  }

  public static void onPause() {
    enjoyAds.onPause();
  }

  public static void onStop() {
    enjoyAds.onStop();
  }

  public static void onDestroy() {
    enjoyAds.onDestroy();
  }

  public static void onRestart() {
    enjoyAds.onRestart();
  }

  @Override
  public String getName() {
    return "RNReactNativeEnjoy";
  }

  public static class RewardListenerClass implements RewardListener {
    @Override
    public void onRewarded(RewardLog rewardLog) {
      List<RewardLog.RewardLogBean> rewardLogList = rewardLog.getRewardLogList();
      // JavaScript is told about the rewards before each entry is reported to the SDK as finished.
      sendEventToReactNative("onRewarded", listToString(rewardLogList,','), "");
      for (int i=0; i<rewardLogList.size(); i++) {
        // 完成上报奖励
        enjoyAds.finishReward(rewardLogList.get(i));
      }
    }

    /**
     * Joins the elements' string forms, putting the separator only between them. Three elements A,
     * B, C with ',' give "A,B,C", and an empty list gives "".
     */
    public String listToString(List list, char separator) {
      StringBuilder sb = new StringBuilder();
      for (int i = 0; i < list.size(); i++) {
        sb.append(list.get(i));
        if (i < list.size() - 1) {
          sb.append(separator);
        }
      }
      return sb.toString();
    }
  }

  public static class WalladListenerClass implements WallAdListener {
    @Override
    public void onWallShowed(String adId) {
      sendEventToReactNative("onWallShowed", adId, "");
    }

    @Override
    public void onWallClosed(String adId) {
      sendEventToReactNative("onWallClosed", adId, "");
    }

    @Override
    public void onAdClicked(String adId) {
      sendEventToReactNative("onAdClicked", adId, "");
    }

    @Override
    public void onAdLoaded(String adId) {
      sendEventToReactNative("onAdLoaded", adId, "");
    }

    @Override
    public void onError(String adId, AdError adError) {
      // The error message is sent as the result field of the onError event, not as its error
      // field.
      String errorMessage = adError.getMessage();
      Log.e("Enjoy Ad Error", errorMessage);
      sendEventToReactNative("onError", errorMessage, "");
    }
  }
}
