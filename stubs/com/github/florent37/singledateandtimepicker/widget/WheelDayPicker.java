// Stand-in for com.github.florent37.singledateandtimepicker.widget.WheelDayPicker (the library is
// not served by any registry): the wheel of days, from today for a year, labelled by the day
// formatter.
package com.github.florent37.singledateandtimepicker.widget;

import android.content.Context;
import android.util.AttributeSet;

public class WheelDayPicker extends WheelPicker {
    public WheelDayPicker(Context context) {
        super(context);
    }

    public WheelDayPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
