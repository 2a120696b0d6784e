/*
 * Keeps references to the views of a LinearLayout-rooted layout: two buttons, two icons, several
 * text views, header and row layouts, seven checkboxes and a nested UserFollowBinding. The
 * constructor assigns each argument to a final field, and getRoot returns the LinearLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import e2.a_2;

public final class FilterOptionsBinding implements a_2 {

    public final LinearLayout rootLayout;
    public final Button applyButton;
    public final Button resetButton;
    public final ImageView filterIcon;
    public final ImageView sortIcon;
    public final TextView titleText;
    public final LinearLayout headerLayout;
    public final RelativeLayout firstRow;
    public final RelativeLayout secondRow;
    /**
     * This is a nested binding rather than a view; it is stored as given and is not rebuilt here.
     */
    public final UserFollowBinding toolbarBinding;
    /**
     * This field is filled from the constructor's rangeLabel argument. The field and the parameter
     * have different names, so search for both when tracing it.
     */
    public final TextView countText;
    public final CheckBox checkOne;
    public final CheckBox checkTwo;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final CheckBox checkThree;
    public final CheckBox checkFour;
    public final CheckBox checkFive;
    public final CheckBox checkSix;
    public final CheckBox checkSeven;

    /**
     * The eleventh argument, a TextView, goes into countText. The checkboxes are not contiguous:
     * labelOne and labelTwo sit between checkTwo and checkThree. Mixing up positions among the
     * CheckBox or TextView arguments still compiles but binds the wrong view.
     */
    public FilterOptionsBinding(LinearLayout rootLayout,Button applyButton,Button resetButton,
            ImageView filterIcon,ImageView sortIcon,TextView titleText,LinearLayout headerLayout,
            RelativeLayout firstRow,RelativeLayout secondRow,UserFollowBinding toolbarBinding,
            TextView rangeLabel,CheckBox checkOne,CheckBox checkTwo,TextView labelOne,
            TextView labelTwo,CheckBox checkThree,CheckBox checkFour,CheckBox checkFive,
            CheckBox checkSix,CheckBox checkSeven) {
        this.rootLayout = rootLayout;
        this.applyButton = applyButton;
        this.resetButton = resetButton;
        this.filterIcon = filterIcon;
        this.sortIcon = sortIcon;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.toolbarBinding = toolbarBinding;
        this.countText = rangeLabel;
        this.checkOne = checkOne;
        this.checkTwo = checkTwo;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.checkThree = checkThree;
        this.checkFour = checkFour;
        this.checkFive = checkFive;
        this.checkSix = checkSix;
        this.checkSeven = checkSeven;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
