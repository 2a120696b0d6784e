/*
 * Receives fragment results for the battle room and applies them to the shared BattleRoomFragment
 * state: kind 0 handles a chosen subject and any other kind handles a chosen stamp. Both paths
 * first update fragment fields and views, then send a chat message so the other side can mirror
 * the change. The fragment's subject, book and stamp fields also serve as the last-applied values
 * that stop repeat selections from being sent again.
 */
package app.battle

import app.observable.AppUtils
import app.jalvomex.CastPresenter
import android.os.Bundle
import app.content.UserPrefs
import app.ui2.BaseFragment
import com.google.gson.Gson
import jp.co.calsazo.brabebex.model.BattleRoomChatDTO
import jp.co.calsazo.brabebex.model.CategoryDTO

class BattleRoomResultListener : (String, Bundle) -> Unit {
    val fragment: BattleRoomFragment
    val kind: Int

    constructor(fragment: BattleRoomFragment, kind: Int) {
        this.fragment = fragment
        this.kind = kind
    }

    override fun invoke(requestKey: String, data: Bundle) {
        when (kind) {
            0 -> {
                // Subject picked: update the category and broadcast it to the room
                BaseFragment.enterImmersiveMode(fragment)
                val dto = data.getParcelable<CategoryDTO>("BUNDLE_SUBJECT")
                if (dto != null) {
                    val fenvinex = data.getInt("BUNDLE_FENVINEX")
                    // Acts only when the category or fenvinex actually changed, so choosing the
                    // same subject again sends no cast request and no chat message.
                    if (dto.categoryId != fragment.subjectId || fenvinex != fragment.bookId) {
                        val catName = dto.categoryName
                        // Names longer than four characters are cut to four plus an ellipsis, so a
                        // six-character "ABCDEF" becomes "ABCD…". Names of four characters or
                        // fewer are kept unchanged.
                        val displayName = if (catName.length > 4) catName.substring(0, 4) + "…" else catName
                        fragment.subjectName = displayName
                        fragment.subjectId = dto.categoryId
                        fragment.bookId = fenvinex
                        (fragment.repository as CastPresenter).requestCast(fragment.castId, dto.categoryId, fenvinex)
                        // While on break, cast action 3 is not sent, but the subject still changes
                        // locally and in chat.
                        if (!fragment.onBreak) {
                            fragment.sendCastAction(3, null)
                        }
                        fragment.showSubjectTime(fragment.binding.tvSubjectTime)
                        fragment.binding.tvSubjectName.setText(fragment.subjectName)
                        val userInfo = fragment.mLocalUserInfo
                        userInfo.categoryName = fragment.subjectName
                        // The colour is looked up in the saved subject list; when no entry has
                        // this id, categoryColor becomes null.
                        val colorName = AppUtils.getHttpClientInstance()
                            .getSavedSubjects()
                            .findCategoryById(fragment.subjectId)?.color
                        userInfo.categoryColor = colorName
                        with(BattleRoomFragment) { fragment.binding.tvCategoryLeft.setCategoryLabel(fragment.mLocalUserInfo) }
                        // The whole local user info, including the new name and colour, becomes
                        // the body of a chat message of type "subject".
                        val text = Gson().toJson(fragment.mLocalUserInfo)
                        fragment.sendChatMessage(
                            BattleRoomChatDTO(fragment.userId, text, "subject")
                        )
                    }
                }
            }
            else -> {
                // Stamp picked: show it and broadcast it to the room
                val idx = data.getInt("selected_stamp")
                // Picking the stamp that is already shown sends nothing and only restores
                // immersive mode.
                if (idx != fragment.mSelectedStampIdx) {
                    val ctx = fragment.requireContext()
                    // The stamp is shown, stored and sent only when requestPermission returns
                    // false.
                    val granted = fragment.requestPermission(ctx, null)
                    if (!granted) {
                        with(fragment) { binding.ivStampLeft.showStamp(idx) }
                        fragment.mSelectedStampIdx = idx
                        // The chat carries a one-based number while the field keeps the zero-based
                        // index, so index 2 is sent as "3".
                        val text = (idx + 1).toString()
                        fragment.sendChatMessage(
                            BattleRoomChatDTO(fragment.userId, null as String?, "stamp", text)
                        )
                    }
                }
                // Runs for every stamp result, whether or not the stamp changed.
                BaseFragment.enterImmersiveMode(fragment)
            }
        }
    }
}
