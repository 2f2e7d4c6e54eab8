// Stand-in for Material's MaterialAttributes.resolveBoolean (under the name this app gives it): a theme's boolean attribute.
package res;

import android.content.Context;
import android.util.TypedValue;

public final class ThemeAttrs {
    private ThemeAttrs() {
    }

    /** The boolean that the theme attribute holds, or the default where the theme does not set it. */
    public static boolean resolveBoolean(Context context, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true)
                && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }
}
