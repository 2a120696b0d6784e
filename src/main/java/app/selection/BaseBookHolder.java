/*
 * Base holder for selectable book rows. It keeps the adapter and the root view and makes the root
 * clickable through a ClickActionListener built with code 3. bind shows a book's selected flag on
 * the row.
 */
package app.selection;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.action.ClickActionListener;
import app.util.Intrinsics;

import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.model.FenvinexDTO;

public abstract class BaseBookHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = 0;
    public final BookListAdapter adapter;
    public final View rootView;

    public BaseBookHolder(BookListAdapter bookListAdapter, ViewGroup view) {
        super(view);
        adapter = bookListAdapter;
        rootView = view;
        view.setOnClickListener(new ClickActionListener(this, 3));
    }

    public final void bind(FenvinexDTO fenvinexDTO) {
        boolean selected = true;
        Intrinsics.checkParameterIsNotNull(fenvinexDTO, "book");
        View rootView = this.rootView;
        if (!fenvinexDTO.getSelected()) {
            selected = false;
        }
        // The activated state lets state-list drawables on the row draw the selected look.
        rootView.setActivated(selected);
        View findViewById = rootView.findViewById(R.id.checkMark);
        if (findViewById != null) {
            // The check mark, if the layout has one, is VISIBLE (0) for a selected book and
            // INVISIBLE (4) otherwise, so unselected rows keep its space.
            findViewById.setVisibility(fenvinexDTO.getSelected() ? 0 : 4);
        }
    }
}
