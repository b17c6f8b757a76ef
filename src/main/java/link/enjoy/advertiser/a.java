package link.enjoy.advertiser;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;
import android.util.Log;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * The attribution reports, each with the app id and package that b keeps. The attribution server
 * is an ad service that is not rebuilt, and the code gives no address of it: as a plain stand-in,
 * each report is written to the Android log with its data.
 */
class a {

    static final String TAG = "EnjoyAdvertiser";

    /**
     * Reports the start.
     */
    static void a(Activity activity) {
        report("start", "");
    }

    /**
     * Stores the install referrer data and marks it read, so it is queried once only, then reports it.
     */
    static void a(Context context, HashMap<String, String> referrerData) {
        String data = new JSONObject(referrerData).toString();
        preferences(context).edit()
                .putString("referrerData", data)
                .putBoolean("installReferrerInfo", true)
                .apply();
        report("referrer", data);
    }

    /**
     * Reports the referrer data stored on an earlier start.
     */
    static void b(Activity activity) {
        report("referrer", preferences(activity).getString("referrerData", ""));
    }

    /**
     * Reports the address that b keeps.
     */
    static void a() {
        Address address = b.a().address;
        HashMap<String, String> data = new HashMap<>();
        data.put("countryCode", address.getCountryCode());
        data.put("adminArea", address.getAdminArea());
        data.put("locality", address.getLocality());
        report("location", new JSONObject(data).toString());
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("enjoy_advertiser_info", Context.MODE_PRIVATE);
    }

    private static void report(String event, String data) {
        b settings = b.a();
        Log.i(TAG, event + " appId=" + settings.appId + " package=" + settings.packageName + " " + data);
    }
}
