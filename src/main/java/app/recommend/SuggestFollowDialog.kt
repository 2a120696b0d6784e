package app.recommend

import android.content.DialogInterface
import android.view.Gravity
import app.dialog2.FragmentActionHandler
import app.observable.AppUtils
import app.ui2.BaseDialogFragment
import app.util.formatDate
import jp.co.benesse.brabebex.R
import org.json.JSONObject
import java.util.Date

class SuggestFollowDialog : BaseDialogFragment(
    R.layout.dialog_suggest_follow,
    R.style.DialogAnimationBottomTop,
    false,
    true,
    true
) {

    private val binding by com.bumptech.glide.d_2.k0(this, SuggestFollowBinder)

    var listener: FragmentActionHandler? = null
    /**
     * Saved into the dismissal record in onDismiss, so it must be set before the dialog is
     * dismissed.
     */
    var flagOneMonth = false

    // The views are reached through the binding, so no view cache is kept.
    override fun `_$_clearFindViewByIdCache`() {
    }

    override fun initViews() {
        // Each button hands on to the start-up chain (the listener) and dismisses: close as it is,
        // later for a month, and the follow list opens first.
        binding.btnClose.setOnClickListener(ReportDialogClickListener(this, 0))
        binding.btnLater.setOnClickListener(ReportDialogClickListener(this, 1))
        binding.btnOpenFollowList.setOnClickListener(ReportDialogClickListener(this, 2))

        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Every dismissal writes today's date (yyyy-MM-dd) and flagOneMonth as JSON under
        // FLAG_POPUP_SUGGEST_FOLLOW, overwriting the previous record.
        AppUtils.getHttpClientInstance().prefs.putString("FLAG_POPUP_SUGGEST_FOLLOW", JSONObject().apply {
            put("date", formatDate("yyyy-MM-dd", Date()))
            put("flag_one_month", flagOneMonth)
        }.toString())
        super.onDismiss(dialog)
    }
}
