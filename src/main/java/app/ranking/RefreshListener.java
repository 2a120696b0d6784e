/*
 * Answers a swipe-to-refresh on the school book ranking screen by hiding the swipe spinner at once
 * and asking the fragment to load the ranking again with argument 0.
 */
package app.ranking;

import app.binding.FragmentBookRankingBySchoolBinding;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FragmentBookRankingBySchoolBinding binding;
    public final BookRankingBySchoolFragment owner;

    public RefreshListener(FragmentBookRankingBySchoolBinding rankingBinding, BookRankingBySchoolFragment bookRankingBySchoolFragment) {
        this.binding = rankingBinding;
        this.owner = bookRankingBySchoolFragment;
    }

    @Override // SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        FragmentBookRankingBySchoolBinding binding = this.binding;
        BookRankingBySchoolFragment fragment = this.owner;
        // The indicator is cleared before loading starts, so this listener shows no progress for
        // the reload itself.
        binding.swipeRefresh.setRefreshing(false);
        fragment.loadRanking(0);
    }
}
