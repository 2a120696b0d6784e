/*
 * Runs one small UI or service action when run() is called, choosing it by the integer kind and
 * using the two captured values as that action's inputs. Each branch casts first and second to the
 * types it needs, so a caller must pair every kind with values of exactly those types, or run()
 * throws ClassCastException. Kinds 0 to 4, 6 to 14, 17 and 19 to 24 do nothing. Kind 16 and any
 * value outside 0 to 28 reach the final branch, which scrolls a form. No state is kept beyond the
 * three constructor values.
 */
package app.dispatch

import android.app.job.JobParameters
import android.app.job.JobService
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.text.Editable
import android.view.Surface
import android.widget.EditText
import android.widget.LinearLayout


import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService

import jp.co.calsazo.brabebex.model.AchievementDTO
import jp.co.calsazo.brabebex.model.home.BattleAchievementBlockDTO
import jp.co.calsazo.brabebex.model.home.HomeBlockDTO

import app.binding.RadioFormBinding
import app.binding.TimeChartBinding
import jp.co.calsazo.brabebex.databinding.DialogQuickShareProgressBinding
import app.chart.PieChartView
import app.home2.HomeFragment
import app.publicprofile.PublicProfileFragment
import app.publicprofile.PublicProfileListAction
import app.context.ApiUtils as RequestRunner
import app.observable.AppUtils
import app.profile2.ListResultObserver

/**
 * Runs one of several deferred actions, selected by [kind], on the two captured values.
 */
class TaskRunner(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {}
            1 -> {}
            2 -> {}
            3 -> {}
            4 -> {}
            5 -> {
                val surface = first as Surface
                val surfaceTexture = second as SurfaceTexture
                // Releases both objects, the Surface first and then the SurfaceTexture.
                surface.release()
                surfaceTexture.release()
            }
            6 -> {}
            7 -> {}
            8 -> {}
            9 -> {}
            10 -> {}
            11 -> {}
            12 -> {}
            13 -> {}
            14 -> {}
            15 -> {
                val target = first as com.bumptech.glide.c_2
                val typeface = second as Typeface
                target.H(typeface)
            }
            17 -> {}
            18 -> {
                val service: JobService = first as JobInfoSchedulerService
                val params = second as JobParameters
                // Passing false to jobFinished reports the job as done and asks the scheduler not
                // to reschedule it.
                service.jobFinished(params, false)
            }
            19 -> {}
            20 -> {}
            21 -> {}
            22 -> {}
            23 -> {}
            24 -> {}
            25 -> {
                val fragment = first as HomeFragment
                val achievements = second as AchievementDTO
                val blocks = fragment.blocks
                val size = blocks.size
                // This is a linear scan for the first battle block. found stays -1 when no such
                // block exists, and the early return then leaves the adapter untouched.
                var index = 0
                var found = -1
                while (index < size) {
                    val blockDto = blocks[index] as HomeBlockDTO
                    // block type 9 is the battle achievement block
                    if (blockDto.blockType == 9) {
                        found = index
                        break
                    }
                    index++
                }
                if (found == -1) return
                // The matching block is cast to the battle DTO and given the new achievements.
                // Only that adapter position is then refreshed.
                val battleBlock = blocks[found] as BattleAchievementBlockDTO
                battleBlock.achievements = achievements
                fragment.adapter.notifyItemChanged(found)
            }
            26 -> {
                val binding = first as TimeChartBinding
                val chart = second as PieChartView
                val container = binding.pieChartLayout
                val linearLayout = container as LinearLayout
                // Pads the left and right sides by a sixth of the container's current width, so a
                // width of 600 px gives 100 px on each side. A width of 0 before layout gives no
                // padding.
                linearLayout.setPadding(
                    (linearLayout.width / 6) as Int,
                    0,
                    (linearLayout.width / 6),
                    0
                )
                linearLayout.addView(chart)
                // After the add, any second child means an older chart is still present, so the
                // child at index 0 is removed. With exactly two children, this leaves only the new
                // chart.
                if (linearLayout.childCount != 1) {
                    linearLayout.removeViewAt(0)
                }
            }
            27 -> {
                val binding = first as DialogQuickShareProgressBinding
                val chart = second as PieChartView
                val container = binding.layoutPieChart
                // Pads by an eighth of the width, so 800 px gives 100 px on each side. The chart
                // is added without removing any earlier children.
                container.setPadding(container.width / 8, 0, container.width / 8, 0)
                container.addView(chart)
            }
            28 -> {
                val text = first as Editable
                val fragment = second as PublicProfileFragment
                // Only non-blank text starts a search. The keyword is read again from the
                // fragment's input field, untrimmed, rather than taken from the passed Editable.
                if (text.trim().length > 0) {
                    val viewModel = fragment.clubAdapterListener
                    val keyword = fragment.binding.inputText.text.toString()
                    val action = PublicProfileListAction(fragment, 1)
                    // Subscribes the club search request with an observer built from the view
                    // model and a list action, both tagged with 1.
                    RequestRunner.subscribe(
                        viewModel,
                        AppUtils.getRestService().searchClubs(keyword),
                        ListResultObserver(viewModel, action, 1)
                    )
                }
            }
            else -> run {
                val binding = first as RadioFormBinding
                val input = second as EditText
                val top = input.getTop()
                // Scrolls the form vertically to the input's top edge, which getTop measures
                // within the input's parent.
                binding.scrollJoinUs.scrollTo(0, top)
            }
        }
    }
}
