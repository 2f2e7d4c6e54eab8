// Stand-in for the Jieli RCSP SDK class BaseError: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.base;

/**
 * An error of the RCSP SDK: a main code (the error class, 3 = command or data error), a sub code
 * (the detail the callers compare, e.g. 4097 parameter error, 12290 send failed, 12293 parse
 * error), the opcode of the command concerned and a message.
 */
public class BaseError {
    private int code;
    private int subCode;
    private int opCode = -1;
    private String message;

    public BaseError() {
    }

    public BaseError(int subCode, String message) {
        this.subCode = subCode;
        this.message = message;
    }

    public BaseError(int code, int subCode, String message) {
        this.code = code;
        this.subCode = subCode;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public BaseError setCode(int code) {
        this.code = code;
        return this;
    }

    public int getSubCode() {
        return subCode;
    }

    public BaseError setSubCode(int subCode) {
        this.subCode = subCode;
        return this;
    }

    public int getOpCode() {
        return opCode;
    }

    public BaseError setOpCode(int opCode) {
        this.opCode = opCode;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public BaseError setMessage(String message) {
        this.message = message;
        return this;
    }

    @Override
    public String toString() {
        return "BaseError{code=" + code + ", subCode=" + subCode + ", opCode=" + opCode
                + ", message='" + message + "'}";
    }
}
