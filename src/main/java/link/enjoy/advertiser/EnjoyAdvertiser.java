/*
 * Starts the Enjoy advertiser component once per process, collecting install referrer details and
 * a location address and passing them, with the app ID and package name, to a and b. init builds
 * the singleton under a class lock. The constructor connects to the Play install referrer service,
 * starts a background thread for the location lookup, and checks stored preferences for earlier
 * referrer data. Results arrive asynchronously through the referrer listener and the location
 * callback.
 */
package link.enjoy.advertiser;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;
import android.os.RemoteException;
import android.text.TextUtils;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import java.util.HashMap;

public class EnjoyAdvertiser {

    private static EnjoyAdvertiser instance;

    public static void init(Activity activity, String appId) {
        // Double-checked locking: the second null test stops two threads that both passed the
        // first test from each building an instance.
        if (instance == null) {
            synchronized (EnjoyAdvertiser.class) {
                if (instance == null) {
                    // The static context is set before the constructor runs because
                    // connectInstallReferrer builds the referrer client from it.
                    context = activity.getApplicationContext();
                    instance = new EnjoyAdvertiser(activity, appId);
                    a.a(activity);
                }
            }
        }
    }

    public static Context context;
    private static b settings;

    private EnjoyAdvertiser(final Activity activity, String appId) {
        this.applicationContext = activity.getApplicationContext();
        settings = b.a();
        settings.a(appId);
        settings.b(activity.getPackageName());
        connectInstallReferrer();
        new Thread(new Runnable() {
            public void run() {
                // Runs on a separate thread. A failed lookup is ignored, and a successful one
                // hands the address to settings before calling a.a().
                LocationUtil.getLocation(activity, new LocationUtil.LocationCallback() {
                    @Override
                    public void onLocationSuccess(Address address) {
                        settings.a(address);
                        a.a();
                    }

                    @Override
                    public void onLocationFail() {

                    }
                });
            }
        }).start();

        // A non-empty referrerData value in the enjoy_advertiser_info preferences triggers
        // a.b(activity) at construction.
        String referrerData = activity.getSharedPreferences("enjoy_advertiser_info", Context.MODE_PRIVATE)
                .getString("referrerData","");
        if(!TextUtils.isEmpty(referrerData)) {
            a.b(activity);
        }
    }

    private InstallReferrerClient referrerClient;
    // The application context, so that the process-wide singleton holds no activity.
    private Context applicationContext;
    private void connectInstallReferrer() {

        SharedPreferences enjoyAdvertiserInfo = applicationContext.getSharedPreferences("enjoy_advertiser_info",Context.MODE_PRIVATE);
        // Once the installReferrerInfo flag is true in those preferences, the referrer service is
        // not contacted again.
        boolean referrerInfo = enjoyAdvertiserInfo.getBoolean("installReferrerInfo",false);
        if(referrerInfo) {
            return;
        }

        referrerClient = InstallReferrerClient.newBuilder(context).build();
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                switch (responseCode) {
                    case InstallReferrerResponse.OK:
                        // Connection established
                        readInstallReferrer();
                        break;
                    case InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        // API not available on the current Play Store app
                        break;
                    case InstallReferrerResponse.SERVICE_UNAVAILABLE:
                        // Connection couldn't be established
                        break;
                }
                // Called after every response code, including OK, where readInstallReferrer has
                // already fetched the details synchronously.
                referrerClient.endConnection();
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
            }
        });
    }

    private void readInstallReferrer() {
        try {
            ReferrerDetails response = referrerClient.getInstallReferrer();
            String referrerUrl = response.getInstallReferrer();
            long referrerClickTime = response.getReferrerClickTimestampSeconds();
            long appInstallTime = response.getInstallBeginTimestampSeconds();

            HashMap<String, String> referrerData = new HashMap<>();
            referrerData.put("installReferrer", referrerUrl);
            // Both timestamps are in seconds and are stored as decimal strings alongside the
            // referrer URL.
            referrerData.put("referrerClickTimes",String.valueOf(referrerClickTime));
            referrerData.put("installBeginTimes",String.valueOf(appInstallTime));
            a.a(applicationContext,referrerData);

        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }



}
