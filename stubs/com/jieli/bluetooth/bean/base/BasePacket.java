// Stand-in for the Jieli RCSP SDK class BasePacket: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.base;

import java.util.Arrays;

/**
 * One RCSP packet as it goes over the link: type (1 = command, 0 = response), whether the
 * sender wants an answer (1/0), the opcode, the sequence number, the status (responses only), the
 * inner opcode of a data packet (opcode 1) and the parameter bytes.
 */
public class BasePacket {
    private int type;
    private int hasResponse;
    private int opCode;
    private int opCodeSn;
    private int status;
    private int xmOpCode;
    private byte[] paramData;

    public int getType() {
        return type;
    }

    public BasePacket setType(int type) {
        this.type = type;
        return this;
    }

    public int getHasResponse() {
        return hasResponse;
    }

    public BasePacket setHasResponse(int hasResponse) {
        this.hasResponse = hasResponse;
        return this;
    }

    public int getOpCode() {
        return opCode;
    }

    public BasePacket setOpCode(int opCode) {
        this.opCode = opCode;
        return this;
    }

    public int getOpCodeSn() {
        return opCodeSn;
    }

    public BasePacket setOpCodeSn(int opCodeSn) {
        this.opCodeSn = opCodeSn;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public BasePacket setStatus(int status) {
        this.status = status;
        return this;
    }

    public int getXmOpCode() {
        return xmOpCode;
    }

    public BasePacket setXmOpCode(int xmOpCode) {
        this.xmOpCode = xmOpCode;
        return this;
    }

    public byte[] getParamData() {
        return paramData;
    }

    public BasePacket setParamData(byte[] paramData) {
        this.paramData = paramData;
        return this;
    }

    @Override
    public String toString() {
        return "BasePacket{type=" + type + ", hasResponse=" + hasResponse + ", opCode=" + opCode
                + ", opCodeSn=" + opCodeSn + ", status=" + status + ", xmOpCode=" + xmOpCode
                + ", paramData=" + Arrays.toString(paramData) + '}';
    }
}
