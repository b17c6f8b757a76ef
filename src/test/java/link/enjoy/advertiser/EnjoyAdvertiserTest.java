/*
 * Drives EnjoyAdvertiser through app launches and checks three things: its reports logged under
 * a.TAG, the referrer kept in the enjoy_advertiser_info preferences, and the address kept in b.
 * Each test first clears the EnjoyAdvertiser instance and b's address, as a new process would. It
 * then sets up the device, meaning a Play Store referrer service, the location permission or a
 * last known fix. Finally start launches the app and waits for its background threads and the main
 * looper.
 */
package link.enjoy.advertiser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import com.ralsara.krypton_en.App;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = EnjoyAdvertiserTest.DeviceGeocoder.class)
public class EnjoyAdvertiserTest {
  /** The device's geocoder: it knows one place, Lyon. */
  @Implements(Geocoder.class)
  public static class DeviceGeocoder {
    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
      Address address = new Address(Locale.FRANCE);
      address.setCountryCode("FR");
      address.setLocality("Lyon");
      // Only latitude 45.76 gives an address, so the fix set in theDevicesAddressIsKeptAndReported
      // geocodes to Lyon, FR, and any other fix gives none.
      return latitude == 45.76 ? Collections.singletonList(address) : Collections.emptyList();
    }
  }

  /**
   * Every report line carries this after its event name: the app id and package that b holds once
   * the app has started.
   */
  private static final String WHO = "appId=10001 package=com.ralsara.krypton_en ";
  private final Application application = RuntimeEnvironment.getApplication();

  @Before
  public void newProcess() throws Exception {
    // The null is cast to Object so that it goes as the single varargs value that sets the field;
    // a bare null would be taken as the array itself, and newValue.length would then throw.
    App.staticField(EnjoyAdvertiser.class, "instance", (Object) null);
    b.a().address = null;
  }

  /** The device's Play Store, holding this referrer. */
  private void playStore(String referrer) {
    // Installs the store package, declares its referrer service with the bind action's intent
    // filter and binds that component to an in-process binder, so the referrer query is answered
    // here.
    PackageInfo store = new PackageInfo();
    store.packageName = "com.android.vending";
    store.setLongVersionCode(80837300);
    ShadowPackageManager packageManager = shadowOf(application.getPackageManager());
    packageManager.installPackage(store);
    ComponentName service = new ComponentName("com.android.vending",
        "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
    packageManager.addServiceIfNotPresent(service);
    packageManager.addIntentFilterForService(service,
        new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
    shadowOf(application).setComponentNameAndServiceForBindService(service, new IGetInstallReferrerService.Stub() {
      @Override
      public Bundle c(Bundle request) {
        Bundle details = new Bundle();
        details.putString("install_referrer", referrer);
        details.putLong("referrer_click_timestamp_seconds", 1500);
        details.putLong("install_begin_timestamp_seconds", 1600);
        return details;
      }
    });
  }

  /** Starts the app and waits for its location lookup and install referrer answer. */
  private void start() throws InterruptedException {
    // Threads alive before launch are recorded, so only new threads named Thread- are joined, each
    // for up to five seconds. The main looper is then idled to run anything those threads posted
    // back.
    Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
    App.launch();
    for (Thread thread : Thread.getAllStackTraces().keySet()) {
      if (!before.contains(thread) && thread.getName().startsWith("Thread-")) {
        thread.join(5000);
      }
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  private SharedPreferences info() {
    return application.getSharedPreferences("enjoy_advertiser_info", Context.MODE_PRIVATE);
  }

  private static List<String> reports() {
    List<String> reports = new ArrayList<>();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(a.TAG)) {
      reports.add(item.msg);
    }
    return reports;
  }

  @Test
  public void aFirstStartStoresAndReportsTheInstallReferrer() throws Exception {
    playStore("utm_source=ads");

    start();

    String stored = info().getString("referrerData", "");
    JSONObject referrer = new JSONObject(stored);
    assertEquals("utm_source=ads", referrer.getString("installReferrer"));
    assertEquals("1500", referrer.getString("referrerClickTimes"));
    assertEquals("1600", referrer.getString("installBeginTimes"));
    assertTrue(info().getBoolean("installReferrerInfo", false));
    // On a first start, the start report comes before the referrer report, and the referrer is
    // reported exactly as it was stored.
    assertEquals(List.of("start " + WHO, "referrer " + WHO + stored), reports());
  }

  @Test
  public void aLaterStartReportsTheStoredReferrerWithoutQueryingAgain() throws Exception {
    playStore("utm_source=again");
    // Since installReferrerInfo is already true, the store must not be asked again: the stored
    // utm_source=ads stays, not the store's utm_source=again.
    info().edit().putString("referrerData", "{\"installReferrer\":\"utm_source=ads\"}").putBoolean("installReferrerInfo", true).commit();

    start();

    // Here the stored referrer is reported before start, the reverse of the first-start order.
    assertEquals(List.of("referrer " + WHO + "{\"installReferrer\":\"utm_source=ads\"}", "start " + WHO), reports());
    assertEquals("{\"installReferrer\":\"utm_source=ads\"}", info().getString("referrerData", ""));
  }

  @Test
  public void theDevicesAddressIsKeptAndReported() throws Exception {
    shadowOf(application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
    Location location = new Location(LocationManager.NETWORK_PROVIDER);
    location.setLatitude(45.76);
    location.setLongitude(4.84);
    ShadowLocationManager locationManager = shadowOf((LocationManager) application.getSystemService(Context.LOCATION_SERVICE));
    locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    locationManager.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);

    start();

    assertEquals("Lyon", b.a().address.getLocality());
    // The location report is picked by its prefix because other reports come with it; the JSON
    // after the prefix is then parsed.
    String report = reports().stream().filter(r -> r.startsWith("location " + WHO)).findFirst().get();
    JSONObject reported = new JSONObject(report.substring(("location " + WHO).length()));
    assertEquals("Lyon", reported.getString("locality"));
    assertEquals("FR", reported.getString("countryCode"));
  }

  @Test
  public void withNoLocationNoAddressIsKept() throws Exception {
    shadowOf(application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);

    // The permission is granted, but no provider has a fix, so LocationUtil fails and b's address
    // stays null.
    start();

    assertNull(b.a().address);
  }
}
