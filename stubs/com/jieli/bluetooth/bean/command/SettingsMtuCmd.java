// Stand-in for the Jieli RCSP SDK class SettingsMtuCmd: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.command;

import com.jieli.bluetooth.bean.base.CommandWithParamAndResponse;
import com.jieli.bluetooth.bean.parameter.SettingsMtuParam;
import com.jieli.bluetooth.bean.response.SettingsMtuResponse;
import com.jieli.bluetooth.constant.Command;

/** Agrees the communication MTU (opcode 209); either side may send it. */
public class SettingsMtuCmd extends CommandWithParamAndResponse<SettingsMtuParam, SettingsMtuResponse> {
    public SettingsMtuCmd(SettingsMtuParam param) {
        super(Command.CMD_SETTINGS_COMMUNICATION_MTU, SettingsMtuCmd.class.getSimpleName(), param);
    }
}
