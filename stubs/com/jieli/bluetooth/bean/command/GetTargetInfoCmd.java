// Stand-in for the Jieli RCSP SDK class GetTargetInfoCmd: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.command;

import com.jieli.bluetooth.bean.base.CommandWithParamAndResponse;
import com.jieli.bluetooth.bean.parameter.GetTargetInfoParam;
import com.jieli.bluetooth.bean.response.TargetInfoResponse;
import com.jieli.bluetooth.constant.Command;

/** Reads the target info (opcode 3). */
public class GetTargetInfoCmd extends CommandWithParamAndResponse<GetTargetInfoParam, TargetInfoResponse> {
    public GetTargetInfoCmd(GetTargetInfoParam param) {
        super(Command.CMD_GET_TARGET_INFO, GetTargetInfoCmd.class.getSimpleName(), param);
    }
}
