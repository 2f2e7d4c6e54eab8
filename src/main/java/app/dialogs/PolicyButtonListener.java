/*
 * Click handler for the two buttons of PolicyDialog; the action code given at construction picks
 * the branch. Agreeing dismisses the dialog and stores is_agree_policy as true. It then starts SDK
 * initialisation on the splash activity, schedules its skip runnable and plays the splash GIF
 * once. Declining dismisses the dialog and finishes the splash activity. Both paths need host set
 * on the dialog with a SplashActivity as its target; with no host only the dismiss happens.
 */
package app.dialogs;

import android.content.SharedPreferences;
import android.view.View;

import com.evvivo.audio.R;
import com.evvivo.audio.ui.SplashActivity;

import app.upload.AppPreferences;

import app.dispatch.CallbackAdapter;

import pl.droidsonroids.gif.GifDrawable;

import app.ui.binding.SplashBinding;

import java.io.IOException;

// Handles both policy buttons: action 0 is "agree", any other is "disagree"
public final class PolicyButtonListener implements View.OnClickListener {
    public final int action;
    public final PolicyDialog dialog;

    public PolicyButtonListener(PolicyDialog policyDialog, int action) {
        this.action = action;
        this.dialog = policyDialog;
    }

    @Override
    public final void onClick(View view) {
        int which = this.action;
        PolicyDialog policyDialog = this.dialog;
        switch (which) {
            case 0:
                policyDialog.dismiss();
                CallbackAdapter callbackAdapter = policyDialog.host;
                if (callbackAdapter != null) {
                    // apply updates the in-memory preferences at once and writes to disk
                    // asynchronously.
                    AppPreferences companion = AppPreferences.getInstance();
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) companion.editor;
                    editor.putBoolean("is_agree_policy", true);
                    editor.apply();
                    SplashActivity splashActivity = (SplashActivity) callbackAdapter.target;
                    splashActivity.initSdks();
                    // The delay is 2500 ms; the skip runnable then runs through the splash
                    // activity's handler.
                    splashActivity.handler.postDelayed(splashActivity.skipSplashRunnable, 2500L);
                    try {
                        GifDrawable drawable = new GifDrawable(splashActivity.getResources(), R.drawable.splash_gif);
                        // A loop count of 1 plays the animation once instead of repeating it.
                        drawable.setLoopCount(1);
                        ((SplashBinding) splashActivity.binding).ivSplash.setImageDrawable(drawable);
                        return;
                    } catch (IOException e) {
                        // A failure to read the GIF resource is rethrown unchecked and propagates
                        // out of onClick.
                        throw new RuntimeException(e);
                    }
                } else {
                    return;
                }
            default:
                policyDialog.dismiss();
                CallbackAdapter callbackAdapter2 = policyDialog.host;
                if (callbackAdapter2 != null) {
                    ((SplashActivity) callbackAdapter2.target).finish();
                    return;
                }
                return;
        }
    }
}
