/*
 * Handles the buttons of ChangeBookSubjectDialog by kind. Kind 0 cancels, kind 1 either opens the
 * subject picker or finishes with the chosen subject and fenvinex, and any other kind steps back
 * out of the picker. Results reach the caller through the dialog's result bundle, which kind 0
 * empties and kind 1 fills before dismissing.
 */
package app.subject;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.util.Iterator;

import app.common.AppHelper;
import app.observable.AppUtils;
import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.model.CategoryDTO;
import jp.co.calsazo.brabebex.model.FenvinexDTO;

import q7.Intrinsics;

public final class SelectionClickListener implements View.OnClickListener {
    public final int action;
    public final ChangeBookSubjectDialog fragment;

    public SelectionClickListener(final ChangeBookSubjectDialog changeBookSubjectDialog, final int kind) {
        this.action = kind;
        fragment = changeBookSubjectDialog;
    }

    @Override
    public final void onClick(final View view) {
        final int action;
        String categoryName = null;
        action = this.action;
        final ChangeBookSubjectDialog dialog = this.fragment;
        switch (action) {
            case 1:

                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // While beginLearning is false the click opens the picker instead of finishing, so
                // the same button serves both steps.
                if (dialog.getBeginLearning()) {
                    final CategoryDTO category = dialog.getSelectedCategory();
                    if (category != null) {
                        final Bundle bundle = dialog.getResultBundle();
                        // Subject and book id go into the result bundle before dismiss; afterwards
                        // the category name and the title of the matching fenvinex are logged.
                        bundle.putParcelable("BUNDLE_SUBJECT", category);
                        bundle.putInt("BUNDLE_FENVINEX", dialog.getCurrentBookId());
                        dialog.dismiss();
                        final CategoryDTO selected = dialog.getSelectedCategory();
                        String categoryName2 = null;
                        if (selected != null) {
                            categoryName = selected.getCategoryName();
                        }
                        final Integer currentBookId = dialog.getCurrentBookId();
                        // A missing category name is logged as the empty string.
                        final String suffix = categoryName == null ? "" : categoryName;
                        AppUtils.logSelectContent("教科選択", suffix);
                        final Iterator iterator = dialog.getItems().iterator();
                        Object item;
                        int bookId;
                        // Find the fenvinex whose id matches the selected book id
                        do {
                            item = null;
                            // Trace with book ids 3 and 7 and a selected id of 7: item 3 fails the
                            // while test and the loop repeats, then item 7 passes it, leaving item
                            // set to that fenvinex. The continue jumps straight to the while test.
                            if (iterator.hasNext()) {
                                item = iterator.next();
                                bookId = ((FenvinexDTO) item).getBookId();
                                continue;
                            }
                            break;

                        } while (currentBookId == null || bookId != currentBookId);
                        // item is the fenvinex whose id equals the selected id. It is null when
                        // nothing matches or the selected id is null, and the title is then logged
                        // as "null".
                        final FenvinexDTO fenvinex = (FenvinexDTO) item;
                        if (fenvinex != null) {
                            categoryName2 = fenvinex.getBookTitle();
                        }
                        AppUtils.logSelectContent("教材選択", currentBookId + "_" + categoryName2);
                        return;
                    }
                    // Reached only when beginLearning is true but no category is selected: an
                    // alert is shown and the dialog stays open.
                    Context context = dialog.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    String string = dialog.getString(R.string.the_subject_is_not_set);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.the_subject_is_not_set)");
                    AppHelper.showAlertDialogDefaults(context, R.string.label_action_ok, string, false, null, 56);
                } else {
                    // 0 is VISIBLE and 4 is INVISIBLE, so the close button keeps its space while
                    // the back button appears.
                    dialog.getBinding().backButton.setVisibility(0);
                    dialog.getBinding().closeButton.setVisibility(4);
                    final int intValue = dialog.getCurrentSubjectId();
                    BaseSubjectFragment subjectFragment = new SubjectPickerHorizontalFragment();
                    // The picker starts at the dialog's current subject id.
                    subjectFragment.setSubjectId(intValue);
                    dialog.showChildFragment(R.id.container, subjectFragment, 1, true);
                }
                break;
            default:

                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Undoes the picker step. The selection is cleared, the clicked view is hidden,
                // the close button is shown again, the action button is set to false and the
                // picker is popped from the child back stack.
                dialog.setSelectedCategory(null);
                view.setVisibility(4);
                dialog.getBinding().closeButton.setVisibility(0);
                dialog.updateActionButton(false);
                dialog.getChildFragmentManager().popBackStack();
                break;

            case 0:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Cleared before dismissing so that no subject or fenvinex is returned.
                dialog.getResultBundle().clear();
                dialog.dismiss();
                break;
        }
    }
}
