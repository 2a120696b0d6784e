/*
 * Wraps a WaitingRoomFragment action as a no-argument function, with the behaviour chosen by the
 * integer type given at construction. For type 3, invoke builds and returns a BattleRoomMemberDTO
 * for the local player from the stored public account, the saved subject matching the fragment's
 * subjectId, and the achievement win counts. For every other type, invoke calls runAction on the
 * fragment and returns its Unit result.
 */
package app.battle

import app.observable.AppUtils
import jp.co.calsazo.brabebex.model.BattleRoomMemberDTO
import jp.co.calsazo.brabebex.model.PublicAccountDTO

class BattleResultAction(fragment: WaitingRoomFragment, val type: Int) : Function0<Any> {
    val t = fragment

    fun runAction() {
        // Types 1 and 2 do the same thing; type 3 never gets here from invoke, because invoke
        // handles it separately.
        when (type) {
            0 -> t.deleteUserDocument()
            1 -> t.listenToUserDocument()
            2 -> t.listenToUserDocument()
            4 -> t.openFriendRoomTab()
            5 -> {
                t.dialogInvite = null
            }
            else -> {
                // Reached for 3 and any value with no branch of its own: it clears the invite key
                // and then shows the chat panel.
                t.dialogInvite = null
                t.showChatPanel()
            }
        }
    }

    override fun invoke(): Any {

        return when (type) {

            0 -> {
                runAction()
            }

            1 -> {
                runAction()
            }

            2 -> {
                runAction()
            }

            // 自分のユーザー情報から対戦メンバー情報を作成する
            3 -> {
                // With no stored account, an empty PublicAccountDTO is used; an unknown subjectId
                // leaves categoryColor null.
                val senderUser = (AppUtils.getHttpClientInstance().getPublicAccount() ?: PublicAccountDTO())
                val selectedCategory = AppUtils.getHttpClientInstance().getSavedSubjects().findCategoryById(t.subjectId)
                val achievement = AppUtils.getHttpClientInstance().getAchievement()
                // All three counts stay null when no achievement is stored.
                val match15Wins = achievement?.match15mWins
                val match30Wins = achievement?.match30mWins
                val match60Wins = achievement?.match60mWins
                val subjectId = t.subjectId
                val subjectName = t.subjectName
                val player = BattleRoomMemberDTO(
                    memberInfo = senderUser,
                    categoryId = subjectId,
                    categoryName = subjectName,
                    categoryColor = selectedCategory?.color,
                    match15mWins = match15Wins,
                    match30mWins = match30Wins,
                    match60mWins = match60Wins)
                player
            }

            4 -> {
                runAction()
            }

            5 -> {
                runAction()
            }

            else -> {
                runAction()
            }
        }
    }
}
