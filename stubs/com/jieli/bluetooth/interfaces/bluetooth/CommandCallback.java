// Stand-in for the Jieli Bluetooth SDK's CommandCallback (the older, device-less command callback).
package com.jieli.bluetooth.interfaces.bluetooth;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;

public interface CommandCallback {
    void onCommandResponse(CommandBase command);

    void onErrCode(BaseError error);
}
