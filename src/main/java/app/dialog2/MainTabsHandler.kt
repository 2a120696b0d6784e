/*
 * Reacts to a payload delivered for the main tabs fragment. An integer id picks one branch, the
 * payload is cast to that branch's DTO type, and the branch decides which dialog or screen update
 * to show. It decides from the payload and from values kept in the preferences of the HTTP client
 * instance. Branches 0, 1 and 3 read a stored marker (a week key, a JSON flag, a notice id) before
 * deciding, and 0 and 3 write one back when they show their dialog. When nothing is shown,
 * branches 0 and 1 fall back to scheduleAlarmReminderDefault(false) and branch 3 to
 * showResidentReminder.
 */
package app.dialog2

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import app.badge.loadBadgeIcon
import app.common.AppHelper
import app.dialog3.NoticeAdminDialogFragment
import app.badge.loadPublicAvatar
import app.observable.AppUtils
import app.profile.SettingsItemFactory
import app.recommend.SuggestFollowDialog
import timeline.TimelinePagerFragment
import app.util.DateUtils
import app.version.VersionChecker
import jp.co.calsazo.brabebex.MainApplication
import jp.co.calsazo.brabebex.model.CheckRateAppDTO
import jp.co.calsazo.brabebex.model.ForceUpdateDTO
import jp.co.calsazo.brabebex.model.NoticeDTO
import jp.co.calsazo.brabebex.model.PublicAccountDTO
import org.json.JSONObject
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * The id is fixed at construction, so this one class serves as several different callbacks. A
 * payload of the wrong type for the id throws ClassCastException at that branch's cast.
 */
internal class MainTabsHandler(
    private val f: MainTabsFragment,
    private val id: Int
) : (Any) -> Unit {

    override fun invoke(p: Any) {
        when (id) {
            0    -> with(f) {
                val checkRateApp: CheckRateAppDTO = p as CheckRateAppDTO

                // Any failure while reading counts as key 0, which is below every real week key,
                // so the weekly limit then allows the dialog.
                val weekPrefs = AppUtils.getHttpClientInstance().prefs
                val weekOfYear: Int = try {
                    weekPrefs.sharedPreferences.getInt("RATE_WEEK", 0)
                } catch (e: Exception) {
                    0
                }
                val cal: Calendar = Calendar.getInstance()
                // The week key is the week's year * 100 + week number; week 7 gives year * 100 + 7.
                // It is compared as a plain integer against the stored key.
                val weekOfYearNow = weekKey(cal)
                // Example: a stored key of year*100+6 against a current key of year*100+7 allows
                // the dialog. An equal key blocks it for the rest of that week.
                val canRateByWeek: Boolean = weekOfYear<weekOfYearNow

                val dayPrefs = AppUtils.getHttpClientInstance().prefs
                val dayOfYear: Int = try {
                    dayPrefs.sharedPreferences.getInt("RATE_APP_STORE_INVITATION_DAY", 0)
                } catch (e: Exception) {
                    0
                }
                // A missing or unreadable stored value counts as 0. A stored value larger than the
                // current one is taken as a day of the previous year.
                val calNow = Calendar.getInstance()
                // get(6) reads java.util.Calendar field 6, which is DAY_OF_YEAR.
                var dayOfYear_now = calNow.get(6) - dayOfYear
                if (dayOfYear_now < 0) {
                    calNow.add(Calendar.YEAR, -1)
                    // Example: stored day 350 and today's day 10 give 10-350 = -340. After moving
                    // back to a 365-day year, the gap becomes 25.
                    dayOfYear_now += calNow.getActualMaximum(Calendar.DAY_OF_YEAR)
                }
                // With the 25-day gap from that example this stays false. It also requires
                // is_store_rating to be 0.
                val canShowInvitationAppRating: Boolean =
                    (dayOfYear_now>=30)
                        .and(checkRateApp.is_store_rating==0)

                // The in-app rating dialog is checked first, so when both conditions hold the
                // store invitation waits for a later call.
                if ((checkRateApp.cast_count>=2)
                        .and(checkRateApp.rating==0)
                        .and(canRateByWeek)
                ) {
                    val rateAppDialog = RateAppDialog()
                    rateAppDialog.show(parentFragmentManager, RateAppDialog::class.java.canonicalName)
                    // The dialog's fragment result under key "ral" goes to ResultListener with id
                    // 3, bound to this fragment.
                    rateAppDialog.setFragmentResultListener(
                        "ral",
                        ResultListener(this,3)
                    )
                    // Remember the current week so the dialog is shown once per week
                    val client = AppUtils.getHttpClientInstance()
                    val nowCal: Calendar = Calendar.getInstance()
                    val currentWeek = weekKey(nowCal)
                    client.prefs.putInt(currentWeek, "RATE_WEEK")
                }
                else if ((checkRateApp.rating==5)
                        .and(canShowInvitationAppRating)
                ) {
                    // This branch is reached only for a rating of exactly 5, so any other nonzero
                    // rating falls through to the reminder.
                    showRateAppInvitation()
                }
                else {
                    scheduleAlarmReminderDefault(false)
                }
            }
            1    -> with(f) {
                val publicAccount: PublicAccountDTO = p as PublicAccountDTO

                // The account is saved first and then read back, so followingCount comes from the
                // stored copy. A missing account or count gives 0.
                AppUtils.getHttpClientInstance().savePublicAccount(publicAccount)
                val client = AppUtils.getHttpClientInstance()
                val followingCount: Int = client.getPublicAccount()?.followingCount ?: 0
                Log.d("isDisplayPopupSuggest : numberFollow", followingCount.toString())

                // The suggestion popup is shown when nothing is followed yet and the
                // saved flag is missing or has expired
                var isDisplayPopupSuggest = false
                if (followingCount <= 0) {
                    val flagPrefs = client.prefs
                    val savedFlag: String? = try {
                        flagPrefs.sharedPreferences.getString("FLAG_POPUP_SUGGEST_FOLLOW", "")
                    } catch (e: Exception) {
                        ""
                    }
                    if (!savedFlag.isNullOrEmpty()) {
                        // The stored flag must be a JSON object holding date and flag_one_month.
                        // org.json throws JSONException when the text isn't valid JSON or either
                        // key is absent.
                        val jsonData = JSONObject(savedFlag)
                        Log.d("isDisplayPopupSuggest : jsonData", jsonData.toString())
                        val date: String = jsonData.getString("date")
                        if (jsonData.getBoolean("flag_one_month")) {
                            Log.d("isDisplayPopupSuggest:", " Case 1 month")
                            val firstCal: Calendar = Calendar.getInstance()
                            // Date(0L) remains when the date is empty or unparsable, which makes
                            // the gap far above 30 days and so shows the popup.
                            var savedDate = Date(0L)
                            if (!TextUtils.isEmpty(date)) {
                                try {
                                    val format = SimpleDateFormat("yyyy-MM-dd", Locale.JAPAN)
                                    // The date is parsed as midnight in the device zone, matching
                                    // the truncation below. Both ends are truncated
                                    // the same way, so the difference is measured between day
                                    // starts.
                                    format.timeZone = TimeZone.getDefault()
                                    savedDate = format.parse(date) ?: Date(0L)
                                } catch (e: ParseException) {
                                    e.printStackTrace()
                                }
                            }
                            firstCal.time = savedDate
                            firstCal.set(Calendar.HOUR_OF_DAY, 0)
                            firstCal.set(Calendar.MINUTE, 0)
                            firstCal.set(Calendar.SECOND, 0)
                            firstCal.set(Calendar.MILLISECOND, 0)
                            val firstDate: Date = firstCal.time
                            Log.d("isDisplayPopupSuggest : first date", firstDate.toString())
                            val secondCal: Calendar = Calendar.getInstance()
                            secondCal.set(Calendar.HOUR_OF_DAY, 0)
                            secondCal.set(Calendar.MINUTE, 0)
                            secondCal.set(Calendar.SECOND, 0)
                            secondCal.set(Calendar.MILLISECOND, 0)
                            val secondDate: Date = secondCal.time
                            Log.d("isDisplayPopupSuggest : secondDate", secondDate.toString())
                            // Math.abs makes a saved date in the future count the same as one in
                            // the past. The day conversion truncates, so 29 days and some hours
                            // still give 29.
                            val diff = Math.abs(secondDate.time - firstDate.time)
                            if (TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) >= 30L) {
                                isDisplayPopupSuggest = true
                            }
                        } else {
                            Log.d("isDisplayPopupSuggest:", " Case 1 day")
                            // In the one-day case, any stored date other than today's yyyy-MM-dd
                            // string, including an empty one, shows the popup again.
                            if (date != DateUtils.formatDate("yyyy-MM-dd", Date())) {
                                isDisplayPopupSuggest = true
                            }
                        }
                    } else {
                        isDisplayPopupSuggest = true
                    }
                }

                // The popup also needs isStudied1Hour. Without it, or when the flag check fails,
                // the reminder runs instead.
                if (isDisplayPopupSuggest
                        .and(publicAccount.isStudied1Hour)
                ) {
                    val suggestFollowDialog = SuggestFollowDialog()
                    suggestFollowDialog.show(parentFragmentManager, suggestFollowDialog.getTag())
                    suggestFollowDialog.listener = FragmentActionHandler(this, 0)
                }
                else {
                    scheduleAlarmReminderDefault(false)
                }
            }
            2    -> with(f) {
                val forceUpdate: ForceUpdateDTO = p as ForceUpdateDTO

                // requireContext() throws when the fragment isn't attached, so the check is
                // skipped unless isAdded is true.
                if (isAdded) {
                    val result: Boolean? = VersionChecker.checkForceUpdate(forceUpdate.android)
                    // A null result from checkForceUpdate shows no dialog. Otherwise the Boolean
                    // goes to showForceUpdateDialog together with the server's version.
                    if (result!=null) {
                        val context: Context = requireContext()
                        AppHelper()
                            .showForceUpdateDialog(
                                context,
                                forceUpdate.android.version,
                                result,
                                SettingsItemFactory.FORCE_UPDATE_KIND
                            )
                    }
                }
            }
            3    -> with(f) {
                val notice: NoticeDTO = p as NoticeDTO

                val noticePrefs = AppUtils.getHttpClientInstance().prefs
                // -1 is used when no id is stored or reading fails, so any notice with a different
                // id passes the first check.
                val lastId: Int = try {
                    noticePrefs.sharedPreferences.getInt("flag_notice_admin", -1)
                } catch (e: Exception) {
                    -1
                }
                val showPublicPopupAdmin = lastId!=notice.id&&AppUtils
                    .getHttpClientInstance()
                    .isPublicPopupEnabled()
                if (showPublicPopupAdmin) {
                    NoticeAdminDialogFragment().apply {
                        arguments = Bundle()
                            .also {
                                it.putParcelable(
                                    "BUNDLE_NOTICE",
                                    notice
                                )
                            }
                        show(f.parentFragmentManager, NoticeAdminDialogFragment::class.java.name)
                        callback = FragmentActionHandler(f, 1)
                    }
                    val client = AppUtils.getHttpClientInstance()
                    // Writes the shown notice id under the same key the lastId read uses.
                    client.prefs.putInt(notice.id, "flag_notice_admin")
                }
                else {
                    showResidentReminder()
                }
            }
            4    -> with(f) {
                val publicAccount: PublicAccountDTO = p as PublicAccountDTO

                resetToFragment(TimelinePagerFragment())
                // timelineBadge may be null, and then only the hiding step is skipped.
                timelineBadge?.visibility = View.INVISIBLE
                MainApplication.notificationsEnabled = false
            }
            else -> with(f) {
                val publicAccount: PublicAccountDTO = p as PublicAccountDTO

                if (isViewReady()) {
                    binding.settingsBinding.apply {
                        photoTwo.loadPublicAvatar(publicAccount.iconUrl)
                        photoOne.loadPublicAvatar(publicAccount.iconUrl)
                        val badgeId: String? = publicAccount.badgeId
                        // A null badgeId clears the image, so an earlier badge image isn't left in
                        // place.
                        if (badgeId != null) {
                            iconTwo.loadBadgeIcon(badgeId)
                        } else {
                            iconTwo.setImageDrawable(null)
                        }
                        captionOne
                            .setText(publicAccount.followerCount.toString())
                        captionTwo
                            .setText(publicAccount.followingCount.toString())
                        captionThree.setText(publicAccount.name)
                        captionThree.requestLayout()

                        // Only certifiedUser equal to 1 counts as certified. INVISIBLE keeps the
                        // icon's space in the layout.
                        val isCertified: Boolean = publicAccount.certifiedUser==1
                        iconOne
                            .visibility = if (isCertified) View.VISIBLE else View.INVISIBLE
                    }
                }
            }
        }
    }

    /**
     * Shifts the year for weeks that cross a year boundary, so the key keeps rising across New
     * Year. Example: a late-December day that the calendar puts in week 1 of year Y gives
     * (Y+1)*100+1. An early-January day in week 52 or 53 of year Y gives (Y-1)*100 plus that week.
     */
    private fun weekKey(cal: Calendar): Int {
        val week = cal.get(Calendar.WEEK_OF_YEAR)
        var year = cal.get(Calendar.YEAR)
        if (week == 1 && cal.get(Calendar.MONTH) == Calendar.DECEMBER) year++
        else if (week >= 52 && cal.get(Calendar.MONTH) == Calendar.JANUARY) year--
        return year * 100 + week
    }
}
