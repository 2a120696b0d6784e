/*
 * Holds a MultiLayoutBinding row whose constraint root is passed to the base class, and makes only
 * the title view clickable. Taps there go to the listener through a ViewActionListener created
 * with 10 and this holder. The listener must be non-null.
 */
package app.ui.holder;

import androidx.recyclerview.widget.i1_2;

import app.binding.MultiLayoutBinding;
import app.ui.action.ViewActionListener;
import app.ui2.ViewPositionListener;

import kotlin.jvm.internal.Intrinsics;

public final class ActionItemHolder
extends i1_2 {

    public final MultiLayoutBinding binding;
    public static final int VIEW_TYPE = 0;

    public ActionItemHolder(MultiLayoutBinding multiLayoutBinding, ViewPositionListener actionListener) {
        super(multiLayoutBinding.getConstraintRoot());
        Intrinsics.checkNotNullParameter(actionListener, "listener");
        this.binding = multiLayoutBinding;
        ViewActionListener viewActionListener = new ViewActionListener(10, actionListener, this);
        multiLayoutBinding.titleView.setOnClickListener(viewActionListener);
    }
}
