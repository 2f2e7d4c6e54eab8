/*
 * Integer flag constants, numbered 0 to 11 with no gaps or duplicates, that tell device families
 * apart.
 */
package com.jieli.bluetooth.constant;

/**
 * 芯片标记 - 部份实现用于区分芯片实现的功能用
 */
public class JLChipFlag {
    /**
     * Values are plain ints rather than an enum, so any int can be passed where a flag is
     * expected.
     */
    public static final int JL_CHIP_FLAG_692X_AI_SOUNDBOX = 0;  //692X-AI音响
    public static final int JL_CHIP_FLAG_692X_ST_SOUNDBOX = 1;  //692X-ST音响
    public static final int JL_CHIP_FLAG_693X_TWS_HEADSET = 2;  //693X-TWS耳机
    public static final int JL_CHIP_FLAG_695X_CHARGINGBIN = 3;  //695X-充电仓
    public static final int JL_CHIP_FLAG_697X_TWS_HEADSET = 4;  //697X-TWS耳机
    public static final int JL_CHIP_FLAG_696X_SOUNDBOX = 5;     //696X-单喇叭声卡
    public static final int JL_CHIP_FLAG_696X_TWS_SOUNDBOX = 6; //696X-双喇叭声卡
    public static final int JL_CHIP_FLAG_695X_SOUND_CARD = 7;   //695X-双喇叭声卡
    public static final int JL_CHIP_FLAG_695X_WATCH = 8;   //695X-手表
    public static final int JL_CHIP_FLAG_701X_WATCH = 9;   //701X-手表
    /**
     * The two Manifest flags take 10 and 11, after the watch flags, keeping every value distinct.
     */
    public static final int JL_CHIP_FLAG_MANIFEST_EARPHONE = 10;   //Manifest-TWS耳机
    public static final int JL_CHIP_FLAG_MANIFEST_SOUNDBOX = 11;   //Manifest-双喇叭声卡

}
