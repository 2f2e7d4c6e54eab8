/*
 * Wraps a list of ManualInfo entries as allData; the list is stored and returned as given, and it
 * is null until setAllData is called.
 */
package com.evvivo.audio.data.response;

import java.util.List;

public class ManualInfoFather {
    private List<ManualInfo> allData;

    public List<ManualInfo> getAllData() {
        return allData;
    }

    public void setAllData(List<ManualInfo> allData) {
        this.allData = allData;
    }

    @Override
    public String toString() {
        return "ManualInfoFather{" +
                "allData=" + allData +
                '}';
    }
}
