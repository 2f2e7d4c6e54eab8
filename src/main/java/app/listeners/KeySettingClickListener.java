/*
 * Maps each button on the key settings screen, by the index fixed at construction, to closing the
 * screen or opening the option dialog for one button gesture.
 */
package app.listeners;

import android.view.View;

import app.device.ButtonAction;
import com.evvivo.audio.ui.KeySettingActivity;

public final class KeySettingClickListener implements View.OnClickListener{

    public final KeySettingActivity keyActivity;
    public final int keyIndex;
    public KeySettingClickListener(KeySettingActivity activity, int index) {
        keyActivity = activity;
        keyIndex = index;
    }
    @Override
    public final void onClick(View v) {
        switch (keyIndex){
            case 0 : keyActivity.finish();break;
            case 1 : keyActivity.showOptionDialog(ButtonAction.DOUBLE_CLICK);break;
            case 2 : keyActivity.showOptionDialog(ButtonAction.TRIPLE_HIT);break;
            // Any index above 2 opens the long-press options.
            default:keyActivity.showOptionDialog(ButtonAction.LONG_PRESS);
        }
    }
}
