// Stand-in for the analytics SDK's process check: tells the app's main process from its others.
package store;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import app.upload.CountryDialogBinding;
import app.config.ConfigHolder;

public final class ProcessState {
    private ProcessState() {
    }

    /** For the context the SDK keeps (set by CountryDialogBinding.init). */
    public static boolean isSecondary() {
        return isSecondary((Context) ConfigHolder.instance.context);
    }

    /** True when this process's name is not the package name; an unknown name counts as main. */
    public static boolean isSecondary(Context context) {
        String process = Application.getProcessName();
        if (context == null || TextUtils.isEmpty(process)) {
            return false;
        }
        return !process.equals(context.getPackageName());
    }
}
