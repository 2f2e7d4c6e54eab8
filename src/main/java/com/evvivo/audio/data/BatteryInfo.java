/*
 * Holds one battery snapshot: a level each for the left bud, the right bud and the case, plus a
 * charging flag for each. The getters and setters only read and write the fields. toString prints
 * all six fields on one line for logs.
 */
package com.evvivo.audio.data;

public class BatteryInfo {
    /**
     * 左右耳舱电量
     */
    private int leftBattery;
    /**
     * Plain int with no bound; the setters store any value as given, so no range is enforced in
     * this class.
     */
    private int rightBattery;
    /**
     * 充电盒电量
     */
    private int caseBattery;
    /**
     * 左右耳充电状态
     */
    private boolean isLeftCharging;
    /**
     * All three charging flags default to false until their setters are called.
     */
    private boolean isRightCharging;

    /**
     * 充电盒充电状态
     */
    private boolean isCaseCharging;

    public int getCaseBattery() {
        return caseBattery;
    }

    public int getLeftBattery() {
        return leftBattery;
    }

    public int getRightBattery() {
        return rightBattery;
    }

    public boolean isCaseCharging() {
        return isCaseCharging;
    }

    public boolean isLeftCharging() {
        return isLeftCharging;
    }

    public boolean isRightCharging() {
        return isRightCharging;
    }

    public void setCaseBattery(int caseBattery) {
        this.caseBattery = caseBattery;
    }

    public void setCaseCharging(boolean caseCharging) {
        isCaseCharging = caseCharging;
    }

    public void setLeftBattery(int leftBattery) {
        this.leftBattery = leftBattery;
    }

    public void setLeftCharging(boolean leftCharging) {
        isLeftCharging = leftCharging;
    }

    public void setRightBattery(int rightBattery) {
        this.rightBattery = rightBattery;
    }

    public void setRightCharging(boolean rightCharging) {
        isRightCharging = rightCharging;
    }

    @Override
    public String toString() {
        return "BatteryInfo{" +
                "leftBattery=" + leftBattery +
                ", rightBattery=" + rightBattery +
                ", caseBattery=" + caseBattery +
                ", isLeftCharging=" + isLeftCharging +
                ", isRightCharging=" + isRightCharging +
                ", isCaseCharging=" + isCaseCharging +
                '}';
    }
}
