package tasks;

import android.widget.Toast;

import com.evvivo.audio.data.response.ResponseCode;

import common.AppConstants;

/**
 * Work posted to the main thread; {@code kind} picks it. Kind 0: the server refused the
 * verification code's type (code 2004), which is shown as a toast.
 */
public final class MainThreadTask implements Runnable {
    public final int kind;

    public MainThreadTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                if (AppConstants.context != null) {
                    Toast.makeText(AppConstants.context,
                            ResponseCode.getCodeString(AppConstants.context, ResponseCode.CODE_TYPE_ERROR),
                            Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }
}
