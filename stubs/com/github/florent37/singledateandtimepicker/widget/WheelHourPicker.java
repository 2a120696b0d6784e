// Stand-in for com.github.florent37.singledateandtimepicker.widget.WheelHourPicker (the library is
// not served by any registry): the wheel of hours, 0 to 23 (or 12-hour labels in AM/PM mode).
package com.github.florent37.singledateandtimepicker.widget;

import android.content.Context;
import android.util.AttributeSet;

public class WheelHourPicker extends WheelPicker {
    public WheelHourPicker(Context context) {
        super(context);
    }

    public WheelHourPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
