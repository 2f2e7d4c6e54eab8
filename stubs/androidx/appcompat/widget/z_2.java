// Stand-in for AndroidX AppCompatEditText (kept under its shrunk name z_2), on the Android framework.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** A framework EditText that receives content committed by the input method. */
public class z_2 extends EditText {
    public z_2(Context context) {
        super(context);
    }

    public z_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public z_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
