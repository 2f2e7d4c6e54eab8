/*
 * Plain bean describing how an audio stream is fed in: a function code, an input way, optional
 * extra bytes and a file path. It has getters, setters and a toString that prints every field, the
 * byte array element by element.
 */
package com.jieli.bluetooth.bean;

import java.util.Arrays;

/**
 * 音频数据流输入方式
 */
public class InputWay {
    public static final int FUN_VOICE_CHAT = 0;//语音
    public static final int FUN_VOICE_STREAM = 1;//音频流
    /**
     * Values for inputWay. They reuse the numbers 0 and 1 of the function codes, so only the field
     * a value sits in tells which meaning applies.
     */
    public static final int WAY_SC0_INPUT = 0;//SC0通道
    public static final int WAY_SPEEX_INPUT = 1;//Speex编码
    private int inputWay;
    private int funCode;
    /**
     * The setter and getter pass this array by reference, so later changes by the caller show
     * through.
     */
    private byte[] extendData;
    private String filePath;

    public byte[] getExtendData() {
        return extendData;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getFunCode() {
        return funCode;
    }

    public int getInputWay() {
        return inputWay;
    }

    public void setExtendData(byte[] extendData) {
        this.extendData = extendData;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFunCode(int funCode) {
        this.funCode = funCode;
    }

    public void setInputWay(int inputWay) {
        this.inputWay = inputWay;
    }

    @Override
    public String toString() {
        return "InputWay{" +
                "inputWay=" + inputWay +
                ", funCode=" + funCode +
                ", extendData=" + Arrays.toString(extendData) +
                ", filePath='" + filePath + '\'' +
                '}';
    }
}
