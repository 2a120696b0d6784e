/*
 * Serves as a picker callback for four screens, choosing behaviour by the mode given at
 * construction. Mode 0 handles the public profile's prefecture list and the add-cast-time time
 * picker. Any other mode handles the school-name list and the update-cast-time time picker. Each
 * branch casts the owner to the fragment type it expects, so a mismatched owner and mode throws
 * ClassCastException. List picks copy the chosen entry into the form and re-evaluate the submit
 * button. Time picks store seconds since midnight and update the display and save button.
 */
package app.publicprofile;

import android.widget.TextView;

import app.common.AppHelper;
import app.content.DataListener;
import app.content.UserPrefs;
import app.home.adapter.AccountListener;
import app.observable.AppUtils;
import app.ui.AddCastTimeFragment;
import app.ui.UpdateCastTimeFragment;
import app.ui2.BaseFragment;
import app.ui2.ItemSelectListener;
import app.ui2.TimeSetListener;
import jp.co.calsazo.brabebex.model.PrefectureDTO;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class PickerListener implements ItemSelectListener, TimeSetListener, AccountListener, DataListener {
    /**
     * 0 selects the profile and add-time branches; every other value selects the school and
     * update-time branches.
     */
    public final int mode;
    public final BaseFragment owner;

    @Override
    public void onItemSelected(int index) {
        switch (this.mode) {
            case 0:
                PublicProfileFragment fragment = (PublicProfileFragment) this.owner;
                // Skips the update when the fragment is no longer attached.
                if (fragment.isAdded()) {
                    // index must be a valid position in this list, or get throws
                    // IndexOutOfBoundsException.
                    List prefectures = AppUtils.getHttpClientInstance().getPrefectureList();


                    fragment.getBinding().prefectureName.setText(((PrefectureDTO) prefectures.get(index)).getName());
                    fragment.selectedPrefectureId = ((PrefectureDTO) prefectures.get(index)).getId();

                    fragment.updateSaveButtonEnabled();
                }

                return;
            default:
                SchoolNameSettingFragment schoolNameSettingFragment = (SchoolNameSettingFragment) this.owner;

                if (schoolNameSettingFragment.isAdded()) {
                    // The school's name goes into the first text view and its numeric id, as text,
                    // into the second.
                    schoolNameSettingFragment.getBinding().tvInquiryFirst.setText(((PrefectureDTO) schoolNameSettingFragment.schoolList.get(index)).getName());
                    schoolNameSettingFragment.getBinding().tvInquirySecond.setText(String.valueOf(((PrefectureDTO) schoolNameSettingFragment.schoolList.get(index)).getId()));
                    // Picking from the list empties the free-text field and sets selectedSchoolId
                    // back to -1 before the confirm button is re-evaluated.
                    schoolNameSettingFragment.getBinding().editTextMessage.setText("");

                    schoolNameSettingFragment.selectedSchoolId = -1;
                    schoolNameSettingFragment.getBinding().tvToastMessage.setVisibility(8);

                    schoolNameSettingFragment.updateConfirmButton();
                }

                return;
        }
    }

    @Override
    public void onTimeSet(int hour, int minute) {
        switch (this.mode) {
            case 0:
                AddCastTimeFragment castTimeFragment = (AddCastTimeFragment) this.owner;
                // Example: hour 2, minute 30 gives 2*3600 + 30*60 = 9000 seconds.
                castTimeFragment.selectedTimeCastId = minute * 60 + hour * 60 * 60;

                if (castTimeFragment.isViewReady()) {
                    TextView textView = castTimeFragment.getBinding().timeText;
                    long seconds = castTimeFragment.selectedTimeCastId;

                    TimeUnit secondsUnit = TimeUnit.SECONDS;
                    long hours = secondsUnit.toHours(seconds);
                    // Minutes come from what is left after whole hours: 9000 s gives 2 hours, then
                    // 9000 - 7200 = 1800 s gives 30 minutes, shown as 2時間30分; %02d pads
                    // single-digit minutes, as in 2時間05分.
                    long minutes = secondsUnit.toMinutes(seconds - TimeUnit.HOURS.toSeconds(hours));
                    String format = String.format("%d時間%02d分", Arrays.copyOf(new Object[]{Long.valueOf(hours), Long.valueOf(minutes)}, 2));
                    q7.b_2.y(format, "format(format, *args)");
                    textView.setText(format);
                }

                // This runs even when the view is not ready. Save needs a non-negative time and a
                // selectedSubjectId other than 0.
                castTimeFragment.getBinding().saveButton.setEnabled(
                        castTimeFragment.selectedTimeCastId >= 0L && castTimeFragment.selectedSubjectId != 0);
                return;
            default:
                UpdateCastTimeFragment updateCastTimeFragment = (UpdateCastTimeFragment) this.owner;
                // Same seconds-since-midnight encoding as mode 0, but here the save button is
                // enabled without any check.
                updateCastTimeFragment.bookTime = minute * 60 + hour * 60 * 60;

                updateCastTimeFragment.updateTimeText();
                updateCastTimeFragment.getBinding().saveButton.setEnabled(true);
                return;
        }
    }

    /**
     * mode must match the owner's fragment type, as described for the field.
     */
    public PickerListener(BaseFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
