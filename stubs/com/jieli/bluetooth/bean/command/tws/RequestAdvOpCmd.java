// Stand-in for the Jieli RCSP SDK class RequestAdvOpCmd: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.command.tws;

import com.jieli.bluetooth.bean.base.CommandWithParamAndResponse;
import com.jieli.bluetooth.bean.base.CommonResponse;
import com.jieli.bluetooth.bean.parameter.RequestAdvOpParam;
import com.jieli.bluetooth.constant.Command;

/** The device asks the phone for an operation (opcode 196); the phone answers with status 0. */
public class RequestAdvOpCmd extends CommandWithParamAndResponse<RequestAdvOpParam, CommonResponse> {
    public RequestAdvOpCmd(RequestAdvOpParam param) {
        super(Command.CMD_ADV_DEV_REQUEST_OPERATION, RequestAdvOpCmd.class.getSimpleName(), param);
    }
}
