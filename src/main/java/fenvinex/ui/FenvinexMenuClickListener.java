/*
 * Dispatches the menu buttons of the fenvinex detail screen by action number: 0 opens the subject
 * picker to add the book to a shelf, 1 shares a message with the affiliate and store links, 2
 * opens the extra-actions dialog for the affiliate link, and any other number opens an edit/delete
 * options dialog. Each branch reads the fragment's current fenvinex at click time, so each branch
 * handles a null fenvinex in its own way. Picker and options results come back through a
 * BookResultHandler, with index 1 for the picker and 0 for the options dialog.
 */
package fenvinex.ui;

import android.content.Context;
import android.view.View;

import app.encoding.StringUtils;
import app.observable.AppUtils;
import app.subject.SubjectPickerFragment;
import app.ui.splash.DelayedRunnable;
import app.ui2.OptionsDialogFragment;

import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.model.FenvinexDTO;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class FenvinexMenuClickListener implements View.OnClickListener {
    public final int action;
    public final FenvinexDetailFragment owner;

    public FenvinexMenuClickListener(FenvinexDetailFragment fenvinexDetailFragment, int i) {
        this.action = i;
        this.owner = fenvinexDetailFragment;
    }

    @Override
    public final void onClick(View it) {
        int i = this.action;
        FenvinexDetailFragment fenvinexDetailFragment = this.owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(fenvinexDetailFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // The view is made unclickable before anything else, so a fast second tap can't
                // push the picker twice; a DelayedRunnable is then posted on the view to run 500
                // ms later.
                it.setClickable(false);
                it.postDelayed(new DelayedRunnable(it, 3), 500L);
                FenvinexDTO fenvinexDTO = fenvinexDetailFragment.fenvinex;
                // With no fenvinex loaded, nothing is pushed or logged, but the button still
                // stays briefly unclickable.
                if (fenvinexDTO != null) {
                    SubjectPickerFragment.Companion.getClass();
                    fenvinexDetailFragment.pushFragmentForResult(AppUtils.createSizedTable(1, 1), fenvinexDetailFragment, "SUBJECT_PICKER_REQUEST", new BookResultHandler(fenvinexDetailFragment, 1));
                    // The label joins id and title with an underscore; for example, id 12 and
                    // title Math Drill give 12_Math Drill.
                    AppUtils.logSelectContent("本棚に教材追加", fenvinexDTO.getBookId() + "_" + fenvinexDTO.getBookTitle());
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(fenvinexDetailFragment, "this$0");
                Context context = fenvinexDetailFragment.getContext();
                // Sharing needs a context, but the logging below sits outside this check and runs
                // even when the fragment is detached.
                if (context != null) {
                    FenvinexDTO fenvinexDTO2 = fenvinexDetailFragment.fenvinex;
                    // With no fenvinex loaded, formatLink is given null.
                    String formatLink = StringUtils.formatLink(fenvinexDTO2 != null ? fenvinexDTO2.getAffiliateLink() : null);
                    String string = fenvinexDetailFragment.getString(R.string.store_link);
                    // The share text fills the share_book_message template with the formatted link
                    // first and the store link string second.
                    String string2 = fenvinexDetailFragment.getString(R.string.share_book_message, formatLink, string);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(\n             …store_link)\n            )");
                    StringUtils.shareText(context, string2);
                }
                StringBuilder sb = new StringBuilder();
                FenvinexDTO fenvinexDTO3 = fenvinexDetailFragment.fenvinex;
                // With no fenvinex, both parts append as the text "null", so the label logged is
                // "null_null".
                sb.append(fenvinexDTO3 != null ? Integer.valueOf(fenvinexDTO3.getBookId()) : null);
                sb.append('_');
                FenvinexDTO fenvinexDTO4 = fenvinexDetailFragment.fenvinex;
                sb.append(fenvinexDTO4 != null ? fenvinexDTO4.getBookTitle() : null);
                AppUtils.logSelectContent("教材シェア", sb.toString());
                return;
            case 2:
                Intrinsics.checkNotNullParameter(fenvinexDetailFragment, "this$0");
                FenvinexDTO fenvinexDTO5 = fenvinexDetailFragment.fenvinex;
                if (fenvinexDTO5 != null) {
                    ExtraActionsDialogFragment.Companion.getClass();
                    String affiliateLink = fenvinexDTO5.getAffiliateLink();
                    // A missing link becomes an empty string, so the dialog is never handed null.
                    if (affiliateLink == null) {
                        affiliateLink = "";
                    }
                    ExtraActionsDialogFragment extraActionsDialogFragment = new ExtraActionsDialogFragment();
                    extraActionsDialogFragment.setAffiliateLink(affiliateLink);
                    extraActionsDialogFragment.show(fenvinexDetailFragment.getParentFragmentManager(), extraActionsDialogFragment.getTag());
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(fenvinexDetailFragment, "this$0");
                String string3 = fenvinexDetailFragment.getString(R.string.edit_label);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.edit_label)");
                String string4 = fenvinexDetailFragment.getString(R.string.delete_label);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.delete_label)");
                OptionsDialogFragment optionsDialogFragment = new OptionsDialogFragment();
                optionsDialogFragment.setOptionOneText(string3);
                optionsDialogFragment.setOptionTwoText(string4);
                optionsDialogFragment.setOptionOneTextColor(0);
                // -65536 is 0xFFFF0000, opaque red in ARGB, applied to the delete option.
                optionsDialogFragment.setOptionTwoTextColor(-65536);
                optionsDialogFragment.show(fenvinexDetailFragment.getParentFragmentManager(), optionsDialogFragment.getTag());
                // The listener is attached after show, passing the key MAKE_CHOICE and a
                // BookResultHandler with index 0 to a helper.
                com.bumptech.glide.e_2.Q(optionsDialogFragment, "MAKE_CHOICE", new BookResultHandler(fenvinexDetailFragment, 0));
                return;
        }
    }
}
