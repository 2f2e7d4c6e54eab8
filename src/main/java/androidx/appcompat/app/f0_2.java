package androidx.appcompat.app;

import com.evvivo.audio.data.DeviceInfo;
import com.evvivo.audio.database.entity.DeviceInfoEntity;

import app.manager.DeviceManager;

/**
 * Runnable whose work is chosen by kind; a and b hold the objects of that kind.
 * Kind 8: a is the DeviceManager, b a DeviceInfo whose saved fields are written to the device
 * database (posted to the manager's handler, which owns the database).
 * Kind 27: WorkManager's constraint-tracking worker takes over its delegate's result.
 */
public final class f0_2 implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public f0_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8: {
                DeviceManager manager = (DeviceManager) a;
                DeviceInfo info = (DeviceInfo) b;
                // Before the database is opened there is nowhere to save to; the in-memory list
                // already holds the device.
                if (manager.database == null) {
                    return;
                }
                DeviceInfoEntity entity = new DeviceInfoEntity();
                entity.setMac(info.getMac());
                entity.setBleMac(info.getBleMac());
                entity.setProductId(info.getProductId());
                entity.setDeviceName(info.getDeviceName());
                entity.setLocation(info.getLocation());
                entity.setLongitude(info.getLongitude());
                entity.setLatitude(info.getLatitude());
                entity.setLastRecordTime(info.getLastRecordTime());
                manager.database.deviceInfoDao().addDevice(entity);
                return;
            }
            case 27: {
                // a is a ConstraintTrackingWorker, b its delegate's startWork future: once the
                // delegate is done, its result becomes the worker's, or a retry when the
                // constraints became unmet meanwhile.
                androidx.work.impl.workers.ConstraintTrackingWorker worker = (androidx.work.impl.workers.ConstraintTrackingWorker) a;
                p2.i_2<e2.o_2.Result> delegateFuture = (p2.i_2<e2.o_2.Result>) b;
                synchronized (worker.f) {
                    if (worker.g) {
                        worker.h.i(new e2.l_2());
                    } else {
                        worker.h.setFuture(delegateFuture);
                    }
                }
                return;
            }
            default:
                throw new IllegalStateException("f0_2: no work for kind " + kind);
        }
    }
}
