// Stand-in for the Jieli OTA SDK's IUpgradeCallback: the stages of a firmware update.
package com.jieli.jl_bt_ota.interfaces;

import com.jieli.jl_bt_ota.model.base.BaseError;

public interface IUpgradeCallback {
    void onStartOTA();

    /** The device must be linked again (e.g. after it rebooted into its update loader). */
    void onNeedReconnect(String address, boolean isNewReconnectWay);

    /** type 0 = checking the file, 1 = sending it; progress in percent. */
    void onProgress(int type, float progress);

    void onStopOTA();

    void onCancelOTA();

    void onError(BaseError error);
}
