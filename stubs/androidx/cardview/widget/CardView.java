// Stand-in for AndroidX CardView: only the members this app calls, on the Android framework.
package androidx.cardview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout drawn as a card: a rounded background in the card colour, raised by the card
 * elevation, with the children clipped to the rounded outline. Reads app:cardCornerRadius,
 * app:cardBackgroundColor and app:cardElevation.
 */
public class CardView extends FrameLayout {
    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        float radius = 2 * density;
        float elevation = 2 * density;
        int color = Color.WHITE;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                int attr = attrs.getAttributeNameResource(i);
                if (name == null || attr == 0 || !name.startsWith("card")) {
                    continue;
                }
                TypedArray a = context.obtainStyledAttributes(attrs, new int[] {attr});
                try {
                    switch (name) {
                        case "cardCornerRadius":
                            radius = a.getDimension(0, radius);
                            break;
                        case "cardElevation":
                            elevation = a.getDimension(0, elevation);
                            break;
                        case "cardBackgroundColor":
                            color = a.getColor(0, color);
                            break;
                        default:
                            break;
                    }
                } finally {
                    a.recycle();
                }
            }
        }
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(radius);
        setBackground(background);
        setElevation(elevation);
        setClipToOutline(true);
    }
}
