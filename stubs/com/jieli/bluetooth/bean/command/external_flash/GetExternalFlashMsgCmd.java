// Stand-in for the Jieli RCSP SDK class GetExternalFlashMsgCmd: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.command.external_flash;

import com.jieli.bluetooth.bean.base.BaseParameter;
import com.jieli.bluetooth.bean.base.CommandWithParamAndResponse;
import com.jieli.bluetooth.bean.response.ExternalFlashMsgResponse;
import com.jieli.bluetooth.constant.Command;

/** Reads the device's external flash info (opcode 214). */
public class GetExternalFlashMsgCmd extends CommandWithParamAndResponse<BaseParameter, ExternalFlashMsgResponse> {
    public GetExternalFlashMsgCmd(BaseParameter param) {
        super(Command.CMD_GET_EXTERNAL_FLASH_MSG, GetExternalFlashMsgCmd.class.getSimpleName(), param);
    }
}
