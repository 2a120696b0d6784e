package i;

import android.content.Context;

/** Stands in for AppCompat's MenuBuilder (androidx.appcompat.view.menu.MenuBuilder): it is one. */
public class p_2 extends androidx.appcompat.view.menu.MenuBuilder {
    public p_2(Context context) {
        super(context);
    }
}
