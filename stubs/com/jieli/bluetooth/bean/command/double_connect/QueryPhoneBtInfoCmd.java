// Stand-in for the Jieli RCSP SDK class QueryPhoneBtInfoCmd: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.command.double_connect;

import com.jieli.bluetooth.bean.base.BaseParameter;
import com.jieli.bluetooth.bean.base.CommandWithParamAndResponse;
import com.jieli.bluetooth.bean.base.CommonResponse;
import com.jieli.bluetooth.bean.device.double_connect.ConnectedBtInfo;
import com.jieli.bluetooth.bean.device.double_connect.DeviceBtInfo;
import com.jieli.bluetooth.constant.Command;

/**
 * The phones connected to the earbuds (opcode 49). The phone sends it with a {@link QueryParam}
 * (its own address and name) and the answer is a {@link Response}; the device also pushes it with
 * a {@link NotifyParam} when the list changes.
 */
public class QueryPhoneBtInfoCmd extends CommandWithParamAndResponse<BaseParameter, QueryPhoneBtInfoCmd.Response> {

    public QueryPhoneBtInfoCmd(BaseParameter param) {
        super(Command.CMD_QUERY_CONNECTED_PHONE_BT_INFO, QueryPhoneBtInfoCmd.class.getSimpleName(), param);
    }

    /** The phone that asks: [address 6][name length][name]. */
    public static class QueryParam extends BaseParameter {
        private final DeviceBtInfo deviceBtInfo;

        public QueryParam(DeviceBtInfo deviceBtInfo) {
            this.deviceBtInfo = deviceBtInfo;
        }

        public DeviceBtInfo getDeviceBtInfo() {
            return deviceBtInfo;
        }

        @Override
        public byte[] getParamData() {
            return deviceBtInfo == null ? new byte[0] : deviceBtInfo.toData();
        }
    }

    /** The list the device pushes. */
    public static class NotifyParam extends BaseParameter {
        private final ConnectedBtInfo connectedBtInfo;

        public NotifyParam(ConnectedBtInfo connectedBtInfo) {
            this.connectedBtInfo = connectedBtInfo;
        }

        public ConnectedBtInfo getConnectedBtInfo() {
            return connectedBtInfo;
        }
    }

    /** The list in the answer to a query. */
    public static class Response extends CommonResponse {
        private final ConnectedBtInfo connectedBtInfo;

        public Response(ConnectedBtInfo connectedBtInfo) {
            this.connectedBtInfo = connectedBtInfo;
        }

        public ConnectedBtInfo getConnectedBtInfo() {
            return connectedBtInfo;
        }
    }
}
