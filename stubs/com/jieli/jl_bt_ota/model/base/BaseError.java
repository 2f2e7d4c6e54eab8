// Stand-in for the Jieli OTA SDK class BaseError: only the members this app calls, written from its callers.
package com.jieli.jl_bt_ota.model.base;

/** An error of the OTA SDK: a main code, a sub code with the detail, and a message. */
public class BaseError {
    private int code;
    private int subCode;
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

    public String getMessage() {
        return message;
    }

    public BaseError setMessage(String message) {
        this.message = message;
        return this;
    }

    @Override
    public String toString() {
        return "BaseError{code=" + code + ", subCode=" + subCode + ", message='" + message + "'}";
    }
}
