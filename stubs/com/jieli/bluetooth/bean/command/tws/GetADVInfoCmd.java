// Stand-in for the Jieli RCSP SDK class GetADVInfoCmd: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.command.tws;

import com.jieli.bluetooth.bean.base.CommandWithParamAndResponse;
import com.jieli.bluetooth.bean.parameter.GetADVInfoParam;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.constant.Command;

/** Reads the ADV settings selected by the mask (opcode 193). */
public class GetADVInfoCmd extends CommandWithParamAndResponse<GetADVInfoParam, ADVInfoResponse> {
    public GetADVInfoCmd(GetADVInfoParam param) {
        super(Command.CMD_ADV_GET_INFO, GetADVInfoCmd.class.getSimpleName(), param);
    }
}
