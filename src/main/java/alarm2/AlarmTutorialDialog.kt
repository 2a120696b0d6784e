/*
 * Guides the user through setting an alarm: first the app's notification settings, then the
 * exact-alarm permission, and finally scheduling the alarm passed in the fragment arguments. Each
 * launcher's result callback re-enters scheduleOrRequestPermission. Returning from any settings
 * screen therefore rechecks the permission and either schedules and dismisses or asks again. Every
 * dismissal publishes a result under the key alarmTutorialResult and records in preferences that
 * the tutorial was shown.
 */
package alarm2

import android.app.AlarmManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import app.ui2.BaseDialogFragment
import app.observable.AppUtils
import app.content.DebouncedClickListener as SafeClickListener
import app.args.ArgumentDelegates as FragmentArguments
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.AlarmDTO
import dialogs.AlertDialogs
import scheduler.AlarmHelper

class AlarmTutorialDialog : BaseDialogFragment(R.layout.dialog_alarm_tutorials, 0, false, false, false, 2) {

    private val binding by com.bumptech.glide.d_2.k0(this, AlarmTutorialBindingFunction)
    private val alarmHelper = AlarmHelper(this)

    /**
     * With step at 1, Next opens notification settings first; above 1, it goes straight to
     * scheduling.
     */
    private var step = 1
    var alarm: AlarmDTO by FragmentArguments.argument(this)

    // The views are reached through the binding, so no view cache is kept.
    override fun `_$_clearFindViewByIdCache`() {
    }

    override fun initViews() {
        with(binding) {
            btnClose.setOnClickListener {
                dismissAllowingStateLoss()
            }
            btnNext.setOnClickListener(SafeClickListener(500L) {
                if (step > 1) scheduleOrRequestPermission() else openNotificationSettings()
            })
            hourWheel.wrapSelectorWheel = true
            // 分
            minuteWheel.wrapSelectorWheel = true

            // The wheels open at 20:00.
            hourWheel.value = 20
            minuteWheel.value = 0

            hourWheel.setSelectedTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            minuteWheel.setSelectedTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        }
    }

    /**
     * Launchers are created as property initializers, so they are registered before the fragment
     * reaches CREATED, as the Activity Result API requires.
     */
    private val exactAlarmLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        scheduleOrRequestPermission()
    }

    @JvmField
    val notificationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        scheduleOrRequestPermission()
    }

    private val appSettingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        scheduleOrRequestPermission()
    }

    fun scheduleOrRequestPermission() {
        val alarmManager = requireContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Android 12 未満では正確なアラームに権限は不要
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
            alarmHelper.setAlarm(requireContext(), alarm)
            dismiss()
        } else {
            // 権限未許可の場合は案内ダイアログを表示
            AlertDialogs.showConfirm(
                requireContext(),
                R.string.btn_setting_action,
                getString(R.string.msg_request_alarm_permission),
                onPositiveClick = {
                    notificationLauncher.launch(Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM))
                }
            )
        }
    }

    fun openNotificationSettings() {
        // API 26 and up open the app's notification settings directly; older versions fall back to
        // the app details page.
        val settingsIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent("android.settings.APP_NOTIFICATION_SETTINGS").apply {
                putExtra("android.provider.extra.APP_PACKAGE", context?.packageName)
            }
        } else {
            Intent(
                "android.settings.APPLICATION_DETAILS_SETTINGS",
                Uri.parse("package:" + context?.packageName)
            )
        }
        appSettingsLauncher.launch(settingsIntent)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // 呼び出し元に完了通知
        com.bumptech.glide.e_2.P(Bundle(), this, "alarmTutorialResult")
        // This runs on every dismissal, including the close button, so the tutorial is marked as
        // seen even if no alarm was set.
        AppUtils.getHttpClientInstance().prefs.putBoolean("ALARM_TUTORIAL", true)
    }

    companion object {}

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
