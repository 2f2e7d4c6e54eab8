/*
 * Forwards one list-valued event for one device to an IRcspEventListener supplied at call time.
 * The device, the list and the kind are fixed at construction, and the stored list reference goes
 * to the dispatcher without being copied here.
 */
package com.jieli.bluetooth.tool.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.interfaces.rcsp.callback.IRcspEventListener;

import java.util.List;

public final class DeviceListCallback implements CbBasicHelper.ICallbackHandler {

  public final int kind;
  public final BluetoothDevice device;
  public final List list;

  public DeviceListCallback(BluetoothDevice device, int kind, List list) {
    this.kind = kind;
    this.device = device;
    this.list = list;
  }

  // === ICallbackHandler.onCallback ===
  @Override
  public final void onCallback(Object obj) {
    // Kind 0 dispatches the FM channels, kind 1 the alarm default bell list, and any other kind,
    // negative ones included, the voice mode list.
    switch (kind) {
      case 0:
        List list = this.list;
        IRcspEventListener iRcspEventListener = (IRcspEventListener) obj;
        RcspEventListenerManager.dispatchFmChannelsChange(this.device, list, iRcspEventListener);
        break;
      case 1:
        List list2 = this.list;
        IRcspEventListener iRcspEventListener2 = (IRcspEventListener) obj;
        RcspEventListenerManager.dispatchAlarmDefaultBellListChange(this.device, list2, iRcspEventListener2);
        break;
      default:
        List list3 = this.list;
        IRcspEventListener iRcspEventListener3 = (IRcspEventListener) obj;
        RcspEventListenerManager.dispatchVoiceModeList(this.device, list3, iRcspEventListener3);
        break;
    }
  }
}
