/*
 * Runs after one cast has been sent: it marks that cast finished, then either sends the next id in
 * castList through ArgumentDelegates.sendCast or, after the last id, shows a completion dialog.
 */
package app.jalvomex

import android.content.Context

import app.common.AppHelper

import jp.co.benesse.brabebex.R

import u5.ArgumentDelegates

class JalvoMexNext(
    private val presenter: StudyTimeView,
    private val castId: Long,
    private val index: Int,
    private val castList: List<Long>,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // 送信済みをstatusとして更新
        presenter.repository.finishAllCasts(castId)

        // 次のキャストが存在すればそれを送信、なければ完了表示
        val nextIndex = index + 1
        when {
            // With index 2 and three ids, nextIndex is 3, which equals the size, so the finish
            // dialog is shown and nothing more is sent.
            nextIndex >= castList.size -> {
                val message = context.getString(R.string.msg_send_cast_finish)
                AppHelper.showAlertDialogDefaults(
                    context,
                    R.string.label_action_ok, message, false, presenter.task, 24
                )
            }
            else -> ArgumentDelegates.sendCast(presenter, context, castList, nextIndex)
        }
    }
}
