package app.ranking;

import app.binding.FragmentBookRankingBySchoolBinding;

import swiperefresh.RefreshCallback;

public final class RefreshListener implements RefreshCallback {
    public final FragmentBookRankingBySchoolBinding binding;
    public final BookRankingBySchoolFragment owner;

    public RefreshListener(FragmentBookRankingBySchoolBinding rankingBinding, BookRankingBySchoolFragment bookRankingBySchoolFragment) {
        this.binding = rankingBinding;
        this.owner = bookRankingBySchoolFragment;
    }

    @Override // swiperefresh.RefreshCallback
    public final void onRefresh() {
        FragmentBookRankingBySchoolBinding binding = this.binding;
        BookRankingBySchoolFragment fragment = this.owner;
        // The swipe spinner is stopped right away instead of after the reload below finishes.
        binding.swipeRefresh.setRefreshing(false);
        fragment.loadRanking(0);
    }
}
