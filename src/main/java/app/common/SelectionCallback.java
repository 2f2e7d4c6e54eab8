package app.common;

import com.evvivo.audio.ui.FeedbackActivity;

import app.dialogs.OnSelectionListener;
import device.DeviceType;
import screen.FeedbackBinding;

/**
 * Picker result; {@code kind} picks whose. Kind 16: the device model picked on the feedback
 * screen. Its list follows DeviceType.values(), so the position is the model's ordinal.
 */
public final class SelectionCallback implements OnSelectionListener {
    public final Object target;
    public final int kind;

    public SelectionCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSelected(int pos, String data) {
        switch (kind) {
            case 16: {
                FeedbackActivity activity = (FeedbackActivity) target;
                activity.deviceType = DeviceType.values()[pos];
                ((FeedbackBinding) activity.binding).tvDeviceType.setText(data);
                return;
            }
            default:
                throw new IllegalStateException("SelectionCallback: kind " + kind + " selects nothing");
        }
    }
}
