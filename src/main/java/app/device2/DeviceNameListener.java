/*
 * DeviceListener that passes each updated device's name to the model's name listener, when one is
 * set; list and refresh notifications do nothing.
 */
package app.device2;

import com.evvivo.audio.data.DeviceInfo;

import app.manager.DeviceListener;
import app.model.DeviceModel;
import app.viewmodel.DispatchListener;

import java.util.ArrayList;

public final class DeviceNameListener implements DeviceListener
{
    public final DeviceModel model;

    public DeviceNameListener(DeviceModel model)
    {
        this.model = model;
    }

    @Override
    public final void onDeviceList(ArrayList list)
    {
    }

    @Override
    public final void onDeviceUpdated(DeviceInfo info)
    {
        final String string = info.getDeviceName();

        // The model's field is cast to DispatchListener, so it must hold one or be null.
        DispatchListener listener = (DispatchListener) model.nameListener;
        if (listener == null) return;

        listener.dispatch( string);
    }

    @Override
    public final void onRefresh()
    {
    }
}
