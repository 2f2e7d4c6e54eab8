package sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Follows the phone's compass heading for the find-device map: registered by LocationManager2
 * with the orientation sensor, it hands each heading (azimuth in degrees, 0 to 360) that moved by
 * at least a degree to its callback.
 */
public final class OrientationListener implements SensorEventListener {
    public Context context;
    public SensorManager sensorManager;
    public Sensor sensor;
    public com.google.android.material.textfield.i_2 callback;
    private float lastAzimuth = Float.NaN;

    @Override
    public void onSensorChanged(SensorEvent event) {
        float azimuth = event.values[0];
        if (!Float.isNaN(lastAzimuth) && Math.abs(azimuth - lastAzimuth) < 1f) {
            return;
        }
        lastAzimuth = azimuth;
        com.google.android.material.textfield.i_2 target = callback;
        if (target != null) {
            target.g(azimuth);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
