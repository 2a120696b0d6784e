/*
 * Shows a list of match results fetched from the REST service, with pull-to-refresh and a tap that
 * opens a member profile dialog. loadHistory sends a request with cursor, and the onLoaded
 * callback replaces the shared matches list and notifies the adapter. The adapter was built over
 * that same list, so it sees the new rows without being replaced. onViewCreated wires the list,
 * scroll listener and refresh gesture, then starts the first load.
 */
package app.battle

import android.os.Bundle
import android.view.View
import app.adapter.MatchHistoryAdapter
import app.api.ApiClient
import app.common.AppHelper
import app.context.ApiUtils
import app.observable.AppUtils
import app.openroom2.MemberProfileDialog
import app.ui.PagingScrollListener
import app.ui2.BaseFragment
import app.ui2.ContentDisplay
import app.ui2.ViewPositionListener
import app.ui2.setUpToolbar
import com.bumptech.glide.d_2
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.MatchHistoryDataDTO
import jp.co.calsazo.brabebex.model.MatchResultDTO
import match.MatchCallback
import match.MatchPresenter

class HistoryFragment :
    BaseFragment(R.layout.fragment_match_history),
    ContentDisplay,
    ViewPositionListener{
    val binding by d_2.k0(this, MatchHistoryBinder)
    var cursor: String? = null
    private val viewModel = MatchPresenter(this)
    /**
     * Shared by reference with adapter and read by onItemClick, so it is changed in place (clear,
     * then addAll) and positions in the list match positions in matches.
     */
    private val matches = arrayListOf<MatchResultDTO>()
    private val adapter = MatchHistoryAdapter(matches, this)
    private var refreshEnabled = true
    private val itemDecoration = PagingScrollListener(this, 8)

    /**
     * Fetched rows replace the contents of matches.
     */
    fun loadHistory() {
        // When refreshEnabled is false, both the first load and the pull-to-refresh gesture do
        // nothing.
        if (!refreshEnabled) {
            return
        }
        val onLoaded: (MatchHistoryDataDTO) -> Unit = { history ->
            matches.clear()
            matches.addAll(history.histories)
            adapter.notifyDataSetChanged()
        }
        // The request goes out with the current cursor, which is null unless it was set from
        // outside.
        ApiUtils.subscribe(viewModel, AppUtils.getRestService().getMatchHistory(cursor),
            MatchCallback(viewModel, onLoaded, 0))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar(binding.toolbar, getString(R.string.study_match_history))
        itemDecoration.threshold = 10
        binding.matchHistoryList.apply {
            adapter = this@HistoryFragment.adapter
            addOnScrollListener(itemDecoration)
        }
        binding.swipeRefresh.setOnRefreshListener {
            // The spinner is cleared as soon as the gesture fires, not when the request completes.
            binding.swipeRefresh.isRefreshing = false
            loadHistory()
        }
        loadHistory()
    }

    override fun onItemClick(view: View?, position: Int) {
        val dialog =
            AppHelper.createSearchRequestDefaults(null, matches[position].userId ?: 0, -1, true, 8)
        dialog.show(parentFragmentManager, MemberProfileDialog::class.java.canonicalName)
    }

}
