// Stand-in for the Jieli RCSP SDK class SetSysInfoCmd: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.command;

import com.jieli.bluetooth.bean.base.CommandWithParamAndResponse;
import com.jieli.bluetooth.bean.base.CommonResponse;
import com.jieli.bluetooth.bean.parameter.SetSysInfoParam;
import com.jieli.bluetooth.constant.Command;

/** Writes system attributes (opcode 8). */
public class SetSysInfoCmd extends CommandWithParamAndResponse<SetSysInfoParam, CommonResponse> {
    public SetSysInfoCmd(SetSysInfoParam param) {
        super(Command.CMD_SET_SYS_INFO, SetSysInfoCmd.class.getSimpleName(), param);
    }
}
