/*
 * Handles a fragment result for one of three owner screens, chosen by kind. Kind 0 copies a newly
 * chosen subject and fenvinex into a clock fragment and its call room. Kind 1 stores a category on
 * a selection fragment and then runs the callback. Any other kind either asks the scan listener
 * for categories or schedules a rescan. The result key is received but never read.
 */
package app.oblelia

import android.os.Bundle
import android.widget.TextView
import app.booking.MultiActionLambda
import app.jalvomex.CastPresenter
import jp.co.calsazo.brabebex.content.castroom.view.CallRoomFragment
import jp.co.calsazo.brabebex.model.CategoryDTO
import jp.co.calsazo.brabebex.model.FenvinexDTO
import app.subject.FenvinexSelectionFragment2
import fenvinex.ui.BarcodeScanFragment
import app.ui2.BaseFragment

/**
 * Fragment result listener shared by several screens; [kind] selects which result is handled.
 */
class SubjectResultHandler(
    val owner: BaseFragment,
    val target: Any?,
    val kind: Int,
) : (String, Bundle) -> Unit {

    /**
     * Each kind assumes its own owner and target types: 0 needs a BaseClockFragment and a TextView
     * or null, 1 a FenvinexSelectionFragment2 and a () -> Unit, and any other a
     * BarcodeScanFragment and a FenvinexDTO. A mismatch throws ClassCastException.
     */
    fun handleResult(bundle: Bundle, s: String) {
        when (kind) {
            0 -> {
                val v = owner as BaseClockFragment
                // This runs before the null check, so even a result without BUNDLE_SUBJECT
                // restores immersive mode.
                BaseFragment.enterImmersiveMode(v)
                val category = bundle.getParcelable<CategoryDTO>("BUNDLE_SUBJECT") ?: return
                // Bundle.getInt returns 0 when the key is absent, and that 0 is then compared with
                // fenvinexId.
                val bookId = bundle.getInt("BUNDLE_FENVINEX")
                // Only react when the subject or the fenvinex actually changed
                if (category.categoryId != v.subjectId || bookId != v.fenvinexId) {
                    // Example: with subjectId 5 and fenvinexId 2, a result of category 5 with
                    // fenvinex 3 passes the check through the fenvinex alone, and all three fields
                    // are reassigned.
                    v.subjectName = category.categoryName
                    v.subjectId = category.categoryId
                    v.fenvinexId = bookId
                    (target as TextView?)?.text = v.subjectName
                    // Skipped when no call room is attached. A CallRoomView that is not a
                    // CallRoomFragment throws ClassCastException.
                    v.callRoomFragment?.run {
                        val name = v.subjectName
                        val id = v.subjectId
                        val fenvinexId = v.fenvinexId
                        val fragment = this as CallRoomFragment
                        fragment.subjectName = name
                        fragment.subjectId = id
                        fragment.bookId = fenvinexId
                        // While state is 1, only the names and ids are updated. In any other state
                        // the cast is requested with the new ids before action 3 is sent and
                        // showSubjectTime is called with null.
                        if (fragment.state != 1) {
                            (fragment.repository as CastPresenter).requestCast(fragment.castId, id, fenvinexId)
                            fragment.sendCastAction(3, null)
                            fragment.showSubjectTime(null)
                        }
                    }
                }
            }

            1 -> {
                val v = owner as FenvinexSelectionFragment2
                // A missing BUNDLE_SUBJECT stores null. The callback runs after the assignment
                // either way.
                v.category = bundle.getParcelable("BUNDLE_SUBJECT")
                (target as () -> Unit)()
            }

            else -> {
                val v = owner as BarcodeScanFragment
                val subjectId = bundle.getInt("BUNDLE_SUBJECT_ID")
                // An absent BUNDLE_SUBJECT_ID also reads as 0, so it leads to a rescan.
                if (subjectId != 0) {
                    val dto = target as FenvinexDTO
                    v.scanListener
                        .requestCategories(
                            dto.bookId,
                            subjectId,
                            MultiActionLambda(3, v, dto),
                        )
                } else {
                    v.scheduleRescan()
                }
            }
        }
    }

    /**
     * The arguments are swapped into handleResult's bundle-first order.
     */
    override fun invoke(p1: String, p2: Bundle) = handleResult(p2, p1)
}
