// Stand-in for com.github.florent37.singledateandtimepicker.widget.DateWithLabel (the library is
// not served by any registry): a date together with the text the day wheel shows for it.
package com.github.florent37.singledateandtimepicker.widget;

import java.util.Date;

public class DateWithLabel {
    public final String label;
    public final Date date;

    public DateWithLabel(String label, Date date) {
        this.label = label;
        this.date = date;
    }
}
