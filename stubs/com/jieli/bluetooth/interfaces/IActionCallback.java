// Stand-in for the Jieli Bluetooth SDK's IActionCallback: only the members this app calls.
package com.jieli.bluetooth.interfaces;

import com.jieli.bluetooth.bean.base.BaseError;

public interface IActionCallback<T> {
    void onSuccess(T message);

    void onError(BaseError error);
}
