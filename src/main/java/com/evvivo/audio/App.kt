/*
 * Sets up the app at startup, all in onCreate on the main thread. It registers Bluetooth broadcast
 * and profile listeners on a shared event hub, initialises the RCSP controller, attaches a device
 * manager to it and starts that manager on a dedicated handler thread. It then starts the SDK only
 * if this process's name matches the package name. Finally it stores appId and appKey in the
 * "ysapp" preferences and sends signed requests through a lazily created CallbackAdapter.
 */
package com.evvivo.audio

import app.dispatch.CallbackAdapter
import android.app.ActivityManager
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.IntentFilter
import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import callback.ResponseCallback
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.b_2
import com.jieli.bluetooth.bean.BluetoothOption
import com.jieli.bluetooth.impl.rcsp.RCSPController
import common.AppConstants
import app.viewmodel.AudioConfig
import handler.ResponseHandler
import app.support.AppHelper
import holder.AppInstanceHolder
import app.manager.ActivityCallbacks
import app.manager.BluetoothManager2
import app.manager.BluetoothManagerHolder
import app.manager.DeviceInitTask
import app.manager.DeviceManagerHolder
import runtime.SdkContext
import sdk.SdkBootstrap
import settings.SettingsDelegates

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        // Stored before any other setup, so later code that reads AppConstants.context sees this
        // Application.
        AppConstants.context = this
        registerActivityLifecycleCallbacks(ActivityCallbacks.stack)
        val bluetoothEventHub = BluetoothManagerHolder.INSTANCE
        val filter = IntentFilter()
        filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED")
        filter.addAction("android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED")
        filter.addAction("android.bluetooth.device.action.ACL_CONNECTED")
        filter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED")
        filter.addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED")
        filter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED")
        filter.addAction("android.bluetooth.device.action.FOUND")
        // One receiver handles adapter state, ACL link, A2DP and headset connection, and device
        // discovery events; onCreate never unregisters it.
        registerReceiver(bluetoothEventHub.scanResultHandlerHolder, filter)
        // Proxies arrive asynchronously through the two hub callbacks, one for A2DP and one for
        // HEADSET.
        BluetoothAdapter.getDefaultAdapter().getProfileProxy(this, bluetoothEventHub.scanCallback, BluetoothProfile.A2DP)
        BluetoothAdapter.getDefaultAdapter().getProfileProxy(this, bluetoothEventHub.connectCallback, BluetoothProfile.HEADSET)
        // The isInit guard means init runs at most once per process; the option turns off auto
        // reconnect, sets priority 1 and turns on device authentication.
        if (!RCSPController.isInit()) {
            RCSPController.init(
                this,
                BluetoothOption.createDefaultOption().setReconnect(false).setPriority(1).setUseDeviceAuth(true)
            )
            RCSPController.getInstance()
        }
        val deviceManager = DeviceManagerHolder.instance
        // The same device manager is added to the scanned device list and also receives RCSP
        // events through its rcspCallback.
        BluetoothManager2.scannedDevices.add(deviceManager)
        RCSPController.getInstance().addBTRcspEventCallback(deviceManager.rcspCallback)
        val thread = HandlerThread("DeviceManager")
        thread.start()
        // The handler is stored on the device manager before DeviceInitTask is posted, so the task
        // runs on the "DeviceManager" thread and not on the main thread.
        Handler(thread.looper).also { deviceManager.handler = it }.post(DeviceInitTask(deviceManager, 0))

        SdkBootstrap.context = this
        // SdkBootstrap.context is assigned on the line above, so the exception branch is not
        // reached here.
        val appContext: Context = SdkBootstrap.context ?: throw NullPointerException("context is null")
        val activityManager = appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Stays false if runningAppProcesses is null or has no entry for this pid, and then the
        // SDK block is skipped.
        var isMainProcess = false
        val processes = activityManager.runningAppProcesses
        if (processes != null) {
            for (info in processes) {
                if (info.pid == Process.myPid()) {
                    isMainProcess = appContext.packageName == info.processName
                    break
                }
            }
        }

        // The SDK is only set up in the main process
        if (isMainProcess) {
            SdkBootstrap.context!!.registerActivityLifecycleCallbacks(SdkBootstrap.callbacks)
            if (AppInstanceHolder.instance == null) {
                AppInstanceHolder.instance = SdkBootstrap.context
            }
            // Reset to false on every main-process start.
            SettingsDelegates.firstLaunchDone = false
            val sdkContext = SdkContext()
            sdkContext.context = SdkBootstrap.context
            SdkBootstrap.sdkContext = sdkContext
            sdkContext.audioConfig = AudioConfig()
            SdkBootstrap.start()
        }

        if (AppHelper.fallbackInstance == null) {
            AppHelper.fallbackInstance = AppHelper(1)
        }

        // In the Blankj SPUtils API, a false last argument writes with apply rather than commit.
        SPUtils.getInstance("ysapp").put("appId", "YOUR_APP_ID", false)
        SPUtils.getInstance("ysapp").put("appKey", "YOUR_APP_KEY", false)
        b_2.f(this)
        // Created with argument 8 only when no instance exists yet, and reused after that.
        if (CallbackAdapter.secondaryInstance == null) {
            CallbackAdapter.secondaryInstance = CallbackAdapter(8)
        }

        CallbackAdapter.secondaryInstance!!.sendSignedRequest(
            "home/index/b",
            ResponseHandler(ArrayList<Any>(), ArrayList<Any>()),
            ResponseCallback(2)
        )
        // Repeat the app check at most once every seven days
        if (System.currentTimeMillis() - SPUtils.getInstance("ysapp").getLong("appCheckTime", 0L) >= 604800000L) {
            if (CallbackAdapter.secondaryInstance == null) {
                CallbackAdapter.secondaryInstance = CallbackAdapter(8)
            }
            CallbackAdapter.secondaryInstance!!.sendSignedRequest(
                "home/index/a",
                ResponseHandler(ArrayList<Any>(), ArrayList<Any>()),
                AppHelper(2)
            )
        }
    }
}
