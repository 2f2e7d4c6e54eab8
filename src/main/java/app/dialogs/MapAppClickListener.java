/*
 * Click handler for MapChooserDialog's buttons. Action 0 only dismisses. Actions 1 and 2, and any
 * other value, each call StringAndIntentHelper.openMap with a different map app package name and
 * the dialog's latitude and longitude, then dismiss.
 */
package app.dialogs;

import android.view.View;

import com.bumptech.glide.StringAndIntentHelper;

public final class MapAppClickListener implements View.OnClickListener {
    public final int action;
    public final MapChooserDialog dialog;

    public MapAppClickListener(MapChooserDialog mapChooserDialog, int i2) {
        this.action = i2;
        this.dialog = mapChooserDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.dialog.dismiss();
                return;
            case 1:
                MapChooserDialog mapChooserDialog = this.dialog;
                // openMap is called before dismiss, so the context is taken before the dialog is
                // asked to close.
                StringAndIntentHelper.openMap(mapChooserDialog.getContext(), "com.autonavi.minimap", mapChooserDialog.latitude, mapChooserDialog.longitude);
                mapChooserDialog.dismiss();
                return;
            case 2:
                MapChooserDialog mapChooserDialog2 = this.dialog;
                StringAndIntentHelper.openMap(mapChooserDialog2.getContext(), "com.baidu.BaiduMap", mapChooserDialog2.latitude, mapChooserDialog2.longitude);
                mapChooserDialog2.dismiss();
                return;
            // default also covers action 3, which MapChooserDialog gives its last map button.
            default:
                MapChooserDialog mapChooserDialog3 = this.dialog;
                StringAndIntentHelper.openMap(mapChooserDialog3.getContext(), "com.tencent.map", mapChooserDialog3.latitude, mapChooserDialog3.longitude);
                mapChooserDialog3.dismiss();
                return;
        }
    }
}
