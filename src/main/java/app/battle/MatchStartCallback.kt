/*
 * Type 0 passes a Throwable to t.onError. Any other type sends the cast result list with roomId,
 * resultType and total time, along with callbacks running MatchResultUpdater(t, 0) and
 * MatchStartCallback(t, 0).
 */
package app.battle

class MatchStartCallback(t: BattleResultFragment, val type: Int) : Function1<Any, Any> {

    val t = t
    override fun invoke(p0: Any): Any {
        return when (type) {

            0 -> {
                t.onError(p0 as Throwable)
                Unit
            }

            else -> {
                val items = p0 as List<*>
                val callback1 = MatchResultUpdater(t, 0)
                val callback2 = MatchStartCallback(t, 0)
                t.viewModel.sendCastResult(t.roomId, items, t.resultType,
                    t.mUserInfo.totalTime, tc.a_2 { callback1.invoke() }, tc.l_2 { callback2.invoke(it) })
                Unit
            }
        }


    }
}
