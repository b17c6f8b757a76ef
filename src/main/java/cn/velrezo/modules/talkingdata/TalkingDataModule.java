/*
 * Bridges React Native JavaScript calls to the TalkingData game analytics SDK. The native host
 * calls register once at startup to initialise the SDK. JavaScript then reaches the @ReactMethod
 * methods under the module name returned by getName. setAccount stores the account in the static
 * _account, which setLevel and setAppVersion read, so those two do nothing until setAccount has
 * run. The event, mission, currency and item methods forward straight to static SDK calls and need
 * no account.
 */
package cn.velrezo.modules.talkingdata;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAItem;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;

public class TalkingDataModule extends ReactContextBaseJavaModule {
  /**
   * Shared by every module instance in the process. It stays null until setAccount runs and is
   * replaced on each later call.
   */
  static TDGAAccount _account;
  private static Boolean registered = false;

  public TalkingDataModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  /**
   * The static registered flag lets only the first call initialise the SDK; later calls are
   * ignored, even with other IDs.
   */
  public static void register(Context context, String appID, String channelID, boolean v2) {
    if (!registered) {
      TalkingDataGA.init(context, appID, channelID);
      registered = true;
    }
  }

  @Override
  public void onCatalystInstanceDestroy() {
    super.onCatalystInstanceDestroy();
  }

  /*
   * 设置当前账户
   */
  @ReactMethod
  public void setAccount(String accountID) {
    _account = TDGAAccount.setAccount(accountID);
  }

  @ReactMethod
  public void setLevel(int level) {
    if (_account!=null) {
      _account.setLevel(level);
    }
  }

  /*
   * 在version前加上game server
   */
  @ReactMethod
  public void setAppVersion(String appVersion) {
    if (_account!=null) {
      try {
        // 记录game server和app version
        Context context = getReactApplicationContext();
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        String version = packageInfo.versionName;
        // Joins the given string and the installed package's versionName with a hyphen, so "s1"
        // and "2.3.0" give "s1-2.3.0", and sends that as the game server. If the package lookup
        // fails, the stack trace is printed and nothing is sent.
        String game_server = appVersion+"-"+version;
        _account.setGameServer(game_server);
      } catch (PackageManager.NameNotFoundException e) { // 由于获取应用程序版本失败
        e.printStackTrace();
      }
    }
  }

  /*****************
   * 记录事件的方法*
   *****************/

  /*
   * 注册事件
   */
  @ReactMethod
  public void trackEvent(String eventID, ReadableMap eventData) {
    HashMap<String, Object> event = new HashMap<String, Object>();
    // Copies only String, Boolean and Number entries; keys holding null, maps or arrays are
    // dropped. Numbers are read as doubles, so 3 arrives as 3.0. With null eventData, an empty map
    // is still sent under eventID.
    if (eventData!=null) {
      ReadableMapKeySetIterator keySetIterator = eventData.keySetIterator();
      while (keySetIterator.hasNextKey()) {
        String key = keySetIterator.nextKey();
        ReadableType type = eventData.getType(key);
        if (type == ReadableType.String) {
          event.put(key, eventData.getString(key));
        } else if (type == ReadableType.Boolean) {
          event.put(key, eventData.getBoolean(key));
        } else if (type == ReadableType.Number) {
          event.put(key, eventData.getDouble(key));
        }
      }
    }
    TalkingDataGA.onEvent(eventID, event);
  }

  @ReactMethod
  public void trackMissionBegin(String missionID) {
    TDGAMission.onBegin(missionID);
  }

  @ReactMethod
  public void trackMissionComplete(String missionID) {
    TDGAMission.onCompleted(missionID);
  }

  @ReactMethod
  public void trackGetCoin(double amount, String orderId, String prePlatform) {
    // The request and its success are reported back to back with the same orderId, so each call
    // records a completed charge.
    TDGAVirtualCurrency.onChargeRequest(
      orderId,
      orderId,
      amount,
      "",
      amount,
      prePlatform
    );
    TDGAVirtualCurrency.onChargeSuccess(orderId);
  }

  @ReactMethod
  public void trackWithdraw(double amount, String itemId) {
    TDGAItem.onPurchase(itemId, 1, amount);
  }

  @ReactMethod
  public void trackWalletFlow(double amount, String reason) {
    TDGAVirtualCurrency.onReward(amount, reason);
  }

  /*****************
   * 用户画像       *
   *****************/
  @ReactMethod
  public void getDeviceID(Callback callback) {
    String id = TalkingDataGA.getDeviceId(getReactApplicationContext());
    // A null device ID becomes an empty string, so the callback always receives a string.
    if (id==null) {
      id = "";
    }
    callback.invoke(id);
  }

  /*****************
   * 收集用户使用道具行为 *
   *****************/
  @ReactMethod
  public void onUse(String itemId, int useTimes) {
    TDGAItem.onUse(itemId, useTimes);
  }

  @Override
  public String getName() {
    return "TalkingDataAPI";
  }
}
