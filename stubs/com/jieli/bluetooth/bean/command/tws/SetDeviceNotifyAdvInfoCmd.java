// Stand-in for the Jieli RCSP SDK class SetDeviceNotifyAdvInfoCmd: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.command.tws;

import com.jieli.bluetooth.bean.base.CommandWithParamAndResponse;
import com.jieli.bluetooth.bean.base.CommonResponse;
import com.jieli.bluetooth.bean.parameter.SetDeviceNotifyAdvInfoParam;
import com.jieli.bluetooth.constant.Command;

/** Turns the device's ADV broadcast push on or off (opcode 195). */
public class SetDeviceNotifyAdvInfoCmd extends CommandWithParamAndResponse<SetDeviceNotifyAdvInfoParam, CommonResponse> {
    public SetDeviceNotifyAdvInfoCmd(SetDeviceNotifyAdvInfoParam param) {
        super(Command.CMD_ADV_NOTIFY_SETTINGS, SetDeviceNotifyAdvInfoCmd.class.getSimpleName(), param);
    }
}
