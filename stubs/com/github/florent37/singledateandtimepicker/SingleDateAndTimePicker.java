// Stand-in for com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker (the library
// is not served by any registry): a date-and-time picker made of Android NumberPicker wheels for
// day, hour and minute, laid out as the library does (a FrameLayout holding a row of wheels), in a
// chosen time zone and locale, telling listeners the chosen date.
package com.github.florent37.singledateandtimepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.github.florent37.singledateandtimepicker.widget.DateWithLabel;
import com.github.florent37.singledateandtimepicker.widget.WheelDayPicker;
import com.github.florent37.singledateandtimepicker.widget.WheelHourPicker;
import com.github.florent37.singledateandtimepicker.widget.WheelMinutePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Builds three NumberPicker wheels: days, hours, and minutes in five-minute steps. relabel
 * rebuilds their labels whenever the time zone, locale, day format, year display, today label or
 * AM/PM mode is set. getDate rebuilds the chosen instant from firstDay plus the wheel positions. A
 * value change that NumberPicker reports runs dateChanged, which tells a copy of the listener
 * list. The day span is always 365 days, starting at today's midnight.
 */
public class SingleDateAndTimePicker extends LinearLayout {
    public interface OnDateChangedListener {
        void onDateChanged(String displayed, Date date);
    }

    private static final int DAYS = 365;

    private final WheelDayPicker dayPicker;
    private final WheelHourPicker hourPicker;
    private final WheelMinutePicker minutePicker;
    private final List<OnDateChangedListener> listeners = new ArrayList<>();
    private TimeZone timeZone = TimeZone.getDefault();
    private Locale locale = Locale.getDefault();
    private SimpleDateFormat dayFormatter;
    private boolean isAmPm;
    private boolean displayYears;
    /** Shown on the day wheel in place of today's date, when set. */
    private DateWithLabel todayText;
    /** Midnight of the first day on the day wheel. */
    private long firstDay;

    public SingleDateAndTimePicker(Context context) {
        this(context, null);
    }

    public SingleDateAndTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        FrameLayout frame = new FrameLayout(context);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(HORIZONTAL);
        dayPicker = new WheelDayPicker(context);
        hourPicker = new WheelHourPicker(context);
        minutePicker = new WheelMinutePicker(context);
        LinearLayout.LayoutParams dayParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 2f);
        LinearLayout.LayoutParams timeParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        wheels.addView(dayPicker, dayParams);
        wheels.addView(hourPicker, timeParams);
        wheels.addView(minutePicker, new LinearLayout.LayoutParams(timeParams));
        frame.addView(wheels, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(frame, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        Runnable changed = this::dateChanged;
        dayPicker.setOnChanged(changed);
        hourPicker.setOnChanged(changed);
        minutePicker.setOnChanged(changed);
        Date now = new Date();
        relabel();
        setDefaultDate(now);
    }

    private Calendar calendar() {
        return Calendar.getInstance(timeZone, locale);
    }

    private SimpleDateFormat formatter() {
        SimpleDateFormat format = dayFormatter != null ? (SimpleDateFormat) dayFormatter.clone()
                : new SimpleDateFormat(displayYears ? "yyyy EEE d MMM" : "EEE d MMM", locale);
        format.setTimeZone(timeZone);
        return format;
    }

    /** Rebuilds the labels of the wheels for the time zone, locale and formats now set. */
    private void relabel() {
        // firstDay is 0 only before the first relabel and after setTimeZone clears it, so the old
        // choice is read back from the wheels only once a first day exists.
        Date chosen = firstDay == 0 ? new Date() : getDate();
        Calendar cal = calendar();
        cal.setTime(new Date());
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        firstDay = cal.getTimeInMillis();
        SimpleDateFormat format = formatter();
        List<String> days = new ArrayList<>();
        for (int i = 0; i < DAYS; i++) {
            days.add(i == 0 && todayText != null ? todayText.label : format.format(cal.getTime()));
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        dayPicker.setLabels(days);
        List<String> hours = new ArrayList<>();
        for (int h = 0; h < 24; h++) {
            hours.add(isAmPm ? ((h % 12 == 0 ? 12 : h % 12) + (h < 12 ? " AM" : " PM")) : String.format(Locale.US, "%02d", h));
        }
        hourPicker.setLabels(hours);
        List<String> minutes = new ArrayList<>();
        for (int m = 0; m < 60; m += WheelMinutePicker.STEP_MINUTES_DEFAULT) {
            minutes.add(String.format(Locale.US, "%02d", m));
        }
        minutePicker.setLabels(minutes);
        select(chosen);
    }

    private void select(Date date) {
        Calendar cal = calendar();
        cal.setTime(date);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        Calendar first = calendar();
        first.setTimeInMillis(firstDay);
        int dayIndex = 0;
        while (first.before(cal) && dayIndex < DAYS - 1) {
            first.add(Calendar.DAY_OF_MONTH, 1);
            dayIndex++;
        }
        dayPicker.setSelectedItemPosition(dayIndex);
        hourPicker.setSelectedItemPosition(hour);
        // A minute off the five-minute step is rounded down: minute 7 selects index 1, which
        // getDate reads back as minute 5.
        minutePicker.setSelectedItemPosition(minute / WheelMinutePicker.STEP_MINUTES_DEFAULT);
    }

    /** The date the wheels show, in the picker's time zone. */
    public Date getDate() {
        Calendar cal = calendar();
        cal.setTimeInMillis(firstDay);
        cal.add(Calendar.DAY_OF_MONTH, dayPicker.getCurrentItemPosition());
        cal.set(Calendar.HOUR_OF_DAY, hourPicker.getCurrentItemPosition());
        cal.set(Calendar.MINUTE, minutePicker.getCurrentItemPosition() * WheelMinutePicker.STEP_MINUTES_DEFAULT);
        return cal.getTime();
    }

    private void dateChanged() {
        Date date = getDate();
        String displayed = formatter().format(date) + " "
                + hourPicker.getDisplayedValues()[hourPicker.getValue()] + ":"
                + minutePicker.getDisplayedValues()[minutePicker.getValue()];
        for (OnDateChangedListener listener : new ArrayList<>(listeners)) {
            listener.onDateChanged(displayed, date);
        }
    }

    public void addOnDateChangedListener(OnDateChangedListener listener) {
        listeners.add(listener);
    }

    public void removeOnDateChangedListener(OnDateChangedListener listener) {
        listeners.remove(listener);
    }

    public void setDayFormatter(SimpleDateFormat formatter) {
        this.dayFormatter = formatter;
        relabel();
    }

    public void setCustomLocale(Locale locale) {
        this.locale = locale;
        relabel();
    }

    public void setTimeZone(TimeZone timeZone) {
        Date chosen = getDate();
        this.timeZone = timeZone;
        firstDay = 0;
        relabel();
        select(chosen);
    }

    public void setDisplayYears(boolean displayYears) {
        this.displayYears = displayYears;
        relabel();
    }

    public void setTodayText(DateWithLabel todayText) {
        this.todayText = todayText;
        relabel();
    }

    public void setIsAmPm(boolean isAmPm) {
        this.isAmPm = isAmPm;
        relabel();
    }

    /** Shows this date on the wheels, without telling the listeners. */
    public void setDefaultDate(Date date) {
        if (date != null) {
            select(date);
        }
    }
}
