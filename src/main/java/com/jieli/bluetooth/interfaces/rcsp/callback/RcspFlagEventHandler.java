/*
 * Carries two booleans with no device. It forwards both, in order, to the discovery-status
 * notifier for kind 0, or to the adapter-status notifier for any other kind.
 */
package com.jieli.bluetooth.interfaces.rcsp.callback;

/**
 * 根据 kind 将蓝牙状态事件分发给对应的回调
 */
public final class RcspFlagEventHandler implements BTRcspEventCallbackManager.EventHandler {
    public final int kind;
    public final boolean first;
    public final boolean second;
    /**
     * The place argument is stored as kind.
     */
    public RcspFlagEventHandler(int place, boolean first, boolean second) {
        this.kind = place;
        this.first = first;
        this.second = second;
    }
    @Override
    public final void onHandle(BTRcspEventCallback callback) {
        switch (kind) {
            case 0:
                BTRcspEventCallbackManager.notifyDiscoveryStatus(first, second, callback);
                return;
            default:
                BTRcspEventCallbackManager.notifyAdapterStatus(first, second, callback);
                return;
        }
    }
}
