package app.stats;

import android.content.Context;

import app.upload.PickerViews;
import e2.x_2;
import header.HeaderFields;

/**
 * Follows the "cfgfd" imprint value, the server's header-field config: on a change the allowed
 * header fields are read again. mode is 1 when the zero-packet sender registered it, 0 for the
 * ordinary sender; provider.first must be a Context.
 */
public final class FieldConfigListener implements KeyValueCallback {
    public final PickerViews provider;
    public final int mode;

    public FieldConfigListener(PickerViews provider, int mode) {
        this.provider = provider;
        this.mode = mode;
    }

    @Override
    public void onKeyValue(String key, String value) {
        x_2.i("MobclickRT", "--->>> " + (mode == 1 ? "zero-packet" : "stateful") + " sender: " + key + "=" + value);
        HeaderFields.load((Context) provider.first);
    }
}
