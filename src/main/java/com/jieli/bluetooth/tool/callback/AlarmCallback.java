/*
 * Forwards one alarm event for one device to a listener passed in later. The constructor fixes the
 * device, the alarm and the kind, and each onCallback call casts its argument to
 * IRcspEventListener and hands all three to RcspEventListenerManager.
 */
package com.jieli.bluetooth.tool.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.device.alarm.AlarmBean;
import com.jieli.bluetooth.interfaces.rcsp.callback.IRcspEventListener;

public final class AlarmCallback implements CbBasicHelper.ICallbackHandler {

  public final int kind;
  public final BluetoothDevice device;
  public final AlarmBean alarm;

  public AlarmCallback(BluetoothDevice device, AlarmBean alarm, int kind) {
    this.kind = kind;
    this.device = device;
    this.alarm = alarm;
  }

  // === ICallbackHandler.onCallback ===
  @Override
  public final void onCallback(Object obj) {
    // Kind 0 sends the alarm as a notification, and any other kind, negative ones included, sends
    // it as a stop.
    switch (kind) {
      case 0:
        AlarmBean alarmBean = this.alarm;
        IRcspEventListener iRcspEventListener = (IRcspEventListener) obj;
        RcspEventListenerManager.dispatchAlarmNotify(this.device, alarmBean, iRcspEventListener);
        break;
      default:
        AlarmBean alarmBean2 = this.alarm;
        IRcspEventListener iRcspEventListener2 = (IRcspEventListener) obj;
        RcspEventListenerManager.dispatchAlarmStop(this.device, alarmBean2, iRcspEventListener2);
        break;
    }
  }
}
