// Stand-in for Material TextInputLayout: only the members this app calls, on the Android framework.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

/** A vertical layout around one text field; d is that field, set when the EditText is added. */
public class TextInputLayout extends LinearLayout {
    public EditText d;

    public TextInputLayout(Context context) {
        this(context, null);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof EditText) {
            if (d != null) {
                throw new IllegalArgumentException("We already have an EditText, can only have one");
            }
            d = (EditText) child;
        }
        super.addView(child, index, params);
    }
}
