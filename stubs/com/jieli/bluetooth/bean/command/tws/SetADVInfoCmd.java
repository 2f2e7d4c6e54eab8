// Stand-in for the Jieli RCSP SDK class SetADVInfoCmd: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.command.tws;

import com.jieli.bluetooth.bean.base.CommandWithParamAndResponse;
import com.jieli.bluetooth.bean.parameter.SetADVInfoParam;
import com.jieli.bluetooth.bean.response.SetADVResponse;
import com.jieli.bluetooth.constant.Command;

/** Writes ADV settings given as LTV items (opcode 192). */
public class SetADVInfoCmd extends CommandWithParamAndResponse<SetADVInfoParam, SetADVResponse> {
    public SetADVInfoCmd(SetADVInfoParam param) {
        super(Command.CMD_ADV_SETTINGS, SetADVInfoCmd.class.getSimpleName(), param);
    }
}
