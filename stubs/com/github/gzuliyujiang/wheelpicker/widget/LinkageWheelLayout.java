// Stand-in for gzuliyujiang's LinkageWheelLayout: three linked wheels and the loading view shown while their data loads.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

public class LinkageWheelLayout extends BaseWheelLayout {
    public final WheelView firstWheelView;
    public final WheelView secondWheelView;
    public final WheelView thirdWheelView;
    /** The loading view. */
    public final ProgressBar h;

    public LinkageWheelLayout(Context context) {
        this(context, null);
    }

    public LinkageWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        firstWheelView = addWheel();
        secondWheelView = addWheel();
        // Unlike the library's layout, this stub adds no label text views beside the wheels.
        thirdWheelView = addWheel();
        h = new ProgressBar(context);
        h.setVisibility(View.GONE);
        addView(h, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
