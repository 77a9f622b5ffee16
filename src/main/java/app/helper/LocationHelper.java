/*
 * Reads a cached fix without asking for a new one and reports it as decimal strings; every path
 * that returns calls the listener once, with the map or one of two failure texts.
 */
package app.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.lordalia.chatproject.base.ChatApp;

import java.util.HashMap;
import java.util.Map;

import helper.ResultListener;

/** The device's last known position, from GPS or else the network, as "latitude" and "longitude". */
public final class LocationHelper {
    private LocationHelper() {
    }

    @SuppressLint("MissingPermission")
    public static void getLocation(ResultListener<Map<String, String>> listener) {
        LocationManager manager = (LocationManager) ChatApp.getApp().getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        try {
            // GPS is asked first, and the network provider only when GPS gave no fix; a missing
            // LocationManager leaves the result null.
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (location == null && manager != null) location = manager.getLastKnownLocation(provider);
            }
        } catch (SecurityException e) {
            // A SecurityException, thrown when the permission is not granted, ends the call here
            // before any map is built.
            listener.onFailed("no location permission");
            return;
        }
        if (location == null) {
            listener.onFailed("no location");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("latitude", String.valueOf(location.getLatitude()));
        map.put("longitude", String.valueOf(location.getLongitude()));
        listener.onSuccess(map);
    }
}
