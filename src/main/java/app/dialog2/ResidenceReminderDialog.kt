/*
 * Shows a bottom-anchored reminder dialog with three buttons. It reports through a result bundle
 * whether the user chose to open profile settings. Every button ends in dismiss.
 * openSettingProfile is set only by the profile button, and onDismiss turns it into the result, so
 * the result exists even when the dialog closes by other means.
 */
package app.dialog2

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import app.binding.DialogResidenceRegistrationReminderBinding
import app.ui2.BaseDialogFragment
import jp.co.benesse.brabebex.R

class ResidenceReminderDialog : BaseDialogFragment(R.layout.dialog_residence_registration_reminder,
    R.style.DialogAnimationBottomTop,
    true,
    false, false) {
    private val binding: DialogResidenceRegistrationReminderBinding by com.bumptech.glide.d_2.k0(this, ResidenceReminderBinder)
    /**
     * Defaults to false, so any dismissal other than the profile button reports btnLater.
     */
    @JvmField internal var openSettingProfile = false

    // The views are reached through the binding, so no view cache is kept.
    override fun `_$_clearFindViewByIdCache`() {
    }

    override fun initViews() {
        dialog?.window?.setGravity(Gravity.BOTTOM)
        // Uses a listener that sets the flag before dismissing, so onDismiss sees true.
        binding.btnOpenSettingProfile.setOnClickListener(openSettingProfile())
        binding.btnLater.setOnClickListener { dismiss() }
        binding.btnClose.setOnClickListener { dismiss() }
    }

    private fun openSettingProfile(): View.OnClickListener = View.OnClickListener {
        openSettingProfile = true
        dismiss()
    }

    // Tells the caller which button closed the dialog.
    override fun onDismiss(dialog: DialogInterface) {
        // The canonical class name is used to tag the result for the caller; it falls back to an
        // empty string if the name is null.
        val target = ResidenceReminderDialog::class.java.canonicalName ?: ""
        val result = Bundle().apply {
            // Reports the view ID of the chosen action: btnOpenSettingProfile when the flag is
            // set, otherwise btnLater, including after btnClose.
            putInt("BUNDLE_RESULT", if (openSettingProfile) R.id.btnOpenSettingProfile else R.id.btnLater)
        }
        com.bumptech.glide.e_2.P(result, this, target)
        // The result is delivered before the base dismissal runs.
        super.onDismiss(dialog)
    }
}
