// Stand-in for the Jieli RCSP SDK class CustomCmd: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.command.custom;

import com.jieli.bluetooth.bean.base.CommandWithParamAndResponse;
import com.jieli.bluetooth.bean.parameter.CustomParam;
import com.jieli.bluetooth.bean.response.CustomResponse;
import com.jieli.bluetooth.constant.Command;

/** A custom command (opcode 255) whose payload only the app and its device understand; both sides send it. */
public class CustomCmd extends CommandWithParamAndResponse<CustomParam, CustomResponse> {
    public CustomCmd(CustomParam param) {
        super(Command.CMD_CUSTOM, CustomCmd.class.getSimpleName(), param);
    }
}
