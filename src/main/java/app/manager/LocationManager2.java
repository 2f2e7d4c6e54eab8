/*
 * Runs a location client and an orientation sensor together and fans location fixes out to
 * registered targets. startLocation adds a target, creates the client and sensor listener on first
 * use, and starts both if the client is not already running. stopLocation stops the client and
 * unregisters the sensor but keeps the targets. Each accepted fix either updates a known device's
 * stored location, posted to the device manager's handler, or sets a view model's marker LiveData.
 */
package app.manager;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import androidx.appcompat.app.f0_2;
import androidx.lifecycle.MutableLiveData;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.evvivo.audio.App;
import com.evvivo.audio.data.DeviceInfo;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

import common.AppConstants;
import logging.Logger;
import sensor.OrientationListener;
import app.upload.AppPreferences;
import app.viewmodel.AudioPlayerViewModel;

public final class LocationManager2 extends BDAbstractLocationListener {
    public LocationClient locationClient;
    public OrientationListener sensorListener;
    /**
     * A copy-on-write set lets fixes be delivered by iterating while other calls add targets,
     * without a ConcurrentModificationException. This class never removes targets.
     */
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final androidx.activity.d_2 stopRunnable = new androidx.activity.d_2(this, 15);
    public final com.google.android.material.textfield.i_2 sensorCallback = new com.google.android.material.textfield.i_2(this, 4);

    public final void startLocation(LocationTarget locationTarget) {
        // A null target does nothing: it neither registers nor starts the client.
        if (locationTarget != null) {
            CopyOnWriteArraySet targets = this.listeners;
            if (!targets.contains(locationTarget)) {
                targets.add(locationTarget);
            }

            Logger.info("LocationManager", "startLocation");
            // The client is built only once. If construction throws before the client is assigned,
            // the field stays null, the start block below is skipped, and the next call tries
            // again from scratch.
            if (this.locationClient == null) {
                try {
                    App app = (App) AppConstants.context;
                    this.locationClient = new LocationClient(app);
                    LocationClientOption option = new LocationClientOption();
                    // An address is requested because device targets store location.getAddrStr().
                    option.setIsNeedAddress(true);
                    option.setNeedNewVersionRgc(true);
                    option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
                    option.setOpenGnss(true);
                    option.setCoorType("bd09ll");
                    // A 2000 ms scan span makes the client report repeatedly, so targets keep
                    // getting fresh fixes until stopLocation.
                    option.setScanSpan(2000);
                    option.setNeedDeviceDirect(true);
                    this.locationClient.setLocOption(option);
                    this.locationClient.registerLocationListener(this);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    Logger.error("LocationManager", "startLocation exception\uff01");
                }
            }

            LocationClient client = this.locationClient;
            if (client != null) {
                // The sensor listener is built once and given sensorCallback, which was
                // constructed with a reference to this manager.
                if (this.sensorListener == null) {
                    App app = (App) AppConstants.context;
                    OrientationListener listener = new OrientationListener();
                    listener.context = app;
                    this.sensorListener = listener;
                    listener.callback = this.sensorCallback;
                }

                // The isStarted guard means later startLocation calls from new targets only
                // register the target, without restarting the client or registering the sensor
                // twice.
                if (!client.isStarted()) {
                    Logger.info("LocationManager", "start location");
                    this.locationClient.start();
                    OrientationListener listener = this.sensorListener;
                    // The sensor manager and orientation sensor are looked up on each start. A
                    // device without that sensor just gets no orientation registration.
                    SensorManager sensorManager = (SensorManager) listener.context.getSystemService(Context.SENSOR_SERVICE);
                    listener.sensorManager = sensorManager;
                    if (sensorManager != null) {
                        listener.sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
                    }
                    Sensor sensor = listener.sensor;
                    if (sensor != null) {
                        listener.sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI);
                    }
                }
            }

        }
    }

    public final void stopLocation() {
        Logger.info("LocationManager", "stopLocation");
        if (this.locationClient != null) {
            // Cancelling the pending stopRunnable first means no queued run of it survives this
            // explicit stop.
            this.handler.removeCallbacks(this.stopRunnable);
            this.locationClient.stop();
        }

        OrientationListener listener = this.sensorListener;
        if (listener != null) {
            listener.sensorManager.unregisterListener(listener);
        }
    }

    @Override
    public final void onConnectHotSpotMessage(String message, int status) {
        super.onConnectHotSpotMessage(message, status);
        Logger.info("LocationManager", "onConnectHotSpotMessage s = " + message + " i =" + status);
    }

    /**
     * Diagnostic messages are only logged; no target is told about them.
     */
    @Override
    public final void onLocDiagnosticMessage(int locType, int code, String message) {
        Logger.error("LocationManager", "onLocDiagnostic Message  locType=" + locType + "code=" + code + message);
    }

    @Override
    public final void onReceiveLocString(String message) {
        super.onReceiveLocString(message);
        Logger.info("LocationManager", "onReceiveLocString = " + message);
    }

    @Override
    public final void onReceiveLocation(BDLocation location) {
        Logger.info("LocationManager", "onReceiveLocation = " + location);

        // Only GPS, network and offline fixes are delivered
        if (location != null && (location.getLocType() == 61 || location.getLocType() == 161 || location.getLocType() == 66)) {
            // The copy-on-write iterator works on a snapshot, so targets added during delivery
            // only receive the next fix.
            Iterator iterator = ((CopyOnWriteArraySet<LocationTarget>) this.listeners).iterator();

            while (iterator.hasNext()) {
                LocationTarget locationTarget = (LocationTarget) iterator.next();
                switch (locationTarget.type) {
                    case 0:
                        // A MAC target whose device is no longer known, or while the user has
                        // location recording off, is skipped and stays registered.
                        DeviceInfo deviceInfo = DeviceManager.getDeviceInfo((String) locationTarget.payload);
                        // "is_record_location" defaults to true, so recording stays on until the
                        // user turns it off.
                        if (deviceInfo != null && AppPreferences.getInstance().preferences.getBoolean("is_record_location", true)) {
                            deviceInfo.setLocation(location.getAddrStr());
                            // Coordinates are stored as decimal strings, for example a longitude
                            // of 116.404 becomes "116.404".
                            deviceInfo.setLongitude(String.valueOf(location.getLongitude()));
                            deviceInfo.setLatitude(String.valueOf(location.getLatitude()));
                            deviceInfo.setLastRecordTime(System.currentTimeMillis());
                            DeviceManager manager = DeviceManagerHolder.instance;
                            manager.handler.post(new f0_2(8, manager, deviceInfo));
                        }
                        break;
                    // Any type other than 0 is treated as a view-model target.
                    default:
                        MutableLiveData markerLiveData = ((AudioPlayerViewModel) locationTarget.payload).markerLiveData;
                        if (markerLiveData != null) {
                            // The marker gets a (latitude, longitude) pair in that order, so
                            // consumers must read the first element as latitude.
                            markerLiveData.setValue(new Pair<>(location.getLatitude(), location.getLongitude()));
                        }
                        break;
                }
            }
        }
    }

    @Override
    public final void onReceiveVdrLocation(BDLocation bdLocation) {
        super.onReceiveVdrLocation(bdLocation);
        Logger.info("LocationManager", "onReceiveVdrLocation = " + bdLocation);
    }
}
