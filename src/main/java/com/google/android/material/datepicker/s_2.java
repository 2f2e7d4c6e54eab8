package com.google.android.material.datepicker;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.evvivo.audio.data.response.ProductInfo;
import com.evvivo.audio.ui.WebActivity;


/**
 * Click listener shared by the list screens and dialogs; {@code kind} picks what a click does.
 * Kinds 7 to 10: the back arrow of the feedback list, product list, video list and web screens
 * closes that screen. Kind 11: a feedback history row (no detail screen exists, so nothing opens).
 * Kind 12: a product row opens its instructions page in the web screen. Kinds 13 to 15: the
 * close or cancel button of the country, text and wheel dialogs dismisses the dialog.
 */
public final class s_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object item;

    public s_2(Object target, int kind) {
        this(target, null, kind);
    }

    public s_2(Object target, Object item, int kind) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 7:
            case 8:
            case 9:
            case 10:
                ((Activity) target).finish();
                return;
            case 11:
                return;
            case 12: {
                ProductInfo product = (ProductInfo) item;
                Intent intent = new Intent(view.getContext(), WebActivity.class);
                intent.putExtra("title", product.getName());
                intent.putExtra("url", product.getInstructionsPage());
                view.getContext().startActivity(intent);
                return;
            }
            case 13:
            case 14:
            case 15:
                ((DialogFragment) target).dismiss();
                return;
            default:
                throw new IllegalStateException("s_2: no click action for kind " + kind);
        }
    }
}
