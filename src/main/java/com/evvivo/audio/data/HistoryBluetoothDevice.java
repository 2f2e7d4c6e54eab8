package com.evvivo.audio.data;

/**
 * Holds no accessors, so these fields are never read or written in the shown code.
 */
public class HistoryBluetoothDevice {
    private String address;
    private String name;
    private long leftDevUpdateTime;
    private double leftDevLatitude, leftDevLongitude;
    private long rightDevUpdateTime;
    private double rightDevLatitude, rightDevLongitude;
    private int uid;
    private int pid;
    private int vid;
    private int type;
    private int chipType;//芯片型号
}
