/*
 * Edits one existing subject supplied through the subject argument, reusing the dialog_new_subject
 * layout. setupViews selects the color button that matches the subject's hex color on both radio
 * rows and records it in selectedColorId. It then attaches the name watcher, the row listeners and
 * the save listener before prefilling the name field. The toolbar adds two more actions, an icon
 * and a warm-pink delete label. Each of these, like save, is handled by SubjectEditClickListener
 * with its own number.
 */
package app.subject

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.ui2.BaseDialogFragment2
import app.ui2.ContentDisplay
import app.args.argument
import app.subjects.SubjectHelper as DialogHelper
import jp.co.benesse.brabebex.R
import app.binding.UserFollowBinding
import jp.co.calsazo.brabebex.model.CategoryDTO

/**
 * Provide a dialog to edit or delete a choosen subject.
 */
class EditSubjectDialog : BaseDialogFragment2(R.layout.dialog_new_subject, false),
    ContentDisplay {

    private val binding by viewBinding(NewSubjectBinder)

    /**
     * Exposed as a public Java field, unlike the private helper in the other subject dialogs.
     */
    @JvmField
    val helper = DialogHelper(this)

    /**
     * Used for storing selected subject from the [SubjectSelectionFragment]
     */
    var subject: CategoryDTO by argument()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showDialogContent(
            binding = binding.toolbar,
            title = getString(R.string.label_edit_subject),
            visivilityOfEditTitle = true,
            visivilityOfDesTextId = true
        )
    }

    @JvmField
    var isEditMode = true
    @JvmField
    var selectedColorId = R.id.radio_color_1
    override fun setupViews() {
        //Mark the radio button, which match the color of selected subject, on the dialog
        val checkedColorId = when (subject.color) {
            "#B2EF3F" -> {
                R.id.radio_color_4
            }
            "#2CDBCE" -> {
                R.id.radio_color_5
            }
            "#42BDF4" -> {
                R.id.radio_color_6
            }
            "#4272F4" -> {
                R.id.radio_color_7
            }

            "#8154D5" -> {
                R.id.radio_color_8
            }
            "#FF84F6" -> {
                R.id.radio_color_9
            }

            "#4F5B60" -> {
                R.id.radio_color_10
            }
            "#FB8005" -> {
                R.id.radio_color_2
            }

            "#FBDF05" -> {
                R.id.radio_color_3
            }
            else -> {
                R.id.radio_color_1
            }
        }
        // The color is checked before any listener is attached, so this initial selection does not
        // reach SubjectRadioCheckListener.
        binding.rdgColorRow1.check(checkedColorId)
        binding.rdgColorRow2.check(checkedColorId)
        selectedColorId = checkedColorId
        //Setup listener for user actions on the dialog
        binding.apply {
            //Watch changes of the subject name
            inputSubjectName.addTextChangedListener(ButtonEnableWatcher(this, 0))
            //Listen for color changes on both rows
            rdgColorRow1.setOnCheckedChangeListener(SubjectRadioCheckListener(this@EditSubjectDialog, this, 0))
            rdgColorRow2.setOnCheckedChangeListener(SubjectRadioCheckListener(this@EditSubjectDialog, this, 1))
            //Listen user action for the save action.
            requireView().findViewById<Button>(R.id.btSave)
                .setOnClickListener(SubjectEditClickListener(this@EditSubjectDialog, 2))
            // Set after the watcher is added, so ButtonEnableWatcher is notified of the prefilled
            // name just as it would be of typing.
            requireView().findViewById<EditText>(R.id.inputSubjectName)
                .setText(subject.categoryName)
        }
    }

    override fun showContent(layout: android.widget.RelativeLayout, title: String, isShow: Boolean) {
        com.bumptech.glide.e_2.A(layout, title, isShow)
    }

    override fun showDialogContent(
        binding: UserFollowBinding,
        title: String,
        visivilityOfEditTitle: Boolean,
        visivilityOfDesTextId: Boolean
    ) {
        com.bumptech.glide.e_2.B(this, binding, title, visivilityOfEditTitle, visivilityOfDesTextId)
        // authUserIcon and hashTagText are repurposed here: the icon gets action 0 and hashTagText
        // becomes the delete label with action 1. Each cast throws ClassCastException if the bound
        // view has another type.
        binding.authUserIcon.let {
            val iv = it as ImageView
            iv.setOnClickListener( SubjectEditClickListener(this,0))
        }

        binding.hashTagText.let {
            val delText = it as TextView
            with(delText) {
                setText(R.string.delete_label)
                setTextColor(context.getColor(R.color.warmPink))
                setOnClickListener(SubjectEditClickListener(this@EditSubjectDialog, 1))
                visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
