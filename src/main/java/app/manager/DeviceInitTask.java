/*
 * Runs in two stages selected by taskType. Stage 0 builds the Room database on whatever thread
 * runs it, then posts stage 1 to the manager's handler. Stage 1 reads every stored device entry,
 * fills in product name, image, icon and connection state, and hands each entry to the manager.
 * Stage 1 reads manager.database, so it only works after stage 0 has run.
 */
package app.manager;


import com.evvivo.audio.data.DeviceInfo;
import com.evvivo.audio.database.AppDatabase;
import com.evvivo.audio.database.entity.DeviceInfoEntity;

import java.util.Iterator;

import common.AppConstants;
import device.DeviceType;
import app.upload.AppPreferences;
import androidx.room.Room;
import util.StringUtils;

public final class DeviceInitTask implements Runnable {
    public final int taskType;
    public final DeviceManager manager;

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                DeviceManager manager = this.manager;

                manager.database = (AppDatabase) Room.databaseBuilder(
                        AppConstants.context, AppDatabase.class, "app_database"
                ).build();

                // Any taskType other than 0 takes the default branch, so passing 1 simply selects
                // the second stage.
                manager.handler.post(new DeviceInitTask(manager, 1));
                break;

            default:
                DeviceManager manager2 = this.manager;

                Iterator iterator = manager2.database.deviceInfoDao().getDeviceInfoList().iterator();

                while (iterator.hasNext()) {
                    DeviceInfoEntity entity = (DeviceInfoEntity) iterator.next();

                    DeviceInfo info = new DeviceInfo(entity);

                    DeviceType type = DeviceType.fromProductId(info.getProductId());
                    if (type == null) {
                        // An entity with an unknown product id is skipped; later entries are
                        // still processed.
                        continue;
                    }

                    info.setProductName(type.getName());

                    AppPreferences prefs = AppPreferences.getInstance();

                    // The colour choice is kept per MAC address, so two devices of one type can
                    // show different images. With nothing saved, index 0 is passed to
                    // getImageResId.
                    String colorKey = "current_device_color_index_" + info.getMac();

                    info.setImageResId(type.getImageResId(prefs.preferences.getInt(colorKey, 0)));

                    info.setIconResId(type.getIconResId());

                    info.setDeviceName(info.getDeviceName());

                    // Connection state is recomputed from the MAC on every load instead of being
                    // taken from the stored entity.
                    info.setConnected(StringUtils.isConnected(info.getMac()));

                    manager2.updateDevice(info);
                }
        }
    }

    public DeviceInitTask(DeviceManager manager, int taskType) {
        this.taskType = taskType;
        this.manager = manager;
    }
}
