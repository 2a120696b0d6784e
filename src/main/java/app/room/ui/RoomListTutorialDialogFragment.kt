/*
 * Runs the room list tutorial as a non-cancelable dialog whose three pages share one layout.
 * initViews fills in page 1 and leaves paging to the next button's click action. showTutorialPage
 * swaps the checked dot, title, text and image for a page number.
 */
package app.room.ui

import app.ui2.BaseDialogFragment
import com.bumptech.glide.d_2

import jp.co.benesse.brabebex.R

class RoomListTutorialDialogFragment :
    BaseDialogFragment(R.layout.dialog__room_list_tutorial, 0, false, false, false, 26) {
    @JvmField
    var theme: Int = 1

    /**
     * TutorialBinder supplies the view lookups behind this binding.
     */
    val binding by d_2.k0(this, TutorialBinder)

    // The views are reached through the binding, so no view cache is kept.
    override fun `_$_clearFindViewByIdCache`() {
    }

    /**
     * Page numbers outside 1 to 3 leave the views unchanged.
     */
    fun showTutorialPage(subFragmentNumber: Int) {
        when (subFragmentNumber) {
            1 -> {
                binding.run {
                    dotStep1.isChecked = true
                    tutorialTitle.setText(R.string.open_room)
                    tutorialText.setText(R.string.tutorial_open_room_text)
                    tutorialImage.setImageResource(R.drawable.rooms_tutorial_1)
                }
            }
            2 ->  {
                binding.run {
                    dotStep2.isChecked = true
                    tutorialTitle.setText(R.string.study_with_friends)
                    tutorialText.setText(R.string.tutorial_study_with_friends_text)
                    tutorialImage.setImageResource(R.drawable.rooms_tutorial_2)
                }
            }
            3 ->  {
                binding.run {
                    dotStep3.isChecked = true
                    tutorialTitle.setText(R.string.study_alone)
                    tutorialText.setText(R.string.tutorial_study_alone_text)
                    tutorialImage.setImageResource(R.drawable.rooms_tutorial_3)
                }
            }
        }
    }

    override fun initViews() {
        // With cancel turned off, back presses and outside taps do not close the dialog, so the
        // tutorial ends only through the next button.
        dialog?.setCancelable(false)

        showTutorialPage(1);

        // The next button pages on to page 3, then closes the dialog and saves the flag.
        binding.btnNext.setOnClickListener{
           app.ui.action.ClickActionListener(this, 9).onClick(it)
        }
    }
}
