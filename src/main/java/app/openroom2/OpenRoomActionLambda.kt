/*
 * A no-argument function object bound to a PrivateOpenRoomFragment, whose result depends on index.
 * Indexes 0 and 1 run side effects through runAction and return Unit. Index 2 builds an
 * OpenRoomMemberDTO for the current user from the public account returned by the HTTP client.
 * Index 3 creates a MemberAdapter over the fragment's members, and any other index creates a
 * RoomPresenter. Index 1 hands loaded casts to OpenRoomCallbackLambda index 1, which passes an
 * index-0 instance of this class back as the success step of saveCasts, so the two classes call
 * each other in that order.
 */
package app.openroom2

import app.observable.AppUtils
import app.openroom.MemberAdapter
import app.jalvomex.RoomPresenter
import jp.co.calsazo.brabebex.model.OpenRoomMemberDTO
import jp.co.calsazo.brabebex.model.PublicAccountDTO

internal class OpenRoomActionLambda(
    val owner: PrivateOpenRoomFragment,
    val index: Int
) : () -> Any {

    override fun invoke(): Any {
        return when {
            index == 0 -> {
                runAction()
                Unit
            }
            index == 1 -> {
                runAction()
                Unit
            }
            index == 2 -> {
                // A null account falls back to a default PublicAccountDTO, so every field read
                // below comes from a non-null object.
                val publicAccountDTO = AppUtils.getHttpClientInstance().getPublicAccount()
                    ?: PublicAccountDTO()
                val scholasticChanged = publicAccountDTO.scholastic
                val name = publicAccountDTO.name
                val category = owner.subjectName
                val color = owner.getCategoryColor()
                val iconUrl = publicAccountDTO.iconUrl
                val badgeId = publicAccountDTO.badgeId
                // Only values above 8 are replaced, and scholastic and newScholastic get different
                // values: 9 gives scholastic 7 and newScholastic 9, while 8 stays 8 in both.
                val clampedLevel = if (scholasticChanged > 8) 7 else scholasticChanged

                // userId comes from the fragment rather than the account, totalTime starts at 0,
                // and a null prefectureId becomes 0.
                OpenRoomMemberDTO(
                    userId = owner.memberPublicId,
                    totalTime = 0,
                    nickname = name,
                    categoryName = category,
                    categoryColor = color,
                    imageIcon = iconUrl,
                    scholastic = clampedLevel,
                    newScholastic = scholasticChanged,
                    schoolName = publicAccountDTO.schoolName,
                    clubName = publicAccountDTO.club,
                    prefectureId = publicAccountDTO.prefectureId ?: 0,
                    prefectureName = publicAccountDTO.prefectureName,
                    isPublicSchool = publicAccountDTO.public_,
                    isAuth = publicAccountDTO.certifiedUser,
                    badgeId = badgeId
                )
            }
            index == 3 -> {
                MemberAdapter(
                    owner.members,
                    owner
                )
            }
            else -> {
                RoomPresenter(owner)
            }
        }
    }

    /**
     * Index 0 sends cast action 4 and resets castId to -1 only after that call, then sends the
     * account notice and reports the end. Every other index, which from invoke means only 1, takes
     * the else branch.
     */
    fun runAction() {
        when (index) {
            0 -> {
                owner.sendCastAction(4, null)
                owner.castId = -1L
                owner.sendAccountNotice(true)
                owner.reportEndCast()
            }
            else -> {
                // Loads the stored casts of the current cast id, and the result is handed to
                // OpenRoomCallbackLambda index 1.
                owner.viewModel.loadCasts(owner.castId) { OpenRoomCallbackLambda(owner, 1).invoke(it) }
            }
        }
    }
}
