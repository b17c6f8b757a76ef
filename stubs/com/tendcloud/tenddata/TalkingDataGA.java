// Stand-in for the TalkingData game analytics SDK, whose server can't be had: it keeps, in order,
// what each call reports, with the values the call gave, in REPORTS.
package com.tendcloud.tenddata;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class TalkingDataGA {
  /** Each report: the call's name followed by the values it gave. */
  public static final List<List<Object>> REPORTS = new ArrayList<>();
  /** The app id given to init; null before init. */
  public static String appId;

  static void report(Object... values) {
    REPORTS.add(Arrays.asList(values));
  }

  public static void init(Context context, String appID, String channelID) {
    appId = appID;
    report("init", appID, channelID);
  }

  public static void onEvent(String eventID, Map<String, Object> eventData) {
    report("onEvent", eventID, eventData);
  }

  /** Null before init; after it, one id made on first use and kept in the app's preferences. */
  public static String getDeviceId(Context context) {
    if (appId == null) {
      return null;
    }
    SharedPreferences preferences = context.getSharedPreferences("tdga", Context.MODE_PRIVATE);
    String deviceId = preferences.getString("deviceId", null);
    if (deviceId == null) {
      deviceId = UUID.randomUUID().toString();
      preferences.edit().putString("deviceId", deviceId).apply();
    }
    return deviceId;
  }
}
