package app.ranking;

import app.binding.RankingBinding;

import swiperefresh.RefreshCallback;

public final class RefreshListener implements RefreshCallback {
    public final RankingBinding binding;
    public final BookRankingBySchoolFragment owner;

    public RefreshListener(RankingBinding rankingBinding, BookRankingBySchoolFragment bookRankingBySchoolFragment) {
        this.binding = rankingBinding;
        this.owner = bookRankingBySchoolFragment;
    }

    @Override // swiperefresh.RefreshCallback
    public final void onRefresh() {
        RankingBinding binding = this.binding;
        BookRankingBySchoolFragment fragment = this.owner;
        // The swipe spinner is stopped right away instead of after the reload below finishes.
        binding.swipeRefresh.setRefreshing(false);
        fragment.loadRanking(0);
    }
}
