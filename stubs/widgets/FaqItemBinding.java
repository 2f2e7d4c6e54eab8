// Stand-in for an AppCompat edit-text helper (shrunk into widgets as FaqItemBinding): the EditText it helps; the app calls no member.
package widgets;

import android.widget.EditText;

public final class FaqItemBinding {
    public final EditText editText;

    public FaqItemBinding(EditText editText) {
        this.editText = editText;
    }
}
