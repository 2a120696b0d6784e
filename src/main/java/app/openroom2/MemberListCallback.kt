/*
 * Merges one page of room members into the owner's members list and refreshes the memberItem
 * adapter. It first clears the scroll listener's loading flag. It then splits the page into the
 * host, the local user and the others, and fills category names for some members. It puts these
 * rows in place, can drop repeated user ids, and sets pageIndex to the row count so the next load
 * starts after the held rows.
 */
package app.openroom2

import android.view.View
import app.content.UserPrefs
import app.observable.AppUtils
import jp.co.calsazo.brabebex.model.OpenRoomMemberDTO

class MemberListCallback(
    private val owner: PrivateOpenRoomFragment,
    private val pageIndex: Int,
    private val removeDuplicates: Boolean
) : (List<OpenRoomMemberDTO>) -> Unit {

    override fun invoke(memberList: List<OpenRoomMemberDTO>) {
        with(owner) {
            scrollListener?.isLoading = false
            val otherMembers = mutableListOf<OpenRoomMemberDTO>()
            var hostUser: OpenRoomMemberDTO? = null
            var localUser: OpenRoomMemberDTO? = null
            // A page index of zero counts as a reload, so unauthenticated members go to the front
            // instead of the end.
            val isReload = this@MemberListCallback.pageIndex == 0
            for (member in memberList) {
                if (member.userId == hostMember) {
                    member.isRoomHost = true
                    member.isLocalUser = member.userId == memberPublicId
                    hostUser = member
                } else if (member.userId == memberPublicId) {
                    localUser = member
                }
                if (member.scholastic == 3 && member.categoryId == 2) {
                    val data = UserPrefs.shared
                    val category = AppUtils.getHttpClientInstance().getSavedSubjects()
                        .findCategoryById(member.categoryId)
                    val categoryName = category?.categoryName
                    member.categoryName = categoryName
                }
                // Host and local user are kept out of otherMembers because they get fixed top
                // slots below.
                if (!(member.userId == hostMember || member.userId == memberPublicId)) {
                    otherMembers.add(member)
                }
            }
            if (isReload && hostMember == memberPublicId) {
                binding.leftSectionLayout.thumbnailImage.visibility = View.GONE
            }

            val index = members.size - 1
            // Each later insert goes at position 0, so on reload the final order is host, local
            // user, the y0 result for authenticated members, unauthenticated members, then the old
            // rows.
            if (isReload) {
                members.addAll(
                    0,
                    otherMembers.filter { it.isAuth == 0 })
            } else {
                members.addAll(
                    index + 1,
                    otherMembers.filter { it.isAuth == 0 })
            }
            members.addAll(
                0,
                kc.l_2.y0(otherMembers.filter { it.isAuth == 1 })
            )
            localUser?.let { user ->
                members.add(0, user)
                currentMember.apply {
                    nickname = user.nickname
                    imageIcon = user.imageIcon
                    isAuth = user.isAuth
                }
            }
            hostUser?.let { members.add(0, it) }
            // The HashSet keeps the first row seen for each userId, so the newly prepended rows
            // win over older copies.
            if (removeDuplicates) {
                val seen = HashSet<Int?>()
                val distinct = members.filter { seen.add(it.userId) }
                members.clear()
                members.addAll(distinct)
            }
            // The next request's offset equals the rows now held, counted after any duplicates are
            // removed.
            pageIndex = members.size
            // A ranged notify is only correct when rows were only appended, e.g. index 9 with 5
            // new rows notifies from 10 for 5.
            if (index > 0 && !removeDuplicates && hostUser == null && localUser == null &&
                otherMembers.none { it.isAuth == 1 }) {
                memberItem.notifyItemRangeInserted(index + 1, members.size - index - 1)
            } else {
                memberItem.notifyDataSetChanged()
            }
        }
    }

}
