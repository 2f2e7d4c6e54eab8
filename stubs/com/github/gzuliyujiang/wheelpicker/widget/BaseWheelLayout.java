// Stand-in for gzuliyujiang's BaseWheelLayout: a row of WheelViews that share one style.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseWheelLayout extends LinearLayout {
    private final List<WheelView> wheels = new ArrayList<>();
    private boolean indicatorEnabled = true;

    protected BaseWheelLayout(Context context, AttributeSet attrs) {
        // This stub reads no style attributes from XML, unlike the library, which applies them to
        // its wheels; only the setters below style the wheels.
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Adds a wheel that takes an equal share of the width. */
    protected final WheelView addWheel() {
        WheelView wheel = new WheelView(getContext());
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        wheels.add(wheel);
        return wheel;
    }

    /** Whether a line is drawn above and below the selected row; this stand-in draws none. */
    public void setIndicatorEnabled(boolean enabled) {
        this.indicatorEnabled = enabled;
    }

    public void setCurtainEnabled(boolean enabled) {
        for (WheelView wheel : wheels) {
            wheel.setCurtainEnabled(enabled);
        }
    }

    public void setAtmosphericEnabled(boolean enabled) {
        for (WheelView wheel : wheels) {
            wheel.setAtmosphericEnabled(enabled);
        }
    }

    public void setCurtainColor(int color) {
        for (WheelView wheel : wheels) {
            wheel.setCurtainColor(color);
        }
    }

    public void setCurtainCorner(int corner) {
        for (WheelView wheel : wheels) {
            wheel.setCurtainCorner(corner);
        }
    }

    public void setCurtainRadius(float radius) {
        for (WheelView wheel : wheels) {
            wheel.setCurtainRadius(radius);
        }
    }

    public void setVisibleItemCount(int count) {
        for (WheelView wheel : wheels) {
            wheel.setVisibleItemCount(count);
        }
    }

    public void setSelectedTextBold(boolean bold) {
        for (WheelView wheel : wheels) {
            wheel.setSelectedTextBold(bold);
        }
    }

    public void setSelectedTextColor(int color) {
        for (WheelView wheel : wheels) {
            wheel.setSelectedTextColor(color);
        }
    }

    public void setTextColor(int color) {
        for (WheelView wheel : wheels) {
            wheel.setTextColor(color);
        }
    }

    public void setSelectedTextSize(float size) {
        for (WheelView wheel : wheels) {
            wheel.setSelectedTextSize(size);
        }
    }

    public void setTextSize(float size) {
        for (WheelView wheel : wheels) {
            wheel.setTextSize(size);
        }
    }
}
