/*
 * Holds two booleans and forwards them, unchanged and in the same order, to either the
 * pairing-status or the discovery-status helper, depending on which listener type it is dispatched
 * to; implementing both helper interfaces lets one object serve either route.
 */
package com.jieli.bluetooth.impl.callback;

import com.jieli.bluetooth.interfaces.bluetooth.OnBtDevicePairListener;
import com.jieli.bluetooth.interfaces.bluetooth.OnBtDiscoveryListener;

public final class DualFlagCallback implements OnBtDevicePairListenerHelper.CallbackImpl, OnBtDiscoveryListenerHelper.CallbackImpl {
    public final boolean flagOne, flagTwo;
    public DualFlagCallback(boolean flagOne, boolean flagTwo) {
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
    }

    @Override
    public void onCallback(OnBtDevicePairListener callback) {
        OnBtDevicePairListenerHelper.callbackPairStatus(flagOne, flagTwo, callback);
    }

    @Override
    public void onCallback(OnBtDiscoveryListener callback) {
        OnBtDiscoveryListenerHelper.callbackDiscoveryStatus(flagOne, flagTwo, callback);
    }
}
