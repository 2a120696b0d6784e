/*
 * Serves as a one-argument callback for WaitingRoomFragment, with the behaviour chosen by type.
 * Type 0 takes a HashMap carrying an invite key and message texts, shows them, resets the
 * countdown to 15, and starts a timer that ticks every second on the main thread into
 * InviteCountDownConsumer. The timer's Disposable is kept in countExec, so the next invite can
 * cancel it. Any other type treats the input as a MatchCOMInfoDTO and posts a match request
 * against a COM member.
 */
package app.battle

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import app.observable.AppUtils
import java.util.HashMap
import java.util.concurrent.TimeUnit
import jp.co.calsazo.brabebex.model.BattleRoomMemberDTO
import jp.co.calsazo.brabebex.model.MatchCOMInfoDTO

class BattleRoomCallback(fragment: WaitingRoomFragment, val type: Int) : Function1<Any, Any> {
    val t = fragment
    override fun invoke(p0: Any): Any {

        return when (type) {

            0 -> {
                val result = p0 as HashMap<*, *>
                t.dialogInvite = result["key"] as String?
                t.binding.tvWaitingMessageTitle.text = result["message_title"] as CharSequence?
                t.binding.tvWaitingMessage.text = result["message_content"] as CharSequence?
                t.inviteCountDown = 15L
                // Disposes the previous timer first, so two timers never decrement inviteCountDown
                // together.
                t.countExec?.dispose()
                // 1秒ごとにカウントダウンする
                val timer = Observable
                    .interval(1L, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                // Timer errors are only printed; the countdown simply stops.
                val observer = timer.subscribe(InviteCountDownConsumer(t), Consumer<Throwable> { it.printStackTrace() })
                t.countExec = observer
                Unit
            }

            // COMの情報で対戦を開始する
            else -> {
                val comUser = p0 as MatchCOMInfoDTO
                // The category is fixed to id 1, with the name and color taken from the first
                // master subject; both are null when that list is empty.
                val member = BattleRoomMemberDTO(
                    memberInfo = comUser.comUserInfo,
                    isCOM = true,
                    categoryId = 1,
                    categoryName = AppUtils.getHttpClientInstance().getMasterSubjects().getOrNull(0)?.categoryName,
                    categoryColor = AppUtils.getHttpClientInstance().getMasterSubjects().getOrNull(0)?.color,
                    totalTime = comUser.comStudyTime
                )
                t.postMatchRequest(comUser.matchId, member)
                Unit
            }
        }
    }
}
