// Stand-in for the Jieli RCSP SDK class NotifyCommunicationWayCmd: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.command;

import com.jieli.bluetooth.bean.base.CommandWithParamAndResponse;
import com.jieli.bluetooth.bean.base.CommonResponse;
import com.jieli.bluetooth.bean.parameter.NotifyCommunicationWayParam;
import com.jieli.bluetooth.constant.Command;

/** Tells the other side which link (BLE or SPP) to use (opcode 11). */
public class NotifyCommunicationWayCmd extends CommandWithParamAndResponse<NotifyCommunicationWayParam, CommonResponse> {
    public NotifyCommunicationWayCmd(NotifyCommunicationWayParam param) {
        super(Command.CMD_SWITCH_DEVICE_REQUEST, NotifyCommunicationWayCmd.class.getSimpleName(), param);
    }
}
