/*
 * Delivers one EQ update for one device to the IRcspEventListener passed to onCallback. The kind,
 * fixed at construction, decides which RcspEventListenerManager method receives the update.
 */
package com.jieli.bluetooth.tool.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.interfaces.rcsp.callback.IRcspEventListener;

public final class EqCallback implements CbBasicHelper.ICallbackHandler {

  public final int kind;
  public final BluetoothDevice device;
  public final EqInfo info;

  public EqCallback(BluetoothDevice device, EqInfo info, int kind) {
    this.kind = kind;
    this.device = device;
    this.info = info;
  }

  // === ICallbackHandler.onCallback ===
  @Override
  public final void onCallback(Object obj) {
    // Kind 0 reports the EqInfo as a sound card EQ change, and every other kind, negative ones
    // too, reports it as a plain EQ change.
    switch (kind) {
      case 0:
        EqInfo eqInfo = this.info;
        IRcspEventListener iRcspEventListener = (IRcspEventListener) obj;
        RcspEventListenerManager.dispatchSoundCardEqChange(this.device, eqInfo, iRcspEventListener);
        break;
      default:
        EqInfo eqInfo2 = this.info;
        IRcspEventListener iRcspEventListener2 = (IRcspEventListener) obj;
        RcspEventListenerManager.dispatchEqChange(this.device, eqInfo2, iRcspEventListener2);
        break;
    }
  }
}
