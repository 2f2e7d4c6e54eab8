// Stand-in for Baidu's LocationClient: hands on to Android's LocationManager and reports the fixes as BDLocations.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the device's satellite and network providers for fixes while started, converts them to
 * the coordinate system of the option and tells each registered listener on the main thread.
 */
public final class LocationClient {
    private static volatile boolean agreePrivacy;

    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final LocationListener androidListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            report(toBDLocation(location));
            if (option.scanSpan < 1000) {
                stop();
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) throws Exception {
        if (!agreePrivacy) {
            throw new Exception("The user has not agreed to the location privacy policy: call setAgreePrivacy(true) first");
        }
        this.context = context.getApplicationContext();
    }

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public boolean isStarted() {
        return started;
    }

    /** Starts asking for fixes; where no provider can be used, reports a fix of type 62. */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        // Fixes come from Android's own satellite and network providers in WGS84 and are converted
        // on the device. Baidu's client gets them from its own location service instead.
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = new ArrayList<>();
        if (option.locationMode != LocationClientOption.LocationMode.Battery_Saving && option.openGnss) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if (option.locationMode != LocationClientOption.LocationMode.Device_Sensors) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        boolean requested = false;
        Location lastKnown = null;
        for (String provider : providers) {
            try {
                if (manager == null || !manager.isProviderEnabled(provider)) {
                    continue;
                }
                manager.requestLocationUpdates(provider, Math.max(option.scanSpan, 0), 0f, androidListener, Looper.getMainLooper());
                requested = true;
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (lastKnown == null || last.getTime() > lastKnown.getTime())) {
                    lastKnown = last;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // No permission for, or no such provider: the next one is tried.
            }
        }
        if (lastKnown != null) {
            report(toBDLocation(lastKnown));
        } else if (!requested) {
            BDLocation none = new BDLocation();
            none.setLocType(BDLocation.TypeCriteriaException);
            report(none);
        }
    }

    public void stop() {
        if (!started) {
            return;
        }
        started = false;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            manager.removeUpdates(androidListener);
        }
    }

    private void report(BDLocation location) {
        List<BDAbstractLocationListener> toTell;
        synchronized (listeners) {
            toTell = new ArrayList<>(listeners);
        }
        for (BDAbstractLocationListener listener : toTell) {
            listener.onReceiveLocation(location);
        }
    }

    private BDLocation toBDLocation(Location fix) {
        BDLocation location = new BDLocation();
        location.setLocType(LocationManager.GPS_PROVIDER.equals(fix.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
        double[] converted = CoordinateConverter.fromWgs84(option.coorType, fix.getLatitude(), fix.getLongitude());
        location.setLatitude(converted[0]);
        location.setLongitude(converted[1]);
        location.setCoorType(option.coorType);
        if (option.needDeviceDirect && fix.hasBearing()) {
            location.setDirection(fix.getBearing());
        }
        // The address comes from Android's Geocoder, not from Baidu's reverse geocoding, so its
        // wording and detail can differ from what the real SDK returns.
        if (option.isNeedAddress && Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    StringBuilder text = new StringBuilder();
                    for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                        if (text.length() > 0) {
                            text.append(", ");
                        }
                        text.append(address.getAddressLine(i));
                    }
                    location.setAddrStr(text.toString());
                }
            } catch (java.io.IOException | IllegalArgumentException e) {
                // No address for this fix.
            }
        }
        return location;
    }
}
