package models;

import android.content.Intent;

import com.evvivo.audio.ui.DeviceAddActivity;
import com.evvivo.audio.ui.DeviceSelectActivity;

import app.dialogs.DialogActionListener;
import common.ModelHolder;
import device.DeviceType;

/**
 * Dialog buttons; {@code kind} picks the action. Kind 8: the scan-permission notice of the
 * device-type screen (target that screen, permissions the missing ones, item the chosen model).
 * Confirming asks for the permissions; once granted the add screen opens for that model, as it
 * does when nothing is missing.
 */
public final class OptionItemBinding implements DialogActionListener {
    public final Object target;
    public final Object permissions;
    public final Object item;
    public final int kind;

    public OptionItemBinding(Object target, Object permissions, Object item, int kind) {
        this.target = target;
        this.permissions = permissions;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onConfirm() {
        switch (kind) {
            case 8: {
                DeviceSelectActivity activity = (DeviceSelectActivity) target;
                ModelHolder holder = new ModelHolder(activity);
                holder.setOptions((String[]) permissions);
                holder.showWith(granted -> {
                    if (granted) {
                        Intent intent = new Intent(activity, DeviceAddActivity.class);
                        intent.putExtra("filter_pid", ((DeviceType) item).getPid());
                        activity.startActivityForResult(intent, 1);
                    }
                });
                return;
            }
            default:
                throw new IllegalStateException("OptionItemBinding: kind " + kind + " confirms nothing");
        }
    }

    @Override
    public void onCancel() {
    }
}
