// Stand-in for the Jieli Bluetooth SDK's OnAdaptiveANCListener: start and end of an adaptive noise-cancelling run.
package com.jieli.bluetooth.interfaces.rcsp.callback;

public interface OnAdaptiveANCListener {
    void onStart();

    void onFinish(int code);
}
