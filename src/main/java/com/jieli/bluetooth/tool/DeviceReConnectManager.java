/*
 * Keeps trying to reconnect remembered Bluetooth devices until one connects or a deadline passes.
 * A single shared instance registers a callback with the Bluetooth operation. A Timer task picks a
 * target from the system's connected devices or the stored history, then either connects directly
 * or starts a scan, and scan results and connection events come back through that callback. A
 * main-looper message marks the deadline: while it is queued the manager counts as reconnecting,
 * and when it fires the task stops and any waiting listener is told of the failure. A connect
 * attempt pauses the timer and remembers the time left, which a resume posts again.
 */
package com.jieli.bluetooth.tool;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.jieli.bluetooth.bean.BleScanMessage;
import com.jieli.bluetooth.bean.base.BaseError;
import com.evvivo.audio.data.HistoryBluetoothDevice;
import com.jieli.bluetooth.interfaces.OnReconnectHistoryRecordListener;
import com.jieli.bluetooth.interfaces.bluetooth.BluetoothCallbackImpl;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothOperation;
import com.jieli.bluetooth.utils.BluetoothUtil;
import com.jieli.bluetooth.utils.CommonUtil;
import com.jieli.bluetooth.utils.JL_Log;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import static com.jieli.bluetooth.utils.BluetoothUtil.getRemoteDevice;
import static com.jieli.bluetooth.utils.BluetoothUtil.getSystemConnectedBtDeviceList;
import static com.jieli.bluetooth.utils.BluetoothUtil.printBtDeviceInfo;
import static com.jieli.bluetooth.utils.CommonUtil.getCurrentTime;

/**
 * 设备重连管理器
 */
@Deprecated
public class DeviceReConnectManager {
    private final static String TAG = DeviceReConnectManager.class.getSimpleName();
    /**
     * Identifies the deadline message; isDeviceReconnecting checks the handler queue for exactly
     * this what value.
     */
    private static final int MSG_RECONNECT_HISTORY_DEVICE_TIMEOUT = 0x5321;
    /**
     * Period of the reconnect Timer in ms. The first run happens at once and then every 18000 ms,
     * so a 16000 ms scan ends before the next run.
     */
    private static final int TASK_INTERVAL_TIME = 18000;
    private static final long SCAN_DEVICE_TIMEOUT = 16000;    //重连时扫描设备超时时间，单位ms
    /**
     * Default deadline for startReconnectTask with no device. 36000 ms leaves room for runs at 0
     * and 18000 ms, and a third run lands about when the deadline fires.
     */
    private static final long FAST_CONNECT_TIMEOUT = 36000;   //快速重连超时时间，单位ms
    /**
     * volatile so that the double-checked locking in getInstance sees a fully built instance.
     */
    private static volatile DeviceReConnectManager instance = null;
    /**
     * Current reconnect target. Readers get a clone through getHistoryDevice, and writes go
     * through the compare-and-set in setReconnectDevice.
     */
    private final AtomicReference<HistoryBluetoothDevice> mReconnectDevice = new AtomicReference<>();
    /**
     * Devices explicitly requested through reconnectHistoryRecord; it is copy-on-write because
     * both the Timer thread and the main-looper handler iterate over it and remove from it.
     */
    private final List<HistoryBluetoothDevice> mReconnectRecordList = new CopyOnWriteArrayList<>();  //重连的设备列表
    /**
     * One listener per device address. A second request for the same address replaces the earlier
     * listener, and a listener is removed when it is notified, so it fires at most once.
     */
    private final Map<String, OnReconnectHistoryRecordListener> mOnReconnectHistoryRecordListenerMap = new ConcurrentHashMap<>();
    private final IBluetoothOperation mIBluetoothOperation;
    private final DeviceAddrManager mDeviceAddrManager;
    private ReConnectTask mReConnectTask;
    private Timer mTimer;
    private long reconnectTimeout = 0;
    /**
     * Start time of the current deadline, moved to the pause time by pauseReconnectTask; zero
     * means no task has started, so a pause then records nothing.
     */
    private long beginTaskTime = 0;
    /**
     * Time left on the deadline. Only a pause fills it in, and each start or stop clears it.
     * Example: a 36000 ms timeout paused 10000 ms after starting leaves 26000.
     */
    private long leftTimeoutTime = 0;
    // Device carried by the pending timeout, kept so that a resume posts it again.
    private HistoryBluetoothDevice mTimeoutDevice;

    /**
     * Bound to the main looper, so deadline handling and listener notifications run there, apart
     * from the Timer thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_RECONNECT_HISTORY_DEVICE_TIMEOUT) {
                JL_Log.w(TAG, "receive MSG_RECONNECT_HISTORY_DEVICE_TIMEOUT");
                Object obj = msg.obj;
                // Only deadlines started with a device carry it. An empty message, from
                // startReconnectTask with no device, just stops the task and notifies no one.
                if (obj instanceof HistoryBluetoothDevice) {
                    HistoryBluetoothDevice device = (HistoryBluetoothDevice) obj;
                    notifyReconnectFailed(device, new BaseError(4132, "reconnect device timeout."));
                    // Removed here as well, because runReconnectFailed removes the record only
                    // when a listener was registered.
                    mReconnectRecordList.remove(device);
                }
                stopReconnectTask();
            }
            // Returning false also lets the Handler's own handleMessage run, which does nothing
            // for a plain Handler.
            return false;
        }
    });

    private final BluetoothCallbackImpl mIBluetoothCallback = new BluetoothCallbackImpl() {
        @Override
        public void onAdapterStatus(boolean bEnabled, boolean bLeEnabled) {
            // Turning the adapter off ends the task, its deadline and the current target.
            if (!bEnabled) {
                stopReconnectTask();
            }
        }

        @Override
        public void onDiscoveryStatus(boolean isStartScan, boolean isScanBLEDevice) {
        }

        @Override
        public void onDiscovery(BluetoothDevice device, BleScanMessage bleScanMessage) {
            if (device == null) return;
            boolean isDeviceReconnect = isDeviceReconnecting() || isReConnectDevice(device);
            boolean isReconnectDevice = checkIsReconnectDevice(device);
            JL_Log.d(TAG, "-onDiscovery-  isDeviceReconnecting : " + isDeviceReconnect + ", isReConnectDevice : " + isReconnectDevice +
                    ", device : " + printBtDeviceInfo(device));
            // Acts only when both checks pass: the deadline is queued or the device is in the
            // requested list, and checkIsReconnectDevice accepts the device.
            if (!isDeviceReconnect || !isReconnectDevice) {
                return;
            }
            // Stopping the timer and scan first keeps the Timer task from starting a second
            // attempt. The deadline message stays queued, and the time left is saved for a resume.
            pauseReconnectTask();
            JL_Log.w(TAG, "-onDiscovery- connectBtDevice >>>>>>>>>>>>>>> ");
            int ret = mIBluetoothOperation.connectBtDevice(device);
            // A non-zero return counts as the connect not starting, so the timer restarts with the
            // time left.
            if (ret != 0) {
                resumeReconnectTask();
            }
        }

        @Override
        public void onConnection(BluetoothDevice device, int status) {
            JL_Log.w(TAG, "-onConnection- device : " + printBtDeviceInfo(device) + ", status : " + status);
            // Status 1 or 4 ends this attempt: the matching requested record is reported as
            // success or failure, depending on whether the device is connected, and the task
            // stops.
            switch (status) {
                case 1:
                case 4: {
                    boolean success = removeReconnectRecord(device);
                    stopReconnectTask();
                    // When no requested record matched, a new round starts if another device still
                    // needs reconnecting.
                    if (!success) checkNeedReconnect();
                }
                break;
                case 2:
                case 0: {
                    boolean isReconnectDevice = checkIsReconnectDevice(device);
                    boolean isDeviceReconnect = isDeviceReconnecting() || isReConnectDevice(device);
                    JL_Log.i(TAG, "-onConnection-  isDeviceReconnecting : " + isDeviceReconnect + ", isReConnectDevice : " + isReconnectDevice);
                    // For status 2 or 0 on a wanted device, the paused task resumes; if no pause
                    // saved any time, resume stops the task instead.
                    if (isReconnectDevice && isDeviceReconnect) {
                        resumeReconnectTask();
                    }
                }
                break;
                default:
                    break;
            }
        }
    };

    /**
     * Double-checked locking. Only the call that builds the instance uses the argument, and later
     * calls ignore it.
     */
    public static DeviceReConnectManager getInstance(IBluetoothOperation deviceOperation) {
        if (instance == null) {
            synchronized (DeviceReConnectManager.class) {
                if (instance == null) {
                    instance = new DeviceReConnectManager(deviceOperation);
                }
            }
        }
        return instance;
    }

    private DeviceReConnectManager(IBluetoothOperation deviceOperation) {
        this.mIBluetoothOperation = CommonUtil.checkNotNull(deviceOperation);
        // Registered once per instance here and unregistered in release.
        mIBluetoothOperation.registerBluetoothCallback(mIBluetoothCallback);
        mDeviceAddrManager = DeviceAddrManager.getInstance();
    }

    private void addReconnectDevice(HistoryBluetoothDevice device) {
        if (device == null) return;
        BluetoothDevice rawDevice = getRemoteDevice(device.getAddress());
        // The device is queued only when its address resolves and it is not already connected; it
        // also becomes the current target, replacing any earlier one.
        if (rawDevice != null && !mIBluetoothOperation.isConnectedDevice(rawDevice)) {
            setReconnectDevice(device);
            mReconnectRecordList.add(device);
        }
    }

    private void checkNeedReconnect() {
        // A round runs only when multi-device use is on or nothing is connected; otherwise the
        // target is cleared.
        if (mIBluetoothOperation.getBluetoothOption().isUseMultiDevice() ||
                mIBluetoothOperation.getConnectedDevice() == null) {
            getReconnectDevice(); // 遍历设备列表中的设备
            // getReconnectDevice may have left no target, and then there is nothing to start.
            if (getHistoryDevice() != null) {
                startReconnectTask();
            }
        } else {
            setReconnectDevice(null);
        }
    }

    private HistoryBluetoothDevice getHistoryDevice() {
        HistoryBluetoothDevice device = mReconnectDevice.get();
        // Returns a copy so callers cannot change the stored target; returns null when there is no
        // target.
        return device != null ? device.cloneObject() : device;
    }

    private void getReconnectDevice() {
        HistoryBluetoothDevice reconnectDevice = getHistoryDevice();
        // A target already set is kept as is; the search below runs only when there is none.
        if (reconnectDevice != null) return;
        if (mIBluetoothOperation.getBluetoothOption().isUseMultiDevice() ||
                mIBluetoothOperation.getConnectedDevice() == null) {
            BluetoothDevice curDevice;
            // First choice: a device the system reports as connected that matches a history record
            // but is not connected through this operation.
            List<BluetoothDevice> systemReconnectDeviceList = getSystemConnectedBtDeviceList(); //系统已连接的设备列表
            if (null != systemReconnectDeviceList) {
                for (BluetoothDevice device : systemReconnectDeviceList) {
                    reconnectDevice = mDeviceAddrManager.findHistoryBluetoothDevice(device);  //遍历系统已连接的列表,在记录里面找存在的设备
                    if (reconnectDevice == null) continue;
                    curDevice = getRemoteDevice(reconnectDevice.getAddress());
                    if (curDevice == null) continue;
                    if (!mIBluetoothOperation.isConnectedDevice(curDevice)) {
                        setReconnectDevice(reconnectDevice);
                        break;
                    }
                }
            }
            reconnectDevice = getHistoryDevice();
            if (reconnectDevice == null) {
                // Fallback: the first history record whose device is not connected. It is taken
                // only when this operation reports a non-null, empty connected list.
                List<HistoryBluetoothDevice> historyBtDeviceList = mDeviceAddrManager.getHistoryBtDeviceList();
                if (historyBtDeviceList == null) return;
                for (HistoryBluetoothDevice record : historyBtDeviceList) { //遍历历史列表
                    if (record == null) continue;
                    curDevice = getRemoteDevice(record.getAddress());
                    if (curDevice == null) continue;
                    if (mIBluetoothOperation.isConnectedDevice(curDevice)) continue;
                    if (mIBluetoothOperation.getConnectedDeviceList() == null ||
                            mIBluetoothOperation.getConnectedDeviceList().size() != 0) continue;
                    setReconnectDevice(record);
                    break;
                }
            }
        } else {
            setReconnectDevice(null);
        }
    }

    private boolean isReConnectDevice(BluetoothDevice device) {
        if (device == null) return false;
        for (HistoryBluetoothDevice record : mReconnectRecordList) {
            // Matching goes through isMatchDevice rather than plain equality of addresses.
            if (mDeviceAddrManager.isMatchDevice(record.getAddress(), device.getAddress())) {
                return true;
            }
        }
        return false;
    }

    private void notifyReconnectFailed(HistoryBluetoothDevice device, BaseError error) {
        if (device == null) return;
        // Listeners are called on the main looper, after the current call returns.
        mHandler.post(() -> runReconnectFailed(device, error));
    }

    private void runReconnectFailed(HistoryBluetoothDevice device, BaseError error) {
        // The listener is taken out of the map, so each registration is notified once, for success
        // or failure. Without a listener the record stays in the list.
        OnReconnectHistoryRecordListener listener = mOnReconnectHistoryRecordListenerMap.remove(device.getAddress());
        if (listener != null) {
            listener.onFailed(device, error);
            mReconnectRecordList.remove(device);
        }
    }

    private void notifyReconnectSuccess(HistoryBluetoothDevice device) {
        if (device == null) return;
        mHandler.post(() -> runReconnectSuccess(device));
    }

    private void runReconnectSuccess(HistoryBluetoothDevice device) {
        OnReconnectHistoryRecordListener listener = mOnReconnectHistoryRecordListenerMap.remove(device.getAddress());
        if (listener != null) {
            listener.onSuccess(device);
            mReconnectRecordList.remove(device);
        }
    }

    /**
     * Finds the first requested record that matches the device. Only whether the device is
     * connected now picks success or error 4133, not the status. Returns true only when a record
     * was found and removed.
     */
    private boolean removeReconnectRecord(BluetoothDevice device) {
        if (device == null) return false;
        HistoryBluetoothDevice value = null;
        for (HistoryBluetoothDevice record : mReconnectRecordList) {
            if (mDeviceAddrManager.isMatchDevice(record.getAddress(), device.getAddress())) {
                value = record;
                break;
            }
        }
        if (value != null) {
            if (mIBluetoothOperation.isConnectedDevice(device)) {
                notifyReconnectSuccess(value);
            } else {
                notifyReconnectFailed(value, new BaseError(4133, "connect device failed."));
            }
            // The record is removed now, before the posted notification runs, so the later remove
            // in the run method finds nothing.
            return mReconnectRecordList.remove(value);
        }
        return false;
    }

    private void pauseReconnectTask() {
        // Stopping the timer also stops any scan. The deadline message is not removed, so
        // isDeviceReconnecting stays true during the connect.
        stopTimer();
        if (beginTaskTime > 0) {
            long currentTime = CommonUtil.getCurrentTime();
            // Example: reconnectTimeout 36000, begun at 1000 and paused at 11000, gives 26000
            // left.
            leftTimeoutTime = reconnectTimeout - (currentTime - beginTaskTime);
            beginTaskTime = currentTime;
        }
        JL_Log.i(TAG, "-pauseReconnectTask- >>>>>>>>>>>>> leftTimeoutTime : " + leftTimeoutTime);
    }

    private void resumeReconnectTask() {
        JL_Log.i(TAG, "-resumeReconnectTask- >>>>>>>>>>>>> leftTimeoutTime : " + leftTimeoutTime);
        // Restarts with the saved device and the time left. With nothing left the task ends, which
        // also happens when no pause came first, because each start resets the time left to zero.
        if (leftTimeoutTime > 0) {
            startReconnectTask(mTimeoutDevice, leftTimeoutTime);
        } else {
            stopReconnectTask();
        }
    }

    private void setReconnectDevice(HistoryBluetoothDevice device) {
        HistoryBluetoothDevice reconnectDevice = mReconnectDevice.get();
        // Setting the same object again is skipped; when another thread has changed the target
        // between the get and the set, the compare-and-set fails and the failure is only logged.
        if (reconnectDevice == device) return;
        boolean result = mReconnectDevice.compareAndSet(reconnectDevice, device);
        JL_Log.d(TAG, "setReconnectDevice :: ret =  " + result);
    }

    /**
     * A cancelled Timer cannot be scheduled again, so each start cancels the old one and builds a
     * new Timer and task. This method and stopTimer are synchronized so they do not interleave.
     */
    private synchronized void startTimer() {
        stopTimer();
        JL_Log.i(TAG, "-startTimer- >>>>>>>>>>>>>");
        if (null == mTimer) {
            mTimer = new Timer();
            mReConnectTask = new ReConnectTask();
            // A delay of 0 runs the task at once, then every TASK_INTERVAL_TIME ms.
            mTimer.schedule(mReConnectTask, 0, TASK_INTERVAL_TIME);
        }
    }

    private void stopScan() {
        // Stops both BLE and classic scans whenever any scan is running, because a round may have
        // started either kind.
        if (mIBluetoothOperation.isScanning()) {
            JL_Log.w(TAG, "-stopScan- >>>>>>>>>>>>>>>>>> ");
            mIBluetoothOperation.stopBLEScan();
            mIBluetoothOperation.stopDeviceScan();
        }
    }

    private synchronized void stopTimer() {
        JL_Log.i(TAG, "-stopTimer- >>>>>>>>>>>>>");
        stopScan();
        if (null != mReConnectTask) {
            mReConnectTask.cancel();
            mReConnectTask = null;
        }
        if (null != mTimer) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    public boolean checkIsReconnectDevice(BluetoothDevice device) {
        HistoryBluetoothDevice historyDevice = mDeviceAddrManager.findHistoryBluetoothDevice(device);     //在历史记录里面找是否存在
        JL_Log.w(TAG, String.format(Locale.getDefault(), "-checkIsReconnectDevice- device : %s \n, history : %s",
                printBtDeviceInfo(device), historyDevice));
        if (historyDevice != null) {
            HistoryBluetoothDevice reconnectDevice = getHistoryDevice();
            // A history device counts when it matches the current target or a requested record.
            // Otherwise it counts only if it resolves and is not connected through this operation.
            // An unknown device gives false.
            boolean isReconnectDevice = reconnectDevice != null && mDeviceAddrManager.isMatchDevice(historyDevice.getAddress(), reconnectDevice.getAddress());
            isReconnectDevice = isReconnectDevice || isReConnectDevice(device);
            if (!isReconnectDevice) {       //不是待重连的
                BluetoothDevice remoteDevice = getRemoteDevice(historyDevice.getAddress());
                if (remoteDevice != null) {
                    isReconnectDevice = !mIBluetoothOperation.isConnectedDevice(remoteDevice);
                }
            }
            return isReconnectDevice;
        }
        return false;
    }

    @Override
    public void finalize() throws Throwable {
        // Releases the manager if it is garbage collected without an explicit release.
        JL_Log.w(TAG, "-finalize- ");
        release();
        super.finalize();
    }

    public boolean isDeviceReconnecting() {
        // True only while the deadline message is queued; a pause leaves it queued and a stop
        // removes it.
        return mHandler.hasMessages(MSG_RECONNECT_HISTORY_DEVICE_TIMEOUT);
    }

    public void reconnectHistoryRecord(HistoryBluetoothDevice device, long timeout, OnReconnectHistoryRecordListener listener) {
        // A listener is stored only when both the device and the listener are given. A timeout of
        // zero or less adds the record but starts no timer and no deadline.
        if (device != null && listener != null) {
            mOnReconnectHistoryRecordListenerMap.put(device.getAddress(), listener);
        }
        addReconnectDevice(device);
        if (timeout > 0L) {
            startReconnectTask(device, timeout);
        }
    }

    public void release() {
        mIBluetoothOperation.unregisterBluetoothCallback(mIBluetoothCallback);
        stopReconnectTask();
        mReconnectRecordList.clear();
        mOnReconnectHistoryRecordListenerMap.clear();
        // Also drops success and failure notifications that were posted but have not run yet.
        mHandler.removeCallbacksAndMessages(null);
        // Clearing the singleton, when it is still this manager, lets the next getInstance build a
        // fresh manager with its callback registered again.
        if (instance == this) instance = null;
    }

    /**
     * 启动重连任务
     */
    public void startReconnectTask() {
        // No device is attached to this deadline, so when it expires no listener is told of a
        // failure.
        startReconnectTask(null, FAST_CONNECT_TIMEOUT);
    }

    /**
     * 停止重连任务
     */
    public void stopReconnectTask() {
        JL_Log.i(TAG, "-stopReconnectTask- >>>>>>>>>>");
        stopTimer();
        // Stopping clears the timer, the scan, the target's requested record, the target, the
        // deadline and the pause fields.
        HistoryBluetoothDevice remove = getHistoryDevice();
        // List.remove uses equals on the clone, so the record is removed only if
        // HistoryBluetoothDevice equality matches the copy.
        if (remove != null) mReconnectRecordList.remove(remove);
        setReconnectDevice(null);
        mHandler.removeMessages(MSG_RECONNECT_HISTORY_DEVICE_TIMEOUT);
        reconnectTimeout = 0;
        beginTaskTime = 0;
        leftTimeoutTime = 0;
        mTimeoutDevice = null;
    }

    /**
     * 启动重连任务
     *
     * @param device  历史记录设备信息
     * @param timeout 超时时间,单位ms
     */
    public void startReconnectTask(HistoryBluetoothDevice device, long timeout) {
        JL_Log.i(TAG, "-startReconnectTask- start reconnect task.");
        // A new deadline begins now: any earlier deadline message is replaced, and time left from
        // a pause is discarded.
        reconnectTimeout = timeout;
        mTimeoutDevice = device;
        beginTaskTime = getCurrentTime();
        leftTimeoutTime = 0;
        // The timer starts before the deadline message is posted, so the first round on the Timer
        // thread may run before that message exists.
        startTimer();
        mHandler.removeMessages(MSG_RECONNECT_HISTORY_DEVICE_TIMEOUT);
        if (device == null) {
            mHandler.sendEmptyMessageDelayed(MSG_RECONNECT_HISTORY_DEVICE_TIMEOUT, reconnectTimeout);
        } else {
            mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_RECONNECT_HISTORY_DEVICE_TIMEOUT, device), reconnectTimeout);
        }
    }

    /**
     * Runs on the Timer's own thread, not the main looper. Each run keeps or picks a target and
     * makes at most one attempt: a direct connect when a link to the device is already up,
     * otherwise a scan whose results come back through onDiscovery.
     */
    public class ReConnectTask extends TimerTask {
        private ReConnectTask() {
        }

        @Override
        public void run() {
            getReconnectDevice(); // 遍历设备列表中的设备
            HistoryBluetoothDevice reconnectDevice = getHistoryDevice();
            if (reconnectDevice == null) {
                JL_Log.w(TAG, "-ReConnectTask-  There are no reconnect device. stop reconnect task. ");
                stopReconnectTask();
                return;
            }
            // While a connect is in progress the round is skipped, and the target is kept for the
            // next run.
            if (mIBluetoothOperation.isConnecting()) {
                JL_Log.w(TAG, "-ReConnectTask- device is connecting. skip reconnect task.");
                return;
            }
            JL_Log.d(TAG, "-ReConnectTask- reconnectDevice : " + reconnectDevice);
            BluetoothDevice rawDevice;
            int ret;
            // Classic target: connect SPP when the profile link is up, otherwise scan for classic
            // devices for 16000 ms.
            if (reconnectDevice.getType() == 1) { // 经典蓝牙设备
                rawDevice = getRemoteDevice(reconnectDevice.getAddress());
                if (rawDevice != null) {
                    int isEdrConnected = mIBluetoothOperation.isConnectedByProfile(rawDevice);
                    JL_Log.w(TAG, "-ReConnectTask- spp >> isEdrConnected : " + isEdrConnected + ", edrDevice : " + printBtDeviceInfo(rawDevice));
                    if (isEdrConnected == BluetoothProfile.STATE_CONNECTED) {
                        JL_Log.i(TAG, "-ReConnectTask- spp >> br/edr is connected. start connect spp.");
                        ret = mIBluetoothOperation.connectSPPDevice(rawDevice);
                        if (ret == 0) {
                            return;
                        }
                    } else {
                        JL_Log.i(TAG, "-ReConnectTask- spp >> br/edr is not connected. start scan edr.");
                        ret = mIBluetoothOperation.startDeviceScan(SCAN_DEVICE_TIMEOUT);
                        if (ret == 0) {
                            return;
                        }
                    }
                }
            } else {
                rawDevice = getRemoteDevice(reconnectDevice.getAddress());
                // Other targets: when the system already holds a BLE link, connect BLE directly.
                boolean isBleConnected = BluetoothUtil.isBleConnected(CommonUtil.getMainContext(), rawDevice);
                JL_Log.w(TAG, "-ReConnectTask- ble >> isBleConnected : " + isBleConnected + ", bleDevice : " + printBtDeviceInfo(rawDevice));
                if (isBleConnected) {
                    JL_Log.i(TAG, "-ReConnectTask- ble >> system reconnect ble. start connect ble.");
                    ret = mIBluetoothOperation.connectBLEDevice(rawDevice);
                    if (ret == 0) {
                        return;
                    }
                } else {
                    // Otherwise check the linked classic address: when its profile link is up,
                    // connect BLE; when the link is down or there is no such address, scan BLE for
                    // 16000 ms.
                    String configDeviceAddr = mDeviceAddrManager.getDeviceAddr(reconnectDevice.getAddress());
                    BluetoothDevice edrDevice = getRemoteDevice(configDeviceAddr);
                    if (configDeviceAddr != null) {
                        int isEdrConnected = mIBluetoothOperation.isConnectedByProfile(edrDevice);
                        JL_Log.w(TAG, "-ReConnectTask- ble >> isEdrConnected : " + isEdrConnected + ", edrDevice : " + printBtDeviceInfo(edrDevice));
                        if (isEdrConnected == BluetoothProfile.STATE_CONNECTED) {
                            JL_Log.i(TAG, "-ReConnectTask- ble >> br/edr is connected. start connect ble.");
                            ret = mIBluetoothOperation.connectBLEDevice(rawDevice);
                            if (ret == 0) {
                                return;
                            }
                        } else {
                            JL_Log.i(TAG, "-ReConnectTask- ble >> br/edr is not connected. start scan ble.");
                            ret = mIBluetoothOperation.startBLEScan(SCAN_DEVICE_TIMEOUT);
                            if (ret == 0) {
                                return;
                            }
                        }
                    } else {
                        JL_Log.i(TAG, "-ReConnectTask- ble >> br/edr is null. start scan ble. 2222");
                        ret = mIBluetoothOperation.startBLEScan(SCAN_DEVICE_TIMEOUT);
                        if (ret == 0) {
                            return;
                        }
                    }
                }
            }
            // Reached only when every attempt returned non-zero. The target is cleared so that the
            // next tick picks a fresh one, while the timer and the pending timeout keep running.
            setReconnectDevice(null);
        }
    }
}
