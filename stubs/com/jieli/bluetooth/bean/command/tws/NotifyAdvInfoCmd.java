// Stand-in for the Jieli RCSP SDK class NotifyAdvInfoCmd: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.command.tws;

import com.jieli.bluetooth.bean.base.CommandWithParam;
import com.jieli.bluetooth.bean.parameter.NotifyAdvInfoParam;
import com.jieli.bluetooth.constant.Command;

/** The device pushes its ADV broadcast (opcode 194). */
public class NotifyAdvInfoCmd extends CommandWithParam<NotifyAdvInfoParam> {
    public NotifyAdvInfoCmd(NotifyAdvInfoParam param) {
        super(Command.CMD_ADV_DEVICE_NOTIFY, NotifyAdvInfoCmd.class.getSimpleName(), param);
    }
}
