/*
 * Serves the user info screen in two roles. As a selection listener it applies the language chosen
 * in the picker and recreates every open activity. As a picker callback it shows an option list
 * for the picture selector and passes the result back through the given listener.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;

import app.callbacks.PickerCallback;
import app.dialogs.OnSelectionListener;
import app.listener.ContextHelper;
import app.manager.ActivityCallbacks;
import app.support.AppPreferences;
import app.support.OptionItemBinding;
import com.evvivo.audio.R;
import com.evvivo.audio.ui.UserInfoActivity;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.util.ArrayList;
import java.util.Locale;

public final class UserInfoLanguageCallback implements OnSelectionListener, PickerCallback {
    public final UserInfoActivity activity;

    public UserInfoLanguageCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showPicker(Context context, ArrayList items, OnKeyValueResultCallbackListener listener) {
        OptionItemBinding picker = new OptionItemBinding(15);
        picker.context = context;
        picker.items = new ArrayList<>();
        picker.setItems(items);
        // The result listener is wrapped in AppPreferences kind 7 together with this activity.
        // show comes last, after context, items and listener are set.
        picker.listener = new AppPreferences(this.activity, listener, 7, false);
        picker.show();
    }

    @Override
    public void onSelected(int position, String text) {
        Context context = this.activity;
        // Each label is compared with its string in the current language. Locale.CHINESE, ENGLISH
        // and KOREAN have an empty country, so only the language code is set, for example zh.
        if (text.equals(context.getString(R.string.language_chinese))) {
            Locale locale = Locale.CHINESE;
            ContextHelper.setLocale(context, locale.getLanguage(), locale.getCountry());
        }
        if (text.equals(context.getString(R.string.language_english))) {
            Locale locale = Locale.ENGLISH;
            ContextHelper.setLocale(context, locale.getLanguage(), locale.getCountry());
        }
        if (text.equals(context.getString(R.string.language_korean))) {
            Locale locale = Locale.KOREAN;
            ContextHelper.setLocale(context, locale.getLanguage(), locale.getCountry());
        }
        if (text.equals(context.getString(R.string.follow_system))) {
            // Follow system passes an empty language and country. Text that matches no label
            // changes nothing but still recreates the screens.
            ContextHelper.setLocale(context, "", "");
        }
        // Recreate every open activity so the new language takes effect
        ArrayList activities = (ArrayList) ActivityCallbacks.stack.activities;
        // The size is read once before the loop, and recreate on each activity reloads it with the
        // new language.
        int size = activities.size();
        for (int i = 0; i < size; i++) {
            ((Activity) activities.get(i)).recreate();
        }
    }
}
