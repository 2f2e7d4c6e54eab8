/*
 * Carries a BaseError. onCallback passes it to BluetoothCallbackManager.notifyError for an
 * IBluetoothCallback when the type is 0, or to BtManagerCallbackHelper.notifyError for an
 * IBluetoothEventListener on any other type.
 */
package com.jieli.bluetooth.tool.callback;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothCallback;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothEventListener;

public final class ErrorCallbackHandler implements CbBasicHelper.ICallbackHandler {
    public final BaseError error;
    public final  int type;

    public  ErrorCallbackHandler(BaseError error, int type){
        this.type = type;
        this.error = error;
    }

    @Override
    public final void onCallback( Object target){
        switch (type){
            case 0: {
                IBluetoothCallback iBluetoothCallback = (IBluetoothCallback)target;
                BluetoothCallbackManager.notifyError(error, iBluetoothCallback);
                break;
            }
            // Every nonzero code, such as 1 or -1, comes here.
            default: {
                IBluetoothEventListener iBluetoothEventListener = (IBluetoothEventListener)target;
                BtManagerCallbackHelper.notifyError(error,  iBluetoothEventListener);
                break;
            }
        }
    }
}
