/*
 * Holds a MultiLayoutBinding row whose constraint root is both the item view passed to the base
 * class and the click target. Taps reach the listener through a ViewActionListener created with 9
 * and this holder, and the listener must be non-null.
 */
package app.ui.holder;

import androidx.recyclerview.widget.i1_2;

import app.binding.MultiLayoutBinding;
import app.ui.action.ViewActionListener;
import app.ui2.ViewPositionListener;

import kotlin.jvm.internal.Intrinsics;

public final class ClickableItemHolder
extends i1_2 {

    public final MultiLayoutBinding binding;
    public static final int VIEW_TYPE = 0;

    public ClickableItemHolder(MultiLayoutBinding multiLayoutBinding, ViewPositionListener actionListener) {
        super(multiLayoutBinding.getConstraintRoot());
        Intrinsics.checkNotNullParameter(actionListener, "listener");
        this.binding = multiLayoutBinding;
        multiLayoutBinding.getConstraintRoot().setOnClickListener(new ViewActionListener(9, actionListener, this));
    }
}
