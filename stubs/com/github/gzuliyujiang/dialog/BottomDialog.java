// Stand-in for gzuliyujiang's BottomDialog, on the DialogFragment stand-in: a dialog at the bottom of the screen built from a() then set up by c() and b().
package com.github.gzuliyujiang.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

public abstract class BottomDialog extends DialogFragment {
    /** The content view that a() made. */
    protected View a;

    protected BottomDialog() {
    }

    /** Makes the content view. */
    protected abstract View a();

    /** Fills in the data, after c(). */
    protected abstract void b();

    /** Finds and sets up the views of the content, after a(). */
    protected abstract void c();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContextOrActivity());
        a = a();
        dialog.setContentView(a);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        c();
        b();
        return dialog;
    }

    private android.content.Context requireContextOrActivity() {
        android.content.Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("BottomDialog " + this + " is not attached to a context.");
        }
        return context;
    }
}
