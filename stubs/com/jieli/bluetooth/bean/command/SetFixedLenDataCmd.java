// Stand-in for the Jieli RCSP SDK class SetFixedLenDataCmd: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.command;

import com.jieli.bluetooth.bean.base.CommandWithParamAndResponse;
import com.jieli.bluetooth.bean.base.CommonResponse;
import com.jieli.bluetooth.bean.parameter.FixedLenDataParam;
import com.jieli.bluetooth.constant.Command;

/** Writes the expand data of a type (opcode 20). */
public class SetFixedLenDataCmd extends CommandWithParamAndResponse<FixedLenDataParam, CommonResponse> {
    public SetFixedLenDataCmd(FixedLenDataParam param) {
        super(Command.CMD_SET_FIXED_LEN_DATA, SetFixedLenDataCmd.class.getSimpleName(), param);
    }
}
