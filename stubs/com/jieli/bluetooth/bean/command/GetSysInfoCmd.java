// Stand-in for the Jieli RCSP SDK class GetSysInfoCmd: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.command;

import com.jieli.bluetooth.bean.base.CommandWithParamAndResponse;
import com.jieli.bluetooth.bean.parameter.GetSysInfoParam;
import com.jieli.bluetooth.bean.response.SysInfoResponse;
import com.jieli.bluetooth.constant.Command;

/** Reads system attributes (opcode 7); the answer is a {@link SysInfoResponse}. */
public class GetSysInfoCmd extends CommandWithParamAndResponse<GetSysInfoParam, SysInfoResponse> {
    public GetSysInfoCmd(GetSysInfoParam param) {
        super(Command.CMD_GET_SYS_INFO, GetSysInfoCmd.class.getSimpleName(), param);
    }
}
