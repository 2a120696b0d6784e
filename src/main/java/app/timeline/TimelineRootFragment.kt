package app.timeline

import android.os.Bundle
import android.view.View
import app.context.ApiUtils
import app.observable.AppUtils
import app.timeline3.ResponseListCallback
import app.timeline3.TimelinePresenter
import timeline.TimelineFragment2

/**
 * The "Same school" timeline page: posts of users of the user's school, newest first, refreshed by
 * a pull and reloaded when the public account (its school) changes.
 */
class TimelineRootFragment : TimelineFragment2() {

    private val presenter by lazy { TimelinePresenter(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        reloadTimeline(0)
    }

    /** Loads the page starting at `offset`; offset 0 replaces the list shown. */
    fun reloadTimeline(offset: Int) {
        ApiUtils.subscribe(
            presenter,
            AppUtils.getRestService().getSameSchoolTimelines(offset),
            ResponseListCallback(presenter, offset, 1)
        )
    }

    override fun onRefresh() {
        super.onRefresh()
        reloadTimeline(0)
    }

    override fun onDestroy() {
        super.onDestroy()
        ApiUtils.dispose(presenter)
    }
}
