/*
 * Shows the push-notification settings screen and mirrors the current user's notice flags into six
 * switches. It also keeps the detailed switches hidden while notifications are off, and can send
 * the flags back to the server. The user object is read once when the fragment is created. The
 * switches are initialized from it before the click listeners are attached, so setting the initial
 * states does not trigger a listener. saveSettings serializes the user's flags, not the switch
 * states, so any change must reach the user object before it is called.
 */
package app.dialog2

import android.os.Bundle
import android.view.View
import alarm2.MultiLambda
import app.alarm.ResponseCallback
import app.api.ApiClient
import app.binding.FragmentSettingNotificationBinding
import app.context.ApiUtils
import holder.ViewHolder as ContextPresenter
import app.observable.AppUtils
import app.ui2.BaseFragment
import app.ui2.ContentDisplay
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.UserDTO
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class NotificationSettingFragment : BaseFragment(R.layout.fragment_setting_notification),
    ContentDisplay {
    /**
     * The layout's views, mapped through NotificationSettingBinder; reading it before the view
     * exists is not supported by this fragment's flow.
     */
    val binding: FragmentSettingNotificationBinding by com.bumptech.glide.d_2.k0(this, NotificationSettingBinder)
    private val presenter = ContextPresenter(this)
    /**
     * Captured at construction; the switches and saveSettings both read this same instance.
     */
    val user: UserDTO = AppUtils.getHttpClientInstance().getUser()

    override fun onViewCreated(root: View, savedState: Bundle?) {
        super.onViewCreated(root, savedState)
        showDialogContent(binding.scToolbar, getString(R.string.label_setting_push), true, true)
        binding.apply {
            // The "off" switch is the inverse of the notice flag: flagNotice true leaves
            // btnPushOff unchecked.
            btnPushOff.isChecked = !user.flagNotice
            btnPush5MinScheduleMe.isChecked = user.flagNoticeScheduleMe
            btnPush5MinScheduleFollower.isChecked = user.flagNoticeScheduleFollower
            btnPushNewFollow.isChecked = user.flagNoticeNewFollower
            btnPushStudyFollower.isChecked = user.flagNoticeStudyFollower
            pushCreateForFollowUser.isChecked = user.flagNoticeFollowerCreateRoom
        }
        // Runs after the initial states are set so the sub-section matches btnPushOff from the
        // first frame.
        updateSubSectionVisibility()
        binding.apply {
            // Each listener gets a distinct index from 0 to 5 identifying which switch was tapped,
            // in the same order as the initializations above.
            btnPushOff.setOnClickListener(NoticeSettingsClickListener(this@NotificationSettingFragment, 0))
            btnPush5MinScheduleMe.setOnClickListener(NoticeSettingsClickListener(this@NotificationSettingFragment, 1))
            btnPush5MinScheduleFollower.setOnClickListener(NoticeSettingsClickListener(this@NotificationSettingFragment, 2))
            btnPushNewFollow.setOnClickListener(NoticeSettingsClickListener(this@NotificationSettingFragment, 3))
            btnPushStudyFollower.setOnClickListener(NoticeSettingsClickListener(this@NotificationSettingFragment, 4))
            pushCreateForFollowUser.setOnClickListener(NoticeSettingsClickListener(this@NotificationSettingFragment, 5))
        }
    }

    // The detailed switches are hidden while all push notifications are turned off.
    fun updateSubSectionVisibility() {
        if (binding.btnPushOff.isChecked) {
            binding.sectionSub.visibility = View.INVISIBLE
        } else {
            binding.sectionSub.visibility = View.VISIBLE
        }
    }

    /**
     * The server expects 1 for enabled and 2 for disabled; for example, flagNotice true sends
     * "flag_notice":1 and false sends 2. The JSON is posted through updateMe, and the response
     * goes to a ResponseCallback tagged with request code 10, the same code given to onSaved.
     */
    fun saveSettings() {
        val onSaved = MultiLambda(this, 10)
        val params = JSONObject()
            .put("flag_notice", if (user.flagNotice) 1 else 2)
            .put("flag_notice_schedule_me", if (user.flagNoticeScheduleMe) 1 else 2)
            .put("flag_notice_schedule_follower", if (user.flagNoticeScheduleFollower) 1 else 2)
            .put("flag_notice_new_follower", if (user.flagNoticeNewFollower) 1 else 2)
            .put("flag_notice_study_follower", if (user.flagNoticeStudyFollower) 1 else 2)
            .put("flag_notice_follower_create_room", if (user.flagNoticeFollowerCreateRoom) 1 else 2).toString()
        ApiUtils.subscribe(
            presenter,
            AppUtils.getRestService().updateMe(
                params.toRequestBody("application/json; charset=utf-8".toMediaType())
            ),
            ResponseCallback(presenter, onSaved, 10)
        )
    }
}
