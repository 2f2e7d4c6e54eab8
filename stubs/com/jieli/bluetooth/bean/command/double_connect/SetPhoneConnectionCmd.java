// Stand-in for the Jieli RCSP SDK: the command that links or unlinks another phone, written for this app's dual-connection screen.
package com.jieli.bluetooth.bean.command.double_connect;

import com.jieli.bluetooth.bean.base.BaseParameter;
import com.jieli.bluetooth.bean.base.CommandWithParamAndResponse;
import com.jieli.bluetooth.bean.base.CommonResponse;
import com.jieli.bluetooth.bean.device.double_connect.DeviceBtInfo;
import com.jieli.bluetooth.constant.Command;

/**
 * Asks the earbuds to link (op 1) or unlink (op 0) a phone they know (opcode 50); the answer's
 * status says whether they did. Param: [op][address 6][name length][name].
 */
public class SetPhoneConnectionCmd extends CommandWithParamAndResponse<SetPhoneConnectionCmd.Param, CommonResponse> {

    public SetPhoneConnectionCmd(Param param) {
        super(Command.CMD_SET_PHONE_CONNECTION, SetPhoneConnectionCmd.class.getSimpleName(), param);
    }

    public static class Param extends BaseParameter {
        private final DeviceBtInfo phone;
        private final boolean connect;

        public Param(DeviceBtInfo phone, boolean connect) {
            this.phone = phone;
            this.connect = connect;
        }

        @Override
        public byte[] getParamData() {
            byte[] info = phone.toData();
            byte[] data = new byte[info.length + 1];
            data[0] = (byte) (connect ? 1 : 0);
            System.arraycopy(info, 0, data, 1, info.length);
            return data;
        }
    }
}
