// Stand-in for the Jieli RCSP SDK class DevStorageInfo: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.device.status;

import com.jieli.filebrowse.bean.SDCardBean;
import java.util.List;

/**
 * The storage (USB, SD cards, flash) that the device reports as online.
 */
public class DevStorageInfo {
    private List<SDCardBean> storageList;

    public DevStorageInfo() {
    }

    public DevStorageInfo(List<SDCardBean> storageList) {
        this.storageList = storageList;
    }

    public List<SDCardBean> getStorageList() {
        return storageList;
    }

    public DevStorageInfo setStorageList(List<SDCardBean> storageList) {
        this.storageList = storageList;
        return this;
    }

    @Override
    public String toString() {
        return "DevStorageInfo{" + "storageList=" + storageList + "}";
    }
}
