// Stand-in for the Jieli RCSP SDK class UpdateSysInfoCmd: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.command;

import com.jieli.bluetooth.bean.base.CommandWithParamAndResponse;
import com.jieli.bluetooth.bean.base.CommonResponse;
import com.jieli.bluetooth.bean.parameter.UpdateSysInfoParam;
import com.jieli.bluetooth.constant.Command;

/** The device pushes changed system attributes (opcode 9). */
public class UpdateSysInfoCmd extends CommandWithParamAndResponse<UpdateSysInfoParam, CommonResponse> {
    public UpdateSysInfoCmd(UpdateSysInfoParam param) {
        super(Command.CMD_SYS_INFO_AUTO_UPDATE, UpdateSysInfoCmd.class.getSimpleName(), param);
    }
}
