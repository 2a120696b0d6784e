// Stand-in for com.github.florent37.singledateandtimepicker.widget.WheelPicker (the library is not
// served by any registry): one wheel of the date-and-time picker, built on Android's NumberPicker,
// showing labelled values and telling its picker when the choice changes.
package com.github.florent37.singledateandtimepicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import java.util.List;

public abstract class WheelPicker extends NumberPicker {
    public static final int ALIGN_CENTER = 0;
    public static final int ALIGN_LEFT = 1;
    public static final int ALIGN_RIGHT = 2;

    private int itemAlign = ALIGN_CENTER;
    private Runnable onChanged;

    protected WheelPicker(Context context) {
        this(context, null);
    }

    protected WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (onChanged != null) {
                onChanged.run();
            }
        });
    }

    /** Shows these labels, keeping the chosen index where it still fits. */
    public void setLabels(List<String> labels) {
        int keep = Math.min(getValue(), labels.size() - 1);
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(labels.size() - 1);
        setDisplayedValues(labels.toArray(new String[0]));
        setValue(Math.max(keep, 0));
    }

    public void setOnChanged(Runnable onChanged) {
        this.onChanged = onChanged;
    }

    public int getCurrentItemPosition() {
        return getValue();
    }

    public void setSelectedItemPosition(int position) {
        setValue(Math.max(getMinValue(), Math.min(getMaxValue(), position)));
    }

    public int getItemAlign() {
        return itemAlign;
    }

    /** Aligns the wheel's text: ALIGN_CENTER, ALIGN_LEFT or ALIGN_RIGHT. */
    public void setItemAlign(int align) {
        this.itemAlign = align;
        int gravity = align == ALIGN_LEFT ? Gravity.START | Gravity.CENTER_VERTICAL
                : align == ALIGN_RIGHT ? Gravity.END | Gravity.CENTER_VERTICAL : Gravity.CENTER;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof EditText) {
                ((EditText) child).setGravity(gravity);
            }
        }
        invalidate();
    }
}
