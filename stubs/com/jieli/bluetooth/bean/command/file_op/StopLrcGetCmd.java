// Stand-in for the Jieli RCSP SDK class StopLrcGetCmd: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.command.file_op;

import com.jieli.bluetooth.bean.base.CommandWithResponse;
import com.jieli.bluetooth.bean.base.CommonResponse;
import com.jieli.bluetooth.constant.Command;

/** Ends a lyric read (opcode 16); a status other than 0 is a failure. */
public class StopLrcGetCmd extends CommandWithResponse<CommonResponse> {
    public StopLrcGetCmd() {
        super(Command.CMD_STOP_LRC_GET, StopLrcGetCmd.class.getSimpleName());
    }
}
