/*
 * Turns a raw command response into a typed action result. The reply's status is checked first,
 * then the parser's hasResult flag, and only when both are zero does the parser build the value
 * passed to onSuccess. A failing check becomes a BaseError carrying the command id and goes
 * through onErrCode. Every outcome therefore reaches the wrapped callback's onSuccess or onError.
 */
package com.jieli.bluetooth.interfaces.rcsp.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.interfaces.bluetooth.RcspCommandCallback;

/**
 * RCSP动作回调--自定义实现类
 */
public class CustomRcspActionCallback<T> implements RcspCommandCallback {
    /**
     * May be null; results and errors are then dropped without notice.
     */
    private final OnRcspActionCallback<T> mRcspActionCallback;
    /**
     * May be null; only the status check then runs, and success carries a null result.
     */
    private final IResponseParser<T> mParser;

    public CustomRcspActionCallback(OnRcspActionCallback<T> callback, IResponseParser<T> parser) {
        this.mRcspActionCallback = callback;
        this.mParser = parser;
    }

    @Override
    public void onCommandResponse(BluetoothDevice device, CommandBase cmd) {
        // A null response skips both checks and counts as success, with the null command handed to
        // the parser.
        if (cmd == null) {
            T result = mParser != null ? mParser.obtainResult(device, cmd) : null;
            if (mRcspActionCallback != null) {
                mRcspActionCallback.onSuccess(device, result);
            }
        } else {
            if (cmd.getStatus() != 0) {
                BaseError error = new BaseError();
                error.setSubCode(12296);
                error.setOpCode(cmd.getId());
                error.setMessage("The device response an bad state : [" + cmd.getStatus() + "].");
                onErrCode(device, error);
                return;
            }
            // Without a parser the flag is 0, which counts as no error.
            int hasResultFlag = mParser == null ? 0 : mParser.hasResult(device, cmd);
            if (hasResultFlag != 0) {
                BaseError error = new BaseError();
                error.setSubCode(12296);
                error.setOpCode(cmd.getId());
                error.setMessage("The device response an bad result : [" + hasResultFlag + "].");
                onErrCode(device, error);
                return;
            }
            T result = mParser != null ? mParser.obtainResult(device, cmd) : null;
            if (mRcspActionCallback != null) {
                mRcspActionCallback.onSuccess(device, result);
            }
        }
    }

    @Override
    public void onErrCode(BluetoothDevice device, BaseError error) {
        if (mRcspActionCallback != null) {
            mRcspActionCallback.onError(device, error);
        }
    }
}
