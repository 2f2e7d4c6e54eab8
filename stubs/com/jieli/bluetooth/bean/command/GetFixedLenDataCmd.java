// Stand-in for the Jieli RCSP SDK class GetFixedLenDataCmd: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.command;

import com.jieli.bluetooth.bean.base.CommandWithParamAndResponse;
import com.jieli.bluetooth.bean.parameter.FixedLenDataParam;
import com.jieli.bluetooth.bean.response.FixedLenDataResponse;
import com.jieli.bluetooth.constant.Command;

/** Reads the expand data of a type (opcode 19). */
public class GetFixedLenDataCmd extends CommandWithParamAndResponse<FixedLenDataParam, FixedLenDataResponse> {
    public GetFixedLenDataCmd(FixedLenDataParam param) {
        super(Command.CMD_GET_FIXED_LEN_DATA, GetFixedLenDataCmd.class.getSimpleName(), param);
    }
}
