// Stand-in for Material's MaterialAttributes.resolveOrThrow (under the name this app gives it): a theme attribute's value.
package theme;

import android.content.Context;
import android.util.TypedValue;

public final class AttrResolver {
    private AttrResolver() {
    }

    /** The value of the theme attribute; throws when the theme does not set it. */
    public static TypedValue resolve(Context context, String component, int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException(String.format(
                    "%1$s requires a value for the %2$s attribute to be set in your app theme.",
                    component, context.getResources().getResourceName(attr)));
        }
        return value;
    }
}
