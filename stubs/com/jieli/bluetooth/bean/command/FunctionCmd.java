// Stand-in for the Jieli RCSP SDK class FunctionCmd: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.command;

import com.jieli.bluetooth.bean.base.CommandWithParamAndResponse;
import com.jieli.bluetooth.bean.parameter.FunctionParam;
import com.jieli.bluetooth.bean.response.FunctionResponse;
import com.jieli.bluetooth.constant.Command;

/** Calls a function of a device mode: music, aux, mode switch ... (opcode 14). */
public class FunctionCmd extends CommandWithParamAndResponse<FunctionParam, FunctionResponse> {
    public FunctionCmd(FunctionParam param) {
        super(Command.CMD_FUNCTION, FunctionCmd.class.getSimpleName(), param);
    }
}
