// Stand-in for the Jieli RCSP SDK class RebootDeviceCmd: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.command;

import com.jieli.bluetooth.bean.base.CommandWithParamAndResponse;
import com.jieli.bluetooth.bean.base.CommonResponse;
import com.jieli.bluetooth.bean.parameter.RebootDeviceParam;
import com.jieli.bluetooth.constant.Command;

/** Reboots or powers off the device (opcode 18). */
public class RebootDeviceCmd extends CommandWithParamAndResponse<RebootDeviceParam, CommonResponse> {
    public RebootDeviceCmd(RebootDeviceParam param) {
        super(Command.CMD_REBOOT_DEVICE, RebootDeviceCmd.class.getSimpleName(), param);
    }
}
