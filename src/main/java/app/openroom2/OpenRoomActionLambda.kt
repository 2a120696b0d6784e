package app.openroom2

import app.base.StudyTimerFragment
import app.content.UserPrefs
import app.openroom.MemberAdapter
import app.jalvomex.RoomPresenter
import jp.co.calsazo.brabebex.model.OpenRoomMemberDTO
import jp.co.calsazo.brabebex.model.PublicAccountDTO

/**
 * Behaviour depends on index. 0 and 1 run actions and return Unit, 2 builds a member entry for the
 * current user, 3 builds a MemberAdapter, and any other value builds a RoomPresenter.
 */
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
                val publicAccountDTO = UserPrefs.getInstance().getPublicAccount()
                    ?: PublicAccountDTO()
                val scholasticChanged = publicAccountDTO.scholastic
                val name = publicAccountDTO.name
                val category = owner.getCategoryName()
                val color = owner.getCategoryColor()
                val iconUrl = publicAccountDTO.iconUrl
                val badgeId = publicAccountDTO.badgeId
                // Values above 8 become 7, while 8 itself stays 8. For example 9 → 7, 8 → 8, and 5
                // → 5. originLevel keeps the unclamped value.
                val clampedLevel = if (scholasticChanged > 8) 7 else scholasticChanged

                OpenRoomMemberDTO(
                    id = owner.userId,
                    revisionDate = 0,
                    name = name,
                    category = category,
                    color = color,
                    iconUrl = iconUrl,
                    level = clampedLevel,
                    originLevel = scholasticChanged,
                    schoolName = publicAccountDTO.schoolName,
                    club = publicAccountDTO.club,
                    prefectureId = publicAccountDTO.prefectureId ?: 0,
                    prefectureName = publicAccountDTO.prefectureName,
                    public = publicAccountDTO.public,
                    certifiedUser = publicAccountDTO.certifiedUser,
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

    fun runAction() {
        when (index) {
            0 -> {
                StudyTimerFragment.dispatchAction(owner, 4)
                // The cast id is set to -1 before the account notice is sent and the report screen
                // opens.
                owner.setCastId(-1L)
                owner.sendAccountNotice(true)
                owner.openReportScreen()
            }
            else -> {
                // Observes members for the current cast id, and each result is handed to
                // OpenRoomCallbackLambda index 1.
                owner.getViewModel().observe(owner.getCastId(), OpenRoomCallbackLambda(owner, 1))
            }
        }
    }
}
