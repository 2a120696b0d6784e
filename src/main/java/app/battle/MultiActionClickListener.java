/*
 * Dispatches a click to one of sixteen behaviours chosen by kind, each casting the stored target
 * to the type that case needs; a kind paired with the wrong target fails with ClassCastException.
 * Most cases close a dialog, pop or push a fragment, or call a single method on the target. Case 1
 * moves the selection in a list adapter. Cases 9 and 10 check the entered title and, when it
 * contains Japanese text, show a warning dialog; otherwise they send the title to the server
 * through a presenter.
 */
package app.battle;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.o0_2;

import com.evtetec.contentframe.ContentActivity;

import dd.f0_2;
import dd.g0_2;
import dd.i0_2;
import dd.n0_2;

import app.callback.FragmentCallback;
import app.common.AppHelper;
import app.content.AddMaterialAction;
import app.context.ApiUtils;
import app.observable.AppUtils;
import app.subject.AddSubjectDialog;
import app.subject.CustomSubjectsDialog;
import app.subject.InitialSubjectSelectionFragment;
import app.subject.SubjectAndTextbookSelectionFragment;
import app.subject.SubjectSelectionFragment;
import app.subject.FenvinexSelectionFragment;
import app.fenvinex.CategoryPresenter;
import app.fenvinex.ResultResponseCallback;
import app.fenvinex.selection.FenvinexListAdapter;
import app.terms.TermsOfUseFragment;
import eventloop.ListUtils;
import fenvinex.ui.AddOriginalMaterialFragment;
import fenvinex.ui.AddFenvinexOptionsDialog;
import fenvinex.ui.BarcodeScanFragment;
import fenvinex.ui.BookInfoFragment;
import fenvinex.ui.CollectionUpdateCallback;
import fenvinex.ui.MyFenvinexCollectionFragment;
import fenvinex.ui.FenvinexEditFragment;

import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.model.FenvinexDTO;

import java.io.File;
import java.util.Arrays;
import java.util.Iterator;

// Click handler shared by several screens; kind selects the action and the type of target.
public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Kinds 0 to 14 each have their own case; any other value treats the target as a Dialog.
     */
    public final int kind;
    public final Object target;

    public MultiActionClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                StampPickerDialog stampPickerDialog = (StampPickerDialog) this.target;
                StampPickerDialog.Companion.getClass();
                q7.b_2.z(stampPickerDialog, "this$0");
                stampPickerDialog.dismiss();
                return;
            case 1:
                FenvinexListAdapter.ItemHolder fenvinexViewHolder = (FenvinexListAdapter.ItemHolder) this.target;
                q7.b_2.z(fenvinexViewHolder, "this$0");
                // Selection example: with items A, B and C and a click on position 1, only B ends
                // up selected, the old selected row and row 1 are redrawn with a TRUE payload, and
                // selectedPosition becomes 1.
                int adapterPosition = fenvinexViewHolder.getAdapterPosition();
                FenvinexListAdapter adapter = fenvinexViewHolder.adapter;
                // Sets the selected flag on every item from its index, so at most one item, the
                // clicked one, stays selected.
                Iterator iterator = adapter.items.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    int nextIndex = index + 1;
                    ((FenvinexDTO) iterator.next()).setSelected(index == adapterPosition);
                    index = nextIndex;
                }
                // The listener is told about the click, with a null view, before any row is
                // redrawn.
                adapter.listener.onItemClick(null, adapterPosition);
                int selectedPosition = adapter.selectedPosition;
                Boolean payload = Boolean.TRUE;
                // The previous position has to be read before selectedPosition is overwritten, or
                // the old row would not be refreshed.
                adapter.notifyItemChanged(selectedPosition, payload);
                adapter.selectedPosition = adapterPosition;
                adapter.notifyItemChanged(adapterPosition, payload);
                return;
            case 2:
                ((InitialSubjectSelectionFragment) this.target).runWhenReady();
                return;
            case 3:
                CustomSubjectsDialog customSubjectsDialog = (CustomSubjectsDialog) this.target;
                q7.b_2.z(customSubjectsDialog, "this$0");
                customSubjectsDialog.dismiss();
                return;
            case 4:
                AddSubjectDialog addSubjectDialog = (AddSubjectDialog) this.target;
                q7.b_2.z(addSubjectDialog, "this$0");
                addSubjectDialog.dismiss();
                return;
            case 5:
                SubjectSelectionFragment subjectSelectionFragment = (SubjectSelectionFragment) this.target;
                q7.b_2.z(subjectSelectionFragment, "this$0");
                subjectSelectionFragment.validateSelection();
                return;
            case 6:
                ((FenvinexSelectionFragment) this.target).confirmSelection();
                return;
            case 7:
                ((SubjectAndTextbookSelectionFragment) this.target).runWhenReady();
                return;
            case 8:
                BookInfoFragment bookInfoFragment = (BookInfoFragment) this.target;
                BookInfoFragment.Companion.getClass();
                q7.b_2.z(bookInfoFragment, "this$0");
                // The chosen subject id is stored under BUNDLE_SUBJECT_ID before this fragment is
                // popped off the back stack.
                int subjectId = bookInfoFragment.selectedCategoryId;
                bookInfoFragment.resultBundle.putInt("BUNDLE_SUBJECT_ID", subjectId);
                bookInfoFragment.getParentFragmentManager().popBackStack();
                return;
            case 9:
                AddOriginalMaterialFragment addOriginalMaterialFragment = (AddOriginalMaterialFragment) this.target;
                q7.b_2.z(addOriginalMaterialFragment, "this$0");
                String title = addOriginalMaterialFragment.getBinding().inputText.getText().toString();
                // A title that contains Japanese text gets a warning dialog, and nothing is sent.
                if (ListUtils.containsJapanese(title)) {
                    Context requireContext = addOriginalMaterialFragment.requireContext();
                    q7.b_2.y(requireContext, "requireContext()");
                    String string = addOriginalMaterialFragment.getString(R.string.warning_validate_japanese_text);
                    q7.b_2.y(string, "getString(R.string.warning_validate_japanese_text)");
                    // The warning format gets one argument, the teaching_material string.
                    String message = String.format(string,
                            Arrays.copyOf(new Object[]{addOriginalMaterialFragment.getString(R.string.teaching_material)}, 1));
                    q7.b_2.y(message, "format(format, *args)");
                    AppHelper.showOkDialog(requireContext, message);
                } else {
                    CategoryPresenter categoryPresenter = addOriginalMaterialFragment.presenter;
                    // The presenter must already be set; with a null presenter, q7.b_2.A0 is
                    // called with its name and then the throw runs.
                    if (categoryPresenter == null) {
                        q7.b_2.A0("presenter");
                        throw null;
                    }
                    int categoryId = addOriginalMaterialFragment.selectedCategoryId;
                    String coverImagePath = addOriginalMaterialFragment.coverImagePath;
                    FragmentCallback fragmentCallback = new FragmentCallback(addOriginalMaterialFragment, 21);
                    // The multipart body gets an optional image part, then the title and
                    // category_id text parts.
                    g0_2 multipartBuilder = new g0_2();
                    multipartBuilder.d(i0_2.f);
                    // The image part is added only when a cover path is set and the file exists;
                    // otherwise the upload goes without an image.
                    if (coverImagePath != null) {
                        File file = new File(coverImagePath);
                        if (file.exists()) {
                            f0_2 mediaType = u5.z_2.F("image/*");
                            n0_2 fileBody = new n0_2(file, mediaType, 0);
                            multipartBuilder.b("image", file.getName(), fileBody);
                        }
                    }
                    multipartBuilder.a("title", title);
                    // The category id goes as its decimal string, so 12 becomes "12".
                    multipartBuilder.a("category_id", String.valueOf(categoryId));
                    // The server result is passed to FragmentCallback kind 21 through a lambda
                    // that returns Unit.
                    ApiUtils.subscribe(categoryPresenter, AppUtils.getRestService().addCurriculum(multipartBuilder.c()), new ResultResponseCallback(categoryPresenter, result -> { fragmentCallback.invoke(result); return kotlin.Unit.INSTANCE; }, 0));
                }
                return;
            case 10:
                FenvinexEditFragment fenvinexEditFragment = (FenvinexEditFragment) this.target;
                FenvinexEditFragment.Companion.getClass();
                q7.b_2.z(fenvinexEditFragment, "this$0");
                String editedTitle = fenvinexEditFragment.getBinding().inputText.getText().toString();
                // Runs the same Japanese-text check as case 9, with the same message.
                if (ListUtils.containsJapanese(editedTitle)) {
                    Context requireContext2 = fenvinexEditFragment.requireContext();
                    q7.b_2.y(requireContext2, "requireContext()");
                    String string2 = fenvinexEditFragment.getString(R.string.warning_validate_japanese_text);
                    q7.b_2.y(string2, "getString(R.string.warning_validate_japanese_text)");
                    String message2 = String.format(string2,
                            Arrays.copyOf(new Object[]{fenvinexEditFragment.getString(R.string.teaching_material)}, 1));
                    q7.b_2.y(message2, "format(format, *args)");
                    AppHelper.showOkDialog(requireContext2, message2);
                } else {
                    CategoryPresenter categoryPresenter2 = fenvinexEditFragment.presenter;
                    if (categoryPresenter2 == null) {
                        q7.b_2.A0("presenter");
                        throw null;
                    }
                    // Unlike case 9, the upload goes through the presenter's uploadContent,
                    // together with the existing book id and the fixed value 2.
                    categoryPresenter2.uploadContent(editedTitle, fenvinexEditFragment.coverImagePath, fenvinexEditFragment.selectedCategoryId, fenvinexEditFragment.getMFenvinex().getBookId(), 2, new o0_2(fenvinexEditFragment, 25));
                }
                return;
            case 11:
                MyFenvinexCollectionFragment myFenvinexCollectionFragment = (MyFenvinexCollectionFragment) this.target;
                q7.b_2.z(myFenvinexCollectionFragment, "this$0");
                FragmentManager parentFragmentManager = myFenvinexCollectionFragment.getParentFragmentManager();
                q7.b_2.y(parentFragmentManager, "parentFragmentManager");
                ContentActivity contentActivity = myFenvinexCollectionFragment.getContentActivity();
                q7.b_2.y(contentActivity, "activity()");
                CollectionUpdateCallback collectionUpdateCallback = new CollectionUpdateCallback(myFenvinexCollectionFragment, 1);
                AddFenvinexOptionsDialog addFenvinexOptionsDialog = new AddFenvinexOptionsDialog();
                // The dialog is shown before its result listener is registered under
                // ADD_TEXT_BOOK_REQUEST.
                addFenvinexOptionsDialog.show(parentFragmentManager, AddFenvinexOptionsDialog.class.getCanonicalName());
                // AddMaterialAction receives the activity, this fragment and a
                // CollectionUpdateCallback of kind 1.
                com.bumptech.glide.e_2.Q(addFenvinexOptionsDialog, "ADD_TEXT_BOOK_REQUEST", new AddMaterialAction(contentActivity, myFenvinexCollectionFragment, collectionUpdateCallback));
                return;
            case 12:
                BarcodeScanFragment barcodeScanFragment = (BarcodeScanFragment) this.target;
                q7.b_2.z(barcodeScanFragment, "this$0");
                // Pushes a fresh AddOriginalMaterialFragment, the screen that case 9 handles, with
                // true as the second argument.
                barcodeScanFragment.pushFragment(new AddOriginalMaterialFragment(), true);
                return;
            case 13:
                com.google.android.material.snackbar.Snackbar behavior = (com.google.android.material.snackbar.Snackbar) this.target;
                q7.b_2.z(behavior, "$it");
                behavior.dismiss();
                return;
            case 14:
                TermsOfUseFragment termsOfUseFragment = (TermsOfUseFragment) this.target;
                q7.b_2.z(termsOfUseFragment, "this$0");
                // Goes back through the hosting activity's back handling rather than by popping
                // the fragment directly.
                termsOfUseFragment.getContentActivity().onBackPressed();
                return;
            default:
                // Every kind above 14 lands here, so the target has to be a Dialog.
                Dialog dialog = (Dialog) this.target;
                q7.b_2.z(dialog, "$this_apply");
                dialog.dismiss();
                return;
        }
    }
}
