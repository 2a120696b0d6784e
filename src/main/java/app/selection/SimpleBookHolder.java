/*
 * Ranking-entry row holder. It passes the entry's LinearLayout root to BaseBookHolder, which makes
 * the row clickable and later binds its selection state, and it keeps the binding as a public
 * field.
 */
package app.selection;

import android.widget.LinearLayout;

import app.binding.RankingEntryBinding;

public final class SimpleBookHolder extends BaseBookHolder {

    public final RankingEntryBinding binding;

    public SimpleBookHolder(BookListAdapter bookListAdapter, RankingEntryBinding rankingEntryBinding) {
        super(bookListAdapter, (LinearLayout) rankingEntryBinding.getRoot());
        binding = rankingEntryBinding;
    }
}
