// Stand-in for gzuliyujiang's TimeWheelLayout: wheels of hours, minutes and seconds.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class TimeWheelLayout extends BaseWheelLayout {
    private final WheelView hourWheel;
    private final WheelView minuteWheel;
    private final WheelView secondWheel;

    public TimeWheelLayout(Context context) {
        this(context, null);
    }

    public TimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        hourWheel = addWheel();
        minuteWheel = addWheel();
        secondWheel = addWheel();
        // Fixed lists, 00–23 then 00–59 twice, with no range setting; each starts at 00, so a
        // returned position equals the value.
        hourWheel.setData(range(24));
        minuteWheel.setData(range(60));
        secondWheel.setData(range(60));
    }

    private static List<String> range(int count) {
        List<String> values = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            values.add(i < 10 ? "0" + i : String.valueOf(i));
        }
        return values;
    }

    public int getSelectedHour() {
        return hourWheel.getCurrentPosition();
    }

    public int getSelectedMinute() {
        return minuteWheel.getCurrentPosition();
    }

    public int getSelectedSecond() {
        return secondWheel.getCurrentPosition();
    }
}
