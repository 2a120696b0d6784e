// Stand-in for com.github.florent37.singledateandtimepicker.widget.WheelMinutePicker (the library
// is not served by any registry): the wheel of minutes, in steps of five as the library's default.
package com.github.florent37.singledateandtimepicker.widget;

import android.content.Context;
import android.util.AttributeSet;

public class WheelMinutePicker extends WheelPicker {
    public static final int STEP_MINUTES_DEFAULT = 5;

    public WheelMinutePicker(Context context) {
        super(context);
    }

    public WheelMinutePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
