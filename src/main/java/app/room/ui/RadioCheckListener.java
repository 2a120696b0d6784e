/*
 * Radio-group listener shared by three screens; the mode chosen at construction decides which
 * fragment it expects. Mode 0 sets the room dialog's theme, mode 1 re-checks the school-name
 * confirm button, and any other mode maps a battle duration choice to an index. The fragment
 * passed in must match the mode, because each branch casts it to that fragment's type.
 */
package app.room.ui;

import app.publicprofile.SchoolNameSettingFragment;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import jp.co.benesse.brabebex.R;

import app.battle.BattleRulesFragment;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final int a;
    public final Fragment b;

    public RadioCheckListener(Fragment fragment, int i) {
        this.a = i;
        this.b = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        int i2;
        int i3 = this.a;
        Fragment fragment = this.b;
        switch (i3) {
            case 0:
                CreateRoomOptionDialogFragment createRoomOptionDialogFragment = (CreateRoomOptionDialogFragment) fragment;
                q7.b_2.z(createRoomOptionDialogFragment, "this$0");
                // rb_open_room gives 4 and any other button gives 5. DialogClickListener later
                // sends this value as room_type.
                createRoomOptionDialogFragment.theme = i == R.id.rb_open_room ? 4 : 5;
                return;
            case 1:
                SchoolNameSettingFragment schoolNameSettingFragment = (SchoolNameSettingFragment) fragment;
                q7.b_2.z(schoolNameSettingFragment, "this$0");
                schoolNameSettingFragment.updateConfirmButton();
                return;
            default:
                BattleRulesFragment battleRulesFragment = (BattleRulesFragment) fragment;
                q7.b_2.z(battleRulesFragment, "this$0");
                // rbt_15m, rbt_30m and rbt_60m give indexes 1, 2 and 3. Any other id returns
                // without touching the selection.
                switch (i) {
                    case R.id.rbt_15m:
                        i2 = 1;
                        break;
                    case R.id.rbt_30m:
                        i2 = 2;
                        break;
                    case R.id.rbt_60m:
                        i2 = 3;
                        break;
                    default:
                        return;
                }
                battleRulesFragment.setSelectedIndex(i2);
                return;
        }
    }
}
