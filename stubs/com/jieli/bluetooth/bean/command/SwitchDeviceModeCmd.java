// Stand-in for the Jieli RCSP SDK class SwitchDeviceModeCmd: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.command;

import com.jieli.bluetooth.bean.base.CommandWithParamAndResponse;
import com.jieli.bluetooth.bean.base.CommonResponse;
import com.jieli.bluetooth.bean.parameter.FunctionParam;
import com.jieli.bluetooth.constant.Command;

/** Switches the device to another mode (opcode 17); the function byte of the parameter is the mode. */
public class SwitchDeviceModeCmd extends CommandWithParamAndResponse<FunctionParam, CommonResponse> {
    public SwitchDeviceModeCmd(FunctionParam param) {
        super(Command.CMD_SWITCH_DEVICE_MODE, SwitchDeviceModeCmd.class.getSimpleName(), param);
    }
}
