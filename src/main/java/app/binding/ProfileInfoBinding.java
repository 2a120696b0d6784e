/*
 * Holds a RelativeLayout root, an inner LinearLayout and seven text views as final fields,
 * assigned straight from the constructor in parameter order. getRoot returns the RelativeLayout
 * rather than the inner content layout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import e2.a_2;

public final class ProfileInfoBinding implements a_2 {

    public final RelativeLayout rootLayout;
    public final LinearLayout contentLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView valueText;
    public final TextView footerText;

    /**
     * Nothing here checks the arguments. Callers must pass views in the declared order, because
     * all seven TextView parameters share one type and a swap still compiles.
     */
    public ProfileInfoBinding(RelativeLayout rootLayout, LinearLayout contentLayout,
            TextView titleText, TextView subtitleText, TextView labelOne, TextView labelTwo,
            TextView labelThree, TextView valueText, TextView footerText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.valueText = valueText;
        this.footerText = footerText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
