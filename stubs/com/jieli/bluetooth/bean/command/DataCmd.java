// Stand-in for the Jieli RCSP SDK class DataCmd: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.command;

import com.jieli.bluetooth.bean.base.CommandWithParam;
import com.jieli.bluetooth.bean.parameter.DataParam;
import com.jieli.bluetooth.constant.Command;

/** A data packet (opcode 1); the parameter holds the inner opcode and the data. */
public class DataCmd extends CommandWithParam<DataParam> {
    public DataCmd(DataParam param) {
        super(Command.CMD_DATA, DataCmd.class.getSimpleName(), param);
    }
}
