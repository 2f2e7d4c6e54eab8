/*
 * Handles the settings screen's buttons, selected by the mode fixed at construction. Mode 0 goes
 * back. Modes 1 and 2 open the web screen with a title and a page matched to the UI language. Mode
 * 3 opens the language picker with the current language preselected, and mode 4 asks for
 * confirmation before signing out. The remaining modes open help, media, product, feedback and
 * account screens through ActivityNavigator. The dialogs are owned by the activity and reused, and
 * each is shown only when not already added.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.evvivo.audio.R;
import com.evvivo.audio.ui.AccountManageActivity;
import com.evvivo.audio.ui.FaqListActivity;
import com.evvivo.audio.ui.FeedbackActivity;
import com.evvivo.audio.ui.ProductInfoListActivity;
import com.evvivo.audio.ui.SettingsActivity;
import com.evvivo.audio.ui.VideoListActivity;
import com.evvivo.audio.ui.WebActivity;

import java.util.List;
import java.util.Locale;

import app.callback2.ActivityHolder;
import app.dialogs.MessageDialog;
import app.dialogs.OptionPickerDialog;
import app.listener.ContextHelper;
import app.navigation.ActivityNavigator;

public final class SettingsClickListener implements View.OnClickListener {
    public final int mode;
    public final SettingsActivity activity;

    public SettingsClickListener(final SettingsActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final SettingsActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                activity.finish();
                return;
            }
            case 1: {
                final Intent intent = new Intent(activity, WebActivity.class);
                final Locale locale = ContextHelper.getLocale(activity);
                // A Chinese UI language picks the zh page; every other language gets the en page.
                final String url = Locale.CHINESE.getLanguage().equals(locale.getLanguage())
                        ? "http://app.audio-vendor.example/index.php/home/web/privacy?lang=zh"
                        : "http://app.audio-vendor.example/index.php/home/web/privacy?lang=en";
                intent.putExtra("title", activity.getString(R.string.privacy_policy));
                intent.putExtra("url", url);
                activity.startActivity(intent);
                return;
            }
            case 2: {
                final Intent intent = new Intent(activity, WebActivity.class);
                final Locale locale = ContextHelper.getLocale(activity);
                final String url = Locale.CHINESE.getLanguage().equals(locale.getLanguage())
                        ? "http://app.audio-vendor.example/index.php/home/web/serviceAgree?lang=zh"
                        : "http://app.audio-vendor.example/index.php/home/web/serviceAgree?lang=en";
                // The title and URL extras are passed the same way as in case 1, under the keys
                // "title" and "url".
                intent.putExtra("title", activity.getString(R.string.user_agreement));
                intent.putExtra("url", url);
                activity.startActivity(intent);
                return;
            }
            case 3: {
                final OptionPickerDialog helper = activity.helper;
                // Shown only when the picker is not already added and the activity's resumed flag
                // is set, so a tap arriving while the screen is not resumed does nothing.
                if (!helper.isAdded() && activity.resumed) {
                    final List languageOptions = activity.languageOptions;
                    // When the activity has no option list, the picker keeps whatever options it
                    // already held.
                    if (languageOptions != null) {
                        helper.options = languageOptions;
                    }
                    helper.listener = new com.google.android.material.textfield.i_2(activity, 14);
                    final Locale locale = ContextHelper.getLocale();
                    int defaultPosition;
                    // The preselected position comes from the current locale's language: Chinese
                    // gives 1, English 2, Korean 3, and any other language 0.
                    if (locale.getLanguage().equals(Locale.CHINESE.getLanguage())) {
                        defaultPosition = 1;
                    }
                    else if (locale.getLanguage().equals(Locale.ENGLISH.getLanguage())) {
                        defaultPosition = 2;
                    }
                    else if (locale.getLanguage().equals(Locale.KOREAN.getLanguage())) {
                        defaultPosition = 3;
                    }
                    else {
                        defaultPosition = 0;
                    }
                    helper.defaultPosition = defaultPosition;
                    helper.show(activity.getSupportFragmentManager(), activity.tag);
                }
                return;
            }
            case 4: {
                // Sign out is not done directly. A confirmation dialog is shown, and its callback
                // is an ActivityHolder bound to the activity with 18.
                final String string = activity.getString(R.string.sign_out_tips);
                final ActivityHolder activityHolder = new ActivityHolder(activity, 18);
                final MessageDialog dialog = activity.dialog;
                if (!dialog.isAdded()) {
                    dialog.title = activity.getString(R.string.tips);
                    dialog.message = string;
                    dialog.callback = activityHolder;
                    dialog.show(activity.getSupportFragmentManager(), activity.tag);
                }
                return;
            }
            // Modes 6 to 9 open the FAQ, video, product info and feedback screens in that order.
            case 6:
                ActivityNavigator.start(activity, FaqListActivity.class);
                return;
            case 7:
                ActivityNavigator.start(activity, VideoListActivity.class);
                return;
            case 8:
                ActivityNavigator.start(activity, ProductInfoListActivity.class);
                return;
            case 9:
                ActivityNavigator.start(activity, FeedbackActivity.class);
                return;
            // Mode 5, mode 10 and every other unlisted value open account management.
            default: {
                ActivityNavigator.start(activity, AccountManageActivity.class);
                return;
            }
        }
    }
}
