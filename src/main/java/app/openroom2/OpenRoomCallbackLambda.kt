/*
 * A one-argument callback bound to a PrivateOpenRoomFragment, whose behaviour is chosen by index.
 * Index 0 reports the end of the cast. Index 1 saves loaded casts, using OpenRoomActionLambda
 * index 0 as the success step and index 0 of this class as the failure step. Index 2 applies a
 * RoomDTO to the left section's title, the fragment's roomInfo and the background image. Any other
 * index treats the argument as a clicked View and delegates to handleClick, which branches on the
 * same index.
 */
package app.openroom2

import android.view.View
import app.common.AppHelper
import app.openroom2.ActionDispatcher
import app.subject.ChangeBookSubjectDialog
import app.ui2.ResultCallback as FragmentResultHandler
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.dao.CastEntity
import jp.co.calsazo.brabebex.model.RoomDTO

/**
 * The type of arg1 depends on index: 0 expects a Throwable, 1 a cast list, 2 a RoomDTO, and any
 * other value a View. A mismatched argument throws ClassCastException.
 */
internal class OpenRoomCallbackLambda(
    val owner: PrivateOpenRoomFragment,
    val index: Int
) : (Any?) -> Any {
    override fun invoke(arg1: Any?): Any {
        return when (index) {
            0 -> {
                // The cast only checks the type; the Throwable's content is not used.
                arg1 as Throwable
                owner.reportEndCast()
                Unit
            }
            1 -> {
                // The unchecked generic cast verifies only that arg1 is a List, not the types of
                // its elements.
                arg1 as List<CastEntity?>
                val onPageSelected = OpenRoomActionLambda(owner, 0)
                val onPageSelected2 = OpenRoomCallbackLambda(owner, 0)
                owner.saveCasts(arg1, { onPageSelected() }, { onPageSelected2(it) })
                Unit
            }
            2 -> {
                arg1 as RoomDTO
                // For a desired-school room (isDesiredSchool == 1), the name is wrapped in the
                // fillable_wish_school_room string; a null name stays null and skips the title
                // update.
                val name = arg1.name
                    ?.let { if (arg1.isDesiredSchool == 1) owner.getString(R.string.fillable_wish_school_room, it) else it }
                // The title is written only when the new name is non-empty and tvRoomName is still
                // empty, so the first RoomDTO with a name wins and later ones leave it unchanged.
                if (name != null && name.length != 0) {
                    val text = owner.binding.leftSectionLayout.tvRoomName.text
                    if (text.length == 0) {
                        owner.binding.leftSectionLayout.tvRoomName.text = name
                    }
                }
                // roomInfo is likewise set only once; later RoomDTOs never replace it.
                if (owner.roomInfo == null) {
                    owner.roomInfo = arg1
                }
                // An empty URL is treated the same as null, so no background load is started for
                // it.
                arg1.backgroundUrl
                    ?.let { if (it.length > 0) it else null }
                    ?.let {
                        com.bumptech.glide.d_2.I(
                            owner.binding.leftSectionLayout.backgroundOpenRoom,
                            it,
                            false,
                            0.0f,
                            R.drawable.empty_drawable,
                            14
                        )
                    }
                Unit
            }
            3 -> {
                handleClick(arg1 as View)
            }
            4 -> {
                handleClick(arg1 as View)
            }
            else -> {
                handleClick(arg1 as View)
            }
        }
    }

    /**
     * Index 3 opens the subject change dialog, 4 toggles the break, and any other index asks for
     * confirmation before ending the cast.
     */
    fun handleClick(view: View) {
        when (index) {
            3 -> {
                val dialog = ChangeBookSubjectDialog.newDialog(
                    owner.subjectId,
                    owner.bookId
                )
                // The dialog is shown through the parent fragment manager, and its class's
                // canonical name serves as the tag.
                dialog.show(owner.getParentFragmentManager(), ChangeBookSubjectDialog::class.java.canonicalName)
                com.bumptech.glide.e_2.Q(dialog, "ACTION_CHANGE_CATEGORY", FragmentResultHandler(owner, 8))
            }
            4 -> {
                owner.toggleBreak()
            }
            else -> {
                val context = owner.requireContext()
                // The message text is resolved from label_end_cast_2 before the confirm dialog is
                // built; ActionDispatcher index 0 is handed to that dialog.
                val string = owner.getString(R.string.label_end_cast_2)
                AppHelper.showConfirmDialog(
                    AppHelper.defaultHelper,
                    context,
                    R.string.label_text_confirm,
                    string,
                    false,
                    ActionDispatcher(owner, 0),
                    false,
                    R.color.rgb_255_0_0,
                    false,
                    0,
                    null,
                    928
                )
            }
        }
    }
}
