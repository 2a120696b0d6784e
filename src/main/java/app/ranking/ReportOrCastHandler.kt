/*
 * Handles a result object in one of two ways, fixed by which constructor built the handler. The
 * MyDataFragment constructor gives kind 0: the result, a StatisticDTO, replaces the row at
 * position, data replaces the adapter's matching report, and the row is redrawn. The
 * SubjectSelectionFragment constructor gives kind 1: the result, a CastSessionDTO, opens a
 * PrivateOpenRoomFragment, then selection and screen analytics are logged and the content activity
 * is finished. If the owner, the result or data do not match the kind, a cast throws.
 */
package app.ranking

import app.openroom2.PrivateOpenRoomFragment
import app.subject.FenvinexSelectionFragment2
import app.subject.SubjectSelectionFragment
import app.ui2.BaseFragment
import app.analytics.AnalyticsUtils
import app.util.AnalyticsProvider
import com.evtetec.contentframe.LandsContentActivity
import jp.co.calsazo.brabebex.model.CastSessionDTO
import jp.co.calsazo.brabebex.model.CategoryDTO
import jp.co.calsazo.brabebex.model.DTO
import jp.co.calsazo.brabebex.model.OpenRoomCastingDTO
import jp.co.calsazo.brabebex.model.StatisticDTO
import jp.co.calsazo.brabebex.model.TimeUnitReportDTO

class ReportOrCastHandler private constructor(
    private val kind: Int,
    private val position: Int,
    private val owner: BaseFragment,
    private val data: DTO
) : (Any?) -> Unit {

    // kind 0 refreshes a statistics row; any other kind opens the private room for a cast session
    override fun invoke(o: Any?) = when (kind) {
        0 -> {
            val report = o as StatisticDTO
            val self = owner as MyDataFragment
            // The old row's timeScope is copied onto the new report before it replaces the row, so
            // the scope carries over.
            report.timeScope = self.items[position].timeScope
            self.items[position] = report
            // If timeUnitReports is null, only items is updated before the redraw.
            self.adapter.timeUnitReports?.set(position, data as TimeUnitReportDTO)
            self.adapter.notifyItemChanged(position)
        }
        else -> {
            val session = o as CastSessionDTO
            val self = owner as SubjectSelectionFragment
            // contentActivity is the activity that startLands uses and that is finished at the end.
            val activity = self.contentActivity
            val category = data as CategoryDTO
            val fragment = PrivateOpenRoomFragment()
            fragment.castId = session.castId
            fragment.subjectId = category.categoryId
            fragment.subjectName = category.categoryName
            // In this path, position carries the book id.
            fragment.bookId = position
            // A missing room or host id becomes 0.
            fragment.mOpenRoomDTO = OpenRoomCastingDTO(session.roomId ?: 0, session.hostUserId ?: 0)
            LandsContentActivity.startLands(activity, fragment)
            FenvinexSelectionFragment2.logSelection(category.categoryName, position, self.fenvinex?.bookTitle)
            // Room types 1 to 4 each have a screen name, and any other type logs an empty one.
            val assistive = when (self.roomType) {
                1 -> "3-3-1_中学生/高校生ルーム"
                2 -> "3-3-2_志望校ルーム"
                3 -> "3-3-5_限定公開ルーム"
                4 -> "3-3-3_公開ルーム"
                else -> ""
            }
            self.activity?.let {
                val analytics = AnalyticsProvider.firebaseAnalytics()
                val params = AnalyticsUtils.createBundle("screen_name", assistive)
                AnalyticsUtils.logScreen(it, params, "screen_class", analytics, "screen_view", params)
            }
            // The activity is finished only after startLands has been called and the events have
            // been logged.
            self.contentActivity.finish()
        }
    }

    constructor(
        owner: MyDataFragment,
        position: Int,
        data: TimeUnitReportDTO
    ) : this(
        0,
        position,
        owner,
        data
    )

    constructor(
        owner: SubjectSelectionFragment,
        data: CategoryDTO,
        position: Int
    ) : this(
        kind = 1,
        position = position,
        owner = owner,
        data = data
    )
}
