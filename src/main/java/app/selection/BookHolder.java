/*
 * Book row holder on top of BaseBookHolder that keeps the item binding. The binding's root must be
 * a FrameLayout, and rows of view type -2222 drop the click listener that the base constructor
 * set.
 */
package app.selection;

import android.widget.FrameLayout;

import app.binding.FenviNexItemBinding;

public final class BookHolder extends BaseBookHolder {

    public final FenviNexItemBinding binding;

    public BookHolder(BookListAdapter bookListAdapter, FenviNexItemBinding bookItemBinding, int viewType) {
        super(bookListAdapter, (FrameLayout) bookItemBinding.getRoot());
        binding = bookItemBinding;
        // Items of view type -2222 are not clickable.
        if (viewType == -2222) {
            rootView.setOnClickListener(null);
        }
    }
}
