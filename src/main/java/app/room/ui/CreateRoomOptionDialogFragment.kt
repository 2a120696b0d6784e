/*
 * Shows a dialog for picking the kind of room to create and hands the choice to the
 * UnifiedRoomListFragment found by tag in the parent fragment manager.
 */
package app.room.ui

import app.ui2.BaseDialogFragment2

import jp.co.benesse.brabebex.R

class CreateRoomOptionDialogFragment :
    BaseDialogFragment2(
        R.layout.create_room_option_dialog,
        fullscreen = false) {
    @JvmField
    var theme: Int = 4

    private val binding by viewBinding(CreateRoomOptionDialogBinder)
    override fun setupViews() {
        binding.run {
            rdgRoomType.setOnCheckedChangeListener { _, _ -> }
            btnClose.setOnClickListener { dismiss() }

            btnNext.setOnClickListener {
                // Anything other than the group cast button takes the open-room branch, including
                // no selection, where the checked ID is -1.
                val groupCastChecked = rdgRoomType.checkedRadioButtonId == R.id.rb_group_cast_room
                // The cast throws if no fragment is registered under that tag.
                val fragment =
                    parentFragmentManager.findFragmentByTag(UnifiedRoomListFragment.TAG) as UnifiedRoomListFragment

                // Both branches dismiss first and pass word_grade_id 0. Group cast goes to
                // createRoom2 as a non-open room, and the other choice goes to createRoom as an
                // open one.
                if (groupCastChecked) {
                    // run action group cast
                    dismiss()
                    fragment.createRoom2(
                        CreateRoomOption(
                            roomTypeIsOpen = false,
                            word_grade_id = 0))
                } else {
                    // run action create room
                    dismiss()
                    fragment.createRoom(
                        CreateRoomOption(
                            roomTypeIsOpen = true,
                            word_grade_id = 0))
                }
            }
        }
    }

}
