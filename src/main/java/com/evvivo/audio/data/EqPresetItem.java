/*
 * Pairs one EqMode preset with a checked flag, such as for a selectable list entry. The fields are
 * package-private, so code in the same package can also read or change them directly without the
 * setters.
 */
package com.evvivo.audio.data;

import model.EqMode;

public class EqPresetItem {
    /**
     * 预设值
     */
    EqMode eqPreset;
    boolean isChecked;

    /**
     * Leaves the preset null and the flag false.
     */
    public EqPresetItem() {

    }

    public EqPresetItem(EqMode eqMode, boolean isChecked) {
        this.eqPreset = eqMode;
        this.isChecked = isChecked;
    }

    public EqMode getEqPreset() {
        return eqPreset;
    }

    public boolean isChecked() {
        return isChecked;
    }


    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public void setEqPreset(EqMode eqMode) {
        this.eqPreset = eqMode;
    }

    @Override
    public String toString() {
        return "EqPresetItem{" +
                "eqPreset=" + eqPreset +
                ", isChecked=" + isChecked +
                '}';
    }
}
