/*
 * Finds an address for the device. getLocation checks the coarse location permission, takes the
 * most recent last known fix among the enabled providers and asks Geocoder for at most one
 * address. It then answers through onLocationSuccess or onLocationFail. It runs on the caller's
 * thread and blocks during the Geocoder lookup.
 */
package link.enjoy.advertiser;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.io.IOException;
import java.util.List;

/**
 * Turns the device's last known location into an address.
 */
public class LocationUtil {

    public interface LocationCallback {
        void onLocationSuccess(Address address);

        void onLocationFail();
    }

    /**
     * Takes the newest last known location of the enabled providers. Fails without the location
     * permission, without a location, or when Geocoder finds no address for it.
     */
    public static void getLocation(Activity activity, LocationCallback callback) {
        if (activity.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            callback.onLocationFail();
            return;
        }
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        // getProviders(true) lists only enabled providers; with none, or none holding a fix,
        // location stays null and the callback fails. Example: a network fix at time 2000 and a
        // gps fix at time 1500 keep the network one; on equal times the first one seen is kept,
        // because the comparison is strict.
        for (String provider : locationManager.getProviders(true)) {
            Location last = locationManager.getLastKnownLocation(provider);
            if (last != null && (location == null || last.getTime() > location.getTime())) {
                location = last;
            }
        }
        List<Address> addresses = null;
        if (location != null) {
            try {
                addresses = new Geocoder(activity).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            } catch (IOException e) {
                // An IOException leaves addresses null, so the lookup ends in onLocationFail
                // instead of throwing.
                e.printStackTrace();
            }
        }
        if (addresses == null || addresses.isEmpty()) {
            callback.onLocationFail();
        } else {
            callback.onLocationSuccess(addresses.get(0));
        }
    }
}
