/*
 * Shows the stored alarms in a list and lets the user switch each one on or off or change its
 * time. After the view is created, the toolbar and adapter are set up and the alarms are loaded
 * asynchronously into the shared alarms list, which the adapter reads. Taps arrive through
 * onItemClick with a row position. The enable switch saves the change and sets or cancels the
 * system alarm, and any other view opens a time picker.
 */
package alarm2

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.RelativeLayout
import androidx.activity.result.contract.ActivityResultContracts
import app.ui2.TimePickerDialog as AlarmTimePickerDialog
import app.ui2.BaseFragment
import app.ui2.ViewPositionListener as OnItemClickListener
import base.ViewBindingHost
import app.observable.AppUtils
import databinding.ToolbarBinding
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.AlarmDTO
import alarm.MixedListAdapter as ItemAdapter
import app.alarm.AlarmScheduler as AlarmHelper
import java.util.ArrayList

class AlarmListFragment : BaseFragment(R.layout.fragment_alarm_list), ViewBindingHost, OnItemClickListener {
    @JvmField
    val alarmHelper = AlarmHelper(this)
    private val binding by com.bumptech.glide.d_2.k0(this, AlarmListBindingFunction)

    /**
     * Backing list shared by reference with the adapter; it is changed in place and never
     * reassigned, so the adapter sees each change once notified.
     */
    private val alarms = ArrayList<AlarmDTO>()

    /**
     * Both contracts are registered at construction, which the Activity Result API requires before
     * the fragment is created; their callbacks are empty.
     */
    init {
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val alarmTitle = "アラーム"

        // ツールバーにタイトルを表示
        setupToolbar(binding.toolbar, alarmTitle, translucentBars = true)

        // RecyclerView に Adapter を設置
        binding.rvAlarms.adapter = ItemAdapter(alarms, this, 0)

        alarmHelper.loadAlarms { result ->
            alarms.clear()
            // A null result becomes an empty list, so the screen shows no rows instead of failing.
            alarms.addAll(result.orEmpty())
            binding.rvAlarms.adapter?.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onItemClick(view: View?, i: Int) {
        // クリックされたアラーム
        val alarm = alarms[i]

        when (view?.id) {
            R.id.swActivateAlarm -> {
                // 有効化スイッチの状態を反映
                alarm.isEnabled = if ((view as CompoundButton).isChecked) 1 else 0

                // アラームを更新
                alarmHelper.saveAlarm(alarm) {}

                // アラーム一覧を保存
                AppUtils.getHttpClientInstance().saveAlarms(alarms)

                // The system alarm follows the new state: enabled alarms are scheduled and
                // disabled ones are cancelled by id.
                if (alarm.isEnabled == 1) {
                    // アラームのセット
                    AlarmHelper.scheduleAlarm(requireContext(), alarm)
                } else {
                    // アラームのキャンセル
                    AlarmHelper.cancelAlarm(requireContext(), alarm.id)
                }
            }

            else -> {
                // アラーム本体を押したとき編集
                val time = alarm.time.split(":") // 時、分
                // The stored time is split on the colon, so "07:30" gives hour 7 and minute 30; a
                // value without a colon or with non-numeric parts throws here.
                AlarmTimePickerDialog.newInstance(
                    Integer.parseInt(time[0]),
                    Integer.parseInt(time[1]),
                    getString(R.string.set_alarm)
                ).apply {
                    onTimeSet = { hour: Int, minute: Int ->
                        AlarmTimeListener(alarm, this@AlarmListFragment).onTimeSet(hour, minute)
                    }
                }.show(parentFragmentManager, null)
            }
        }
    }

    // ===================================================
    // ViewBindingHost

    override fun setupHeader(root: RelativeLayout, title: String, loading: Boolean) =
        com.bumptech.glide.e_2.A(root, title, loading)


    override fun setupToolbar(toolbar: ToolbarBinding, title: String, translucentStatusBar: Boolean, translucentBars: Boolean) =
        com.bumptech.glide.e_2.B(this, toolbar, title, translucentStatusBar, translucentBars)
}
