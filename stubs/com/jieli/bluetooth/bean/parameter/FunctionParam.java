// Stand-in for the Jieli RCSP SDK class FunctionParam: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.parameter;

/**
 * A function call: the function (mode) byte, the command byte within it and extra data; on the
 * wire [function][cmd][extend].
 */
public class FunctionParam extends com.jieli.bluetooth.bean.base.BaseParameter {
    private byte function;
    private byte cmd;
    private byte[] extend;

    public FunctionParam() {
    }

    public FunctionParam(byte function, byte cmd, byte[] extend) {
        this.function = function;
        this.cmd = cmd;
        this.extend = extend;
    }

    public byte getFunction() {
        return function;
    }

    public FunctionParam setFunction(byte function) {
        this.function = function;
        return this;
    }

    public byte getCmd() {
        return cmd;
    }

    public FunctionParam setCmd(byte cmd) {
        this.cmd = cmd;
        return this;
    }

    public byte[] getExtend() {
        return extend;
    }

    public FunctionParam setExtend(byte[] extend) {
        this.extend = extend;
        return this;
    }

    @Override
    public byte[] getParamData() {
        byte[] e = extend == null ? new byte[0] : extend;
        byte[] out = new byte[2 + e.length];
        out[0] = function;
        out[1] = cmd;
        System.arraycopy(e, 0, out, 2, e.length);
        return out;
    }

    @Override
    public String toString() {
        return "FunctionParam{" + "function=" + function + ", " + "cmd=" + cmd + ", " + "extend=" + java.util.Arrays.toString(extend) + "}";
    }
}
