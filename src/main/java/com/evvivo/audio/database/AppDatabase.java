/*
 * Abstract Room database whose two accessors hand out the DAOs for the device_info and eq_info
 * tables.
 */
package com.evvivo.audio.database;

import androidx.room.RoomDatabase;

import com.evvivo.audio.database.dao.DeviceInfoDao;
import com.evvivo.audio.database.dao.EqInfoDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract DeviceInfoDao deviceInfoDao();
    public abstract EqInfoDao eqInfoDao();
}
