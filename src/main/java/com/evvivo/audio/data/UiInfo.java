/*
 * Built once from the key settings the earbuds report, then read only through getters.
 */
package com.evvivo.audio.data;

import com.jieli.bluetooth.bean.response.ADVInfoResponse;

import java.util.ArrayList;
import java.util.List;

import app.device.ButtonAction;
import app.device.EarSide;
import app.device.MediaCommand;

/**
 * The key functions the earbuds reported: for each ear, what a double click, a triple click and a
 * long press do, and the functions that occur among them. A gesture the earbuds did not report
 * stays null.
 */
public final class UiInfo {
    private MediaCommand leftTwoClickFunction;
    private MediaCommand rightTwoClickFunction;
    private MediaCommand leftThreeClickFunction;
    private MediaCommand rightThreeClickFunction;
    private MediaCommand leftLongClickFunction;
    private MediaCommand rightLongClickFunction;
    /**
     * Holds each reported function once, in the order it first appears in the settings.
     */
    private final List<MediaCommand> uiFunctionList = new ArrayList<>();

    public UiInfo(List<ADVInfoResponse.KeySettings> keySettings) {
        // With no settings, every gesture stays null and the function list stays empty.
        if (keySettings == null) {
            return;
        }
        for (ADVInfoResponse.KeySettings setting : keySettings) {
            // A setting whose function value matches no MediaCommand is skipped entirely. It adds
            // nothing to the list and fills no gesture.
            MediaCommand function = command(setting.getFunction());
            if (function == null) {
                continue;
            }
            // The contains check keeps the list free of duplicates. For example, settings of left
            // double click to X, right double click to X and left long press to Y give the list
            // [X, Y], with leftTwo and rightTwo both X and leftLong Y.
            if (!uiFunctionList.contains(function)) {
                uiFunctionList.add(function);
            }
            // A key number that is neither left nor right still adds its function to the list, but
            // it sets no gesture.
            boolean left = setting.getKeyNum() == EarSide.LEFT.value;
            boolean right = setting.getKeyNum() == EarSide.RIGHT.value;
            // An action other than these three also only adds its function to the list. When two
            // settings share an ear and an action, the later one wins.
            int action = setting.getAction();
            if (action == ButtonAction.DOUBLE_CLICK.value) {
                if (left) leftTwoClickFunction = function;
                if (right) rightTwoClickFunction = function;
            } else if (action == ButtonAction.TRIPLE_HIT.value) {
                if (left) leftThreeClickFunction = function;
                if (right) rightThreeClickFunction = function;
            } else if (action == ButtonAction.LONG_PRESS.value) {
                if (left) leftLongClickFunction = function;
                if (right) rightLongClickFunction = function;
            }
        }
    }

    /**
     * Walks MediaCommand.VALUES in order and returns the first command whose value matches, or
     * null when none does.
     */
    private static MediaCommand command(int value) {
        for (MediaCommand command : MediaCommand.VALUES) {
            if (command.value == value) {
                return command;
            }
        }
        return null;
    }

    public MediaCommand getLeftTwoClickFunction() {
        return leftTwoClickFunction;
    }

    public MediaCommand getRightTwoClickFunction() {
        return rightTwoClickFunction;
    }

    public MediaCommand getLeftThreeClickFunction() {
        return leftThreeClickFunction;
    }

    public MediaCommand getRightThreeClickFunction() {
        return rightThreeClickFunction;
    }

    public MediaCommand getLeftLongClickFunction() {
        return leftLongClickFunction;
    }

    public MediaCommand getRightLongClickFunction() {
        return rightLongClickFunction;
    }

    /**
     * Returns the internal list itself, not a copy.
     */
    public List<MediaCommand> getUiFunctionList() {
        return uiFunctionList;
    }

    @Override
    public String toString() {
        return "UiInfo{leftTwoClick=" + leftTwoClickFunction + ", rightTwoClick=" + rightTwoClickFunction
                + ", leftThreeClick=" + leftThreeClickFunction + ", rightThreeClick=" + rightThreeClickFunction
                + ", leftLongClick=" + leftLongClickFunction + ", rightLongClick=" + rightLongClickFunction + "}";
    }
}
