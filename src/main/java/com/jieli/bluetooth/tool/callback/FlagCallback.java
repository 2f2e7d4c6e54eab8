/*
 * Carries a device and a boolean to one of two listener families, so the object passed to
 * onCallback must be the listener type that its kind expects.
 */
package com.jieli.bluetooth.tool.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.interfaces.rcsp.callback.IRcspEventListener;
import com.jieli.bluetooth.interfaces.rcsp.callback.ITwsEventListener;

public final class FlagCallback implements CbBasicHelper.ICallbackHandler {

  public final int kind;
  public final BluetoothDevice device;
  public final boolean flag;

  public FlagCallback(BluetoothDevice device, boolean flag, int kind) {
    this.kind = kind;
    this.device = device;
    this.flag = flag;
  }

  // === ICallbackHandler.onCallback ===
  @Override
  public final void onCallback(Object obj) {
    // Kind 0 casts to IRcspEventListener for the aux status, and any other kind casts to
    // ITwsEventListener for the TWS status, so a mismatched listener throws a ClassCastException.
    switch (kind) {
      case 0:
        boolean z = this.flag;
        IRcspEventListener iRcspEventListener = (IRcspEventListener) obj;
        RcspEventListenerManager.dispatchAuxStatusChange(this.device, z, iRcspEventListener);
        break;
      default:
        boolean z2 = this.flag;
        ITwsEventListener iTwsEventListener = (ITwsEventListener) obj;
        TwsEventListenerHelper.notifyTwsStatusChange(this.device, z2, iTwsEventListener);
        break;
    }
  }
}
