package app.publicprofile

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * Confirmation dialog with a title, a message and two buttons. The positive answer is delivered to
 * the fragment that registered for it, so it survives the dialog being recreated.
 */
class CustomDialog : DialogFragment() {

    /** Runs `onPositive` in `host` when the positive button is tapped. */
    fun registerDialogHandler(host: Fragment, onPositive: () -> Unit): CustomDialog {
        host.requireActivity().supportFragmentManager.setFragmentResultListener(REQUEST_KEY, host) { _, result ->
            if (result.getBoolean(KEY_POSITIVE)) {
                onPositive()
            }
        }
        return this
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(ARG_TITLE))
            .setMessage(args.getString(ARG_MESSAGE))
            .setNegativeButton(args.getString(ARG_NEGATIVE)) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(args.getString(ARG_POSITIVE)) { dialog, _ ->
                parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(KEY_POSITIVE to true))
                dialog.dismiss()
            }
            .create()
    }

    companion object {
        private const val REQUEST_KEY = "CUSTOM_DIALOG_RESULT"
        private const val KEY_POSITIVE = "positive"
        private const val ARG_TITLE = "title"
        private const val ARG_MESSAGE = "message"
        private const val ARG_NEGATIVE = "negative"
        private const val ARG_POSITIVE = "positive_button"

        fun newInstance(
            title: String,
            message: String,
            negativeButton: String,
            positiveButton: String
        ): CustomDialog = CustomDialog().apply {
            arguments = bundleOf(
                ARG_TITLE to title,
                ARG_MESSAGE to message,
                ARG_NEGATIVE to negativeButton,
                ARG_POSITIVE to positiveButton
            )
        }
    }
}
