// Stand-in for Material Chip: only the members this app calls, on the Android framework.
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;

/**
 * A checkable chip. Its own check listener forwards every change to onCheckedChangeListenerInternal,
 * the listener a chip group sets to keep one chip checked.
 */
public class Chip extends CheckBox {
    public CompoundButton.OnCheckedChangeListener onCheckedChangeListenerInternal;

    public Chip(Context context) {
        this(context, null);
    }

    public Chip(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.checkboxStyle);
    }

    public Chip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setOnCheckedChangeListener((button, checked) -> {
            CompoundButton.OnCheckedChangeListener listener = onCheckedChangeListenerInternal;
            if (listener != null) {
                listener.onCheckedChanged(button, checked);
            }
        });
    }
}
