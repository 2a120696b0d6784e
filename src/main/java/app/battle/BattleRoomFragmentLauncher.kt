/*
 * Runs once a CastSessionDTO arrives for a match. It creates a BattleRoomFragment that carries the
 * cast id, the subject, the match id and type, the local player from readyStatus, the given
 * competitor and the bookId. It then commits a fragment transaction that places the new fragment
 * in R.id.container, tagged with its class name.
 */
package app.battle

import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.BattleRoomMemberDTO
import jp.co.calsazo.brabebex.model.CastSessionDTO

class BattleRoomFragmentLauncher(t: WaitingRoomFragment, val matchId: String, val competitor: BattleRoomMemberDTO) :
    Function1<Any, Any> {
    val t = t
    override fun invoke(session: Any): Any {
        val dto = session as CastSessionDTO
        val activity = t.activity()
        val castId = dto.castId
        val subjectId = t.subjectId
        val subjectName = t.subjectName
        val matchType = t.matchType
        // readyStatus must hold a BattleRoomMemberDTO here, or this cast throws.
        val player = t.readyStatus.value as BattleRoomMemberDTO
        val battleRoomFragment = BattleRoomFragment().also {
            it.castId = castId
            it.subjectId = subjectId
            it.subjectName = subjectName
            it.mMatchId = matchId
            it.mMatchType = matchType
            it.mLocalUserInfo = player
            it.mRivalInfo = competitor
            it.mSelectedStampIdx = -1
            it.bookId = t.bookId
        }
        val transaction = androidx.fragment.app.a_2(activity.supportFragmentManager)
        transaction.f(R.id.container, battleRoomFragment, BattleRoomFragment::class.java.name)
        transaction.i()
        return Unit
    }
}
