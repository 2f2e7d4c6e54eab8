// Stand-in for the Jieli RCSP SDK class ExternalFlashMsgResponse: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.response;

/** The device's external flash info (opcode 214); the SDK only stores and logs it, so the raw bytes are all it keeps. */
public class ExternalFlashMsgResponse extends com.jieli.bluetooth.bean.base.CommonResponse {
}
