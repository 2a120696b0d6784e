/*
 * Handles clicks on the public profile screen, with three actions chosen by mode. Mode 0 copies
 * the club and prefecture the user picked into the fragment's public account and passes it to
 * updatePublicAccount. Mode 1 offers to remove the club or residence in an option dialog. Any
 * other mode opens a prefecture picker whose choice comes back through PickerListener mode 0. All
 * three read and write state held on PublicProfileFragment.
 */
package app.publicprofile;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;

import jp.co.benesse.brabebex.R;

import app.common.AppHelper;
import app.content.UserPrefs;
import app.dialog2.FragmentActionHandler;
import app.observable.AppUtils;
import app.ui2.ListPickerDialog;

import kotlin.jvm.internal.Intrinsics;

public final class ClubClickListener implements View.OnClickListener {
    public final int mode;
    public final PublicProfileFragment owner;

    public ClubClickListener(PublicProfileFragment publicProfileFragment, int mode) {
        this.mode = mode;
        this.owner = publicProfileFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        PublicProfileFragment publicProfileFragment = this.owner;
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(publicProfileFragment, "this$0");
                // -1 means nothing was picked, so the stored club or prefecture is left as it is.
                // The names are taken from the on-screen text, not from a list.
                if (publicProfileFragment.selectedClubId != -1) {
                    publicProfileFragment.getMPublicAccount().setClubId(publicProfileFragment.selectedClubId);
                    publicProfileFragment.getMPublicAccount().setClub(publicProfileFragment.getBinding().inputText.getText().toString());
                }
                if (publicProfileFragment.selectedPrefectureId != -1) {
                    publicProfileFragment.getMPublicAccount().setPrefectureId(publicProfileFragment.selectedPrefectureId);
                    publicProfileFragment.getMPublicAccount().setPrefectureName(publicProfileFragment.getBinding().prefectureName.getText().toString());
                }
                // The account is sent even when neither value changed.
                publicProfileFragment.getClubAdapterListener().updatePublicAccount(publicProfileFragment.getMPublicAccount());
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(publicProfileFragment, "this$0");
                String club = publicProfileFragment.getMPublicAccount().getClub();
                // An int flag where 1 means no club. A null or empty club keeps 1 and gives a null
                // label, while a club such as "Tennis" sets 0 and gives the remove-club label.
                int clubMissing = 1;
                if (club != null && club.length() != 0) {
                    clubMissing = 0;
                }
                Integer clubLabel = clubMissing != 0 ? null : Integer.valueOf(R.string.label_remove_club);
                // The same rule holds for the prefecture: a null or empty name leaves the
                // remove-residence label null.
                boolean prefectureMissing = true;
                String prefectureName = publicProfileFragment.getMPublicAccount().getPrefectureName();
                if (prefectureName != null && prefectureName.length() != 0) {
                    prefectureMissing = false;
                }
                Integer prefectureLabel = prefectureMissing ? null : Integer.valueOf(R.string.label_remove_residence);
                Context requireContext = publicProfileFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // Both options use the warm pink color, and the dialog is given
                // FragmentActionHandler with code 5 as its handler.
                Dialog dialog = AppHelper.showOptionDialog(requireContext, clubLabel, R.color.warmPink, prefectureLabel, R.color.warmPink, new FragmentActionHandler(publicProfileFragment, 5));
                // showOptionDialog may return null, and then no title is set. Otherwise the title
                // layout is made visible (0 is View.VISIBLE) and given its text.
                View titleLayout = dialog != null ? dialog.findViewById(R.id.layout_title) : null;
                if (titleLayout != null) {
                    titleLayout.setVisibility(0);
                }
                if (dialog != null) {
                    TextView textView = (TextView) dialog.findViewById(R.id.tv_title);
                    if (textView != null) {
                        textView.setText(R.string.title_remove_profile_info);
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(publicProfileFragment, "this$0");
                Bundle bundle = new Bundle();
                // The prefecture list is copied into an ArrayList because putParcelableArrayList
                // needs one; its items must be Parcelable.
                Collection collection = (Collection) AppUtils.getHttpClientInstance().getPrefectureList();
                bundle.putParcelableArrayList("LIST_ITEM_OBJECT", new ArrayList(collection));
                // The current prefecture text is passed under SELECTED_ITEM.
                bundle.putString("SELECTED_ITEM", publicProfileFragment.getBinding().prefectureName.getText().toString());
                ListPickerDialog listPickerDialog = new ListPickerDialog<>();
                listPickerDialog.setArguments(bundle);
                listPickerDialog.setListener(new PickerListener(publicProfileFragment, 0));
                // The dialog's tag is its class's canonical name, the same tag GradeClickListener
                // and SchoolClickListener check before they show a picker.
                listPickerDialog.show(publicProfileFragment.getParentFragmentManager(), ListPickerDialog.class.getCanonicalName());
                return;
            }
        }
    }
}
