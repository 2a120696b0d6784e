// Stand-in for Material's NavigationBarView (here the real BottomNavigationView) under its renamed
// name; k0 is the item-selected listener that was set on it.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class l_2 extends BottomNavigationView {
    public Object k0;

    public l_2(Context context) {
        super(context);
    }

    public l_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnItemSelectedListener(@Nullable OnItemSelectedListener listener) {
        super.setOnItemSelectedListener(listener);
        k0 = listener;
    }
}
