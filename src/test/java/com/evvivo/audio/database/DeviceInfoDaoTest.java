/*
 * Checks the device table through a real Room database built in the Robolectric application. One
 * entity is saved twice under the same MAC, read back by MAC, counted in the full list, then
 * removed and looked up again.
 */
package com.evvivo.audio.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;

import com.evvivo.audio.database.dao.DeviceInfoDao;
import com.evvivo.audio.database.entity.DeviceInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoDaoTest {

    @Test
    public void savedDeviceReadsBackAndIsRemovedByMac() {
        // allowMainThreadQueries lets the DAO calls below run on the test thread, which
        // Robolectric treats as the main thread.
        AppDatabase database = Room.databaseBuilder(RuntimeEnvironment.getApplication(),
                AppDatabase.class, "app_database").allowMainThreadQueries().build();
        DeviceInfoDao dao = database.deviceInfoDao();
        DeviceInfoEntity entity = new DeviceInfoEntity();
        entity.setMac("11:22:33:44:55:66");
        entity.setProductId(7);
        entity.setDeviceName("Buds");
        entity.setLatitude("22.5");
        entity.setLastRecordTime(1234L);
        dao.addDevice(entity);
        entity.setDeviceName("Renamed");
        // The second save reuses the MAC, so it must overwrite the row: the asserts expect the new
        // name and a list of one.
        dao.addDevice(entity);

        DeviceInfoEntity read = dao.getDeviceInfo("11:22:33:44:55:66");
        assertEquals("Renamed", read.getDeviceName());
        assertEquals(7, read.getProductId());
        assertEquals("22.5", read.getLatitude());
        // The BLE MAC was never set, so it reads back null.
        assertNull(read.getBleMac());
        assertEquals(1234L, read.getLastRecordTime());
        assertEquals(1, dao.getDeviceInfoList().size());

        dao.removeDevice(entity);
        assertNull(dao.getDeviceInfo("11:22:33:44:55:66"));
        database.close();
    }
}
