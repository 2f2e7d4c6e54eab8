/*
 * Pairs an int with an untyped object and serves two separate roles. As a callback handler,
 * onCallback treats the object as a BluetoothDevice and the int as a status, mode or op value. It
 * routes them by type code to one of seventeen static notify or dispatch methods across
 * BluetoothCallbackManager, BtManagerCallbackHelper, RcspEventListenerManager and
 * TwsEventListenerHelper. As a u_2, perform treats the same object as a SideSheetBehavior and the
 * int as a state to apply to it. Which role works depends on what the creator stores in target.
 */
package com.jieli.bluetooth.tool.callback;

import android.bluetooth.BluetoothDevice;
import android.view.View;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothCallback;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothEventListener;
import com.jieli.bluetooth.interfaces.rcsp.callback.IRcspEventListener;
import com.jieli.bluetooth.interfaces.rcsp.callback.ITwsEventListener;

import e2.w_2;

import java.util.WeakHashMap;

import s0.c0_2;
import s0.q0_2;

import t0.u_2;

public final class DeviceOpCallbackHandler implements CbBasicHelper.ICallbackHandler, u_2 {
    /**
     * Status, mode or op value for onCallback, and the requested sheet state for perform.
     */
    public final int value;
    /**
     * A BluetoothDevice when used through onCallback, or a SideSheetBehavior when used through
     * perform. Storing the wrong kind fails with ClassCastException at the cast in the method that
     * runs.
     */
    public final Object target;
    public final int type;

    /**
     * Argument order is value, type, target. TwsEventListenerHelper calls it as (op, 16, device).
     */
    public DeviceOpCallbackHandler(int value,int type, Object target) {
        this.type = type;
        this.target = target;
        this.value = value;
    }

    @Override
    public boolean perform(View child, t0.m_2 accInfo) {
        SideSheetBehavior<View> sideSheetBehavior = (SideSheetBehavior) target;
        int state = value;
        // The double negation reduces to state == 1 || state == 2. Those two states are rejected
        // with an IllegalArgumentException reading STATE_DRAGGING or STATE_SETTLING followed by
        // "should not be set externally"; every other state continues.
        if (!((state != 1) && (state != 2))) {
            throw new IllegalArgumentException(w_2.m(new StringBuilder("STATE_"), state == 1 ? "DRAGGING" : "SETTLING", " should not be set externally."));
        } else if ((sideSheetBehavior.p != null) && (sideSheetBehavior.p.get() != null)) {
            View sheet = (View) sideSheetBehavior.p.get();
            com.jieli.filebrowse.TaskRunnable role = new com.jieli.filebrowse.TaskRunnable(state, 3, sideSheetBehavior);
            ViewParent parent = sheet.getParent();
            // When the parent has a layout request pending and c0_2.b(sheet) returns true, the
            // task is posted to the sheet's message queue instead of running inline. It then runs
            // after the current work on the UI thread.
            if (parent != null && parent.isLayoutRequested()) {
                WeakHashMap viewMap = q0_2.a;
                if (c0_2.b(sheet)) {
                    sheet.post(role);
                    return true;
                }
            }
            // Reached when the parent is null, has no layout request, or c0_2.b(sheet) is false.
            role.run();
            return true;
        } else {
            // With no sheet view available, the state goes straight to r on the behavior. All
            // three branches that do not throw return true.
            sideSheetBehavior.r(state);
            return true;
        }
    }

    @Override
    public void onCallback(Object target) {
        // Here this.target is the stored device and the parameter target is the listener. Cases 0
        // to 7 cast the listener to IBluetoothCallback, 8 to 12 to IBluetoothEventListener, 13 to
        // 15 to IRcspEventListener, and every other code to ITwsEventListener.
        switch (type){
            case 0: {
                BluetoothCallbackManager.notifyBondStatus((BluetoothDevice) this.target, value, (IBluetoothCallback) target);
                break;
            }
            case 1: {
                BluetoothCallbackManager.notifyBtDeviceConnectStatus((BluetoothDevice) this.target, value, (IBluetoothCallback) target);
                break;
            }
            case 2: {
                BluetoothCallbackManager.notifyConnection((BluetoothDevice) this.target,value,  (IBluetoothCallback) target);
                break;
            }
            case 3: {
                BluetoothCallbackManager.notifyA2dpStatus((BluetoothDevice) this.target,value,  ( IBluetoothCallback)target);
                break;
            }
            case 4: {
                BluetoothCallbackManager.notifyBleConnection((BluetoothDevice) this.target, value, (IBluetoothCallback) target);
                break;
            }
            case 5: {
                BluetoothCallbackManager.notifySppStatus((BluetoothDevice) this.target, value, (IBluetoothCallback) target);
                break;
            }
            case 6: {
                BluetoothCallbackManager.notifyHfpStatus((BluetoothDevice) this.target, value, (IBluetoothCallback) target);
                break;
            }
            case 7: {
                BluetoothCallbackManager.notifyBrEdrConnection((BluetoothDevice) this.target,value,  (IBluetoothCallback) target);
                break;
            }
            case 8: {
                BtManagerCallbackHelper.notifySppStatus((BluetoothDevice) this.target,value,  ( IBluetoothEventListener)target);
                break;
            }
            case 9:{
                BtManagerCallbackHelper.notifyConnection((BluetoothDevice) this.target, value, ( IBluetoothEventListener)target);
                break;
            }
            case 10: {
                BtManagerCallbackHelper.notifyA2dpStatus((BluetoothDevice) this.target, value, ( IBluetoothEventListener)target);
                break;
            }
            case 11: {
                BtManagerCallbackHelper.notifyBondStatus((BluetoothDevice) this.target, value,  (IBluetoothEventListener) target);
                break;
            }
            case 12:{
                BtManagerCallbackHelper.notifyHfpStatus((BluetoothDevice) this.target, value, ( IBluetoothEventListener)target);
                break;
            }
            case 13:{
                RcspEventListenerManager.dispatchDeviceModeChange((BluetoothDevice) this.target, value,  (IRcspEventListener) target);
                break;
            }
            case 14:{
                RcspEventListenerManager.dispatchPeripheralsModeChange((BluetoothDevice) this.target, value,  ( IRcspEventListener) target);
                break;
            }
            case 15:{
                RcspEventListenerManager.dispatchPhoneCallStatusChange((BluetoothDevice) this.target, value,  (IRcspEventListener) target);
                break;
            }
            // TwsEventListenerHelper.onDeviceRequestOp builds this handler with type 16, which has
            // no case of its own and lands here. The op then reaches the listener's
            // onDeviceRequestOp.
            default: {
                TwsEventListenerHelper.notifyDeviceRequestOp((BluetoothDevice) this.target, value, ( ITwsEventListener)target);
                break;
            }
        }
    }
}
