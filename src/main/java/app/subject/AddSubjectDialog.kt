/*
 * Shows the add-subject form from dialog_new_subject. Once the view exists, the toolbar gets the
 * add-subject title and a steel-colored cancel label. setupViews then wires the name input, the
 * two color radio rows and the save button to listener objects that receive this dialog.
 * isEditMode and selectedColorId are exposed as plain public Java fields, and selectedColorId
 * starts at the first color button. showMessage puts text in an OK dialog.
 */
package app.subject

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.common.AppHelper
import app.ui2.BaseDialogFragment2
import app.ui2.ContentDisplay
import app.subjects.SubjectHelper as DialogHelper
import jp.co.benesse.brabebex.R
import app.binding.UserFollowBinding
import app.content.DebouncedClickListener
import alarm2.MultiLambda
import app.battle.MultiActionClickListener

/**
 * Provide a dialog to add a new subject.
 */
class AddSubjectDialog : BaseDialogFragment2(R.layout.dialog_new_subject, false),
    ContentDisplay {

    /**
     * Bound through NewSubjectViewBinder, which only calls SubjectEditBinding.bind on the
     * fragment's view.
     */
    private val binding by viewBinding(NewSubjectViewBinder)

    private val helper = DialogHelper(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, so the view that binding reads from already exists.
        showDialogContent(
            binding = binding.toolbar,
            title = getString(R.string.label_add_subject),
            visivilityOfEditTitle = false,
            visivilityOfDesTextId = true
        )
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
        // The toolbar's nameText slot is reused as the cancel action; the cast throws
        // ClassCastException if that view is not a TextView.
        binding.nameText.let {
            val label = it as TextView
            with(label) {
                setText(R.string.label_action_cancel)
                setOnClickListener(MultiActionClickListener(this@AddSubjectDialog, 4))
                setTextColor(context.getColor(R.color.steel))
                visibility = View.VISIBLE
            }
        }
    }

    @JvmField
    var isEditMode = true
    @JvmField
    var selectedColorId = R.id.radio_color_1
    override fun setupViews() {
        binding.apply {
            //Watch changes of the subject name
            inputSubjectName.addTextChangedListener(ButtonEnableWatcher(this,1))
            //Listen for color changes on both rows
            rdgColorRow1.setOnCheckedChangeListener(ColorRadioCheckListener(this@AddSubjectDialog, this, 0))
            // Both rows use one listener class, and the last argument, 0 or 1, is the only thing
            // telling it which row fired.
            rdgColorRow2.setOnCheckedChangeListener( ColorRadioCheckListener(this@AddSubjectDialog, this, 1))
            //Listen user action for the save action.
            requireView().findViewById<Button>(R.id.btSave)
                .setOnClickListener(DebouncedClickListener(500L, MultiLambda(this@AddSubjectDialog, 17)))

        }
    }

    /**
     * Shows a message in an OK dialog while this dialog is attached; a null message shows nothing.
     */
    fun showMessage(message: String?, errorCode: Int?) {
        // Checking isAdded and context first keeps requireContext from throwing once the dialog is
        // detached; a null message returns without showing anything.
        if (isAdded && context != null && message != null) {
            AppHelper.showOkDialog(requireContext(), message)
        }
    }
}
