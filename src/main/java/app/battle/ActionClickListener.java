/*
 * Routes clicks on the battle room's buttons to the owning fragment by a fixed kind code: 0 opens
 * the book and subject change dialog, 1 toggles the break, 2 opens the stamp picker, and any other
 * value opens the end-cast dialog. The two dialog cases register a BattleRoomResultListener under
 * a key string and then store the dialog on the fragment, so the fragment keeps a reference to the
 * dialog it last opened.
 */
package app.battle;

import android.view.View;

import app.observable.AppUtils;
import app.subject.ChangeBookSubjectDialog;

// Buttons of the battle room; kind selects the action.
public final class ActionClickListener implements View.OnClickListener {
    public final BattleRoomFragment fragment;
    /**
     * Chosen at construction; every value other than 0, 1 and 2 falls to the end-cast branch.
     */
    public final int kind;

    public ActionClickListener(BattleRoomFragment battleRoomFragment, int kind) {
        this.kind = kind;
        this.fragment = battleRoomFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        BattleRoomFragment battleRoomFragment = this.fragment;
        switch (kind) {
            case 0:
                BattleRoomFragment.Companion.getClass();
                q7.b_2.z(battleRoomFragment, "this$0");
                int currentSubjectId = battleRoomFragment.getSubjectId();
                int currentBookId = battleRoomFragment.getBookId();
                ChangeBookSubjectDialog.Companion.getClass();
                // The dialog is built from the fragment's current subject and book ids, so it
                // opens on the present selection.
                ChangeBookSubjectDialog changeBookSubjectDialog = AppUtils.createPairRecord(currentSubjectId, currentBookId);
                changeBookSubjectDialog.show(battleRoomFragment.getParentFragmentManager(), ChangeBookSubjectDialog.class.getCanonicalName());
                // Passes the dialog, the key ACTION_CHANGE_CATEGORY and a BattleRoomResultListener
                // of kind 0 bound to this fragment.
                com.bumptech.glide.e_2.Q(changeBookSubjectDialog, "ACTION_CHANGE_CATEGORY", new BattleRoomResultListener(battleRoomFragment, 0));
                // Stored only after show, replacing any earlier dialog reference on the fragment.
                battleRoomFragment.changeBookSubjectDialog = changeBookSubjectDialog;
                return;
            case 1:
                BattleRoomFragment.Companion.getClass();
                q7.b_2.z(battleRoomFragment, "this$0");
                battleRoomFragment.toggleBreak();
                return;
            case 2:
                BattleRoomFragment.Companion.getClass();
                q7.b_2.z(battleRoomFragment, "this$0");
                int selectedStampIdx = battleRoomFragment.getMSelectedStampIdx();
                StampPickerDialog.Companion.getClass();
                StampPickerDialog stampPickerDialog = new StampPickerDialog();
                // Preselects the stamp index the fragment currently holds.
                stampPickerDialog.setSelectedStamp(selectedStampIdx);
                stampPickerDialog.show(battleRoomFragment.getParentFragmentManager(), StampPickerDialog.class.getCanonicalName());
                // Registered under the key stamp_picker with listener kind 1, which is distinct
                // from the kind used in case 0.
                com.bumptech.glide.e_2.Q(stampPickerDialog, "stamp_picker", new BattleRoomResultListener(battleRoomFragment, 1));
                battleRoomFragment.stampPickerDialog = stampPickerDialog;
                return;
            default:
                BattleRoomFragment.Companion.getClass();
                q7.b_2.z(battleRoomFragment, "this$0");
                battleRoomFragment.showEndCastDialog();
                return;
        }
    }
}
