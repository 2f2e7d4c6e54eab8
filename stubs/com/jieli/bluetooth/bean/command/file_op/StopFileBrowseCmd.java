// Stand-in for the Jieli RCSP SDK class StopFileBrowseCmd: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.command.file_op;

import com.jieli.bluetooth.bean.base.CommandWithParamAndResponse;
import com.jieli.bluetooth.bean.base.CommonResponse;
import com.jieli.bluetooth.bean.parameter.StopFileBrowseParam;
import com.jieli.bluetooth.constant.Command;

/** The device ends a file read (opcode 13) and says why. */
public class StopFileBrowseCmd extends CommandWithParamAndResponse<StopFileBrowseParam, CommonResponse> {
    public StopFileBrowseCmd(StopFileBrowseParam param) {
        super(Command.CMD_STOP_FILE_BROWSE, StopFileBrowseCmd.class.getSimpleName(), param);
    }
}
