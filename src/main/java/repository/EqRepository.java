package repository;

import android.content.SharedPreferences;

import com.evvivo.audio.database.AppDatabase;
import com.evvivo.audio.database.entity.EqInfoEntity;

import app.manager.DeviceManager;
import app.manager.DeviceManagerHolder;
import app.upload.AppPreferences;
import logging.Logger;
import util.StringUtils;

/**
 * Keeps the custom EQ of each device in the eq_info table: one row per device (its address) and
 * custom slot (11, 12 or 13), with the band frequencies and gains as comma-separated text.
 */
public final class EqRepository {
    private static final String TAG = "EqRepository";

    /**
     * Saves the gains of the current device's checked custom slot (the "eq_checked" preference,
     * slot 11 when none is saved yet). The row is written on the device manager's thread; without
     * a current device or an open database nothing is saved.
     */
    public void saveEq(int[] freqs, float[] gains) {
        DeviceManager manager = DeviceManagerHolder.instance;
        String mac = manager.address;
        if (!StringUtils.isValidAddress(mac) || manager.database == null || manager.handler == null) {
            Logger.info(TAG, "saveEq: no device or database, nothing saved");
            return;
        }
        SharedPreferences prefs = (SharedPreferences) AppPreferences.getInstance().preferences;
        int slot = prefs.getInt("eq_checked" + mac.hashCode(), 11);
        EqInfoEntity entity = new EqInfoEntity();
        entity.setDeviceTag(mac);
        entity.setCustomIndex(slot);
        entity.setCustom(true);
        entity.setName(prefs.getString("eq_custom_name_" + (slot - 10), ""));
        entity.setFreq(join(freqs));
        entity.setGain(join(gains));
        AppDatabase database = manager.database;
        manager.handler.post(() -> database.eqInfoDao().addEqInfo(entity));
    }

    /** The gains saved for a device's custom slot, or null when none are saved. */
    public static float[] loadGains(AppDatabase database, String mac, int slot) {
        EqInfoEntity entity = database.eqInfoDao().getEqInfo(mac, slot);
        if (entity == null || entity.getGain() == null || entity.getGain().isEmpty()) {
            return null;
        }
        String[] parts = entity.getGain().split(",");
        float[] gains = new float[parts.length];
        for (int i = 0; i < parts.length; i++) {
            gains[i] = Float.parseFloat(parts[i]);
        }
        return gains;
    }

    /** The gains as the earbuds take them: one signed byte per band, in whole dB. */
    public static byte[] toBytes(float[] gains) {
        byte[] value = new byte[gains.length];
        for (int i = 0; i < gains.length; i++) {
            value[i] = (byte) Math.max(Byte.MIN_VALUE, Math.min(Byte.MAX_VALUE, Math.round(gains[i])));
        }
        return value;
    }

    static String join(int[] values) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) sb.append(',');
            sb.append(values[i]);
        }
        return sb.toString();
    }

    static String join(float[] values) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) sb.append(',');
            sb.append(values[i]);
        }
        return sb.toString();
    }
}
