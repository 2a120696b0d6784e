/*
 * Handles the buttons of EditSubjectDialog by kind: 1 asks for confirmation before deleting, 0
 * dismisses, and any other kind saves the edited name and color. Saving reads the name field and
 * rejects a blank name with an OK dialog. Otherwise it writes the name and the color mapped from
 * selectedColorId into the dialog's subject and sends both as JSON through updateCustomCategory.
 * The whole body sits in one try, so any throwable is rethrown unchanged.
 */
package app.subject;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import app.api.ApiClient;
import app.common.AppHelper;
import app.content.DialogButtonListener;
import app.context.ApiUtils;
import app.dialog2.FragmentActionHandler;
import app.observable.AppUtils;
import eventloop.ListUtils;
import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.model.CategoryDTO;
import q7.Intrinsics;
import app.subjects.SubjectHelper;
import app.subjects.SubjectCallback;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.regex.Pattern;

public final class SubjectEditClickListener implements View.OnClickListener {
    public final int action;
    public final EditSubjectDialog fragment;

    public SubjectEditClickListener(final EditSubjectDialog editSubjectDialog, final int kind) {
        this.action = kind;
        fragment = editSubjectDialog;
    }

    @Override
    public final void onClick(final View view) {
        try {
            int action;
            action = this.action;
            final EditSubjectDialog dialog = this.fragment;
            switch (action) {
                case 1:
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    Context context = dialog.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    String string = dialog.getString(R.string.delete_label);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.delete_label)");
                    // One FragmentActionHandler kind 9 is shared by both buttons;
                    // DialogButtonListener kind 9 goes on cancel and kind 10 on confirm, which
                    // tells the two apart.
                    final FragmentActionHandler handler = new FragmentActionHandler(dialog, 9);
                    // Any dialog still showing in AppHelper.currentDialog is dismissed first; a
                    // failure there is only printed, so the new dialog still opens.
                    Dialog currentDialog = AppHelper.currentDialog;
                    if (currentDialog != null) {
                        if (currentDialog.isShowing()) {
                            try {
                                Dialog shownDialog = AppHelper.currentDialog;
                                if (shownDialog != null) {
                                    shownDialog.dismiss();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    Dialog dialog2;
                    dialog2 = new Dialog(context);
                    // The new dialog replaces the tracked one in AppHelper.currentDialog, so later
                    // code following this pattern can dismiss it.
                    AppHelper.currentDialog = dialog2;
                    // 1 is Window.FEATURE_NO_TITLE, which Android accepts only before
                    // setContentView, so this order must stay.
                    dialog2.requestWindowFeature(1);
                    dialog2.setContentView(R.layout.dialog__confirm_v2);
                    final Window window = dialog2.getWindow();
                    if (window != null) {
                        // 80 is Gravity.BOTTOM, and setLayout(-1, -2) gives MATCH_PARENT width and
                        // WRAP_CONTENT height, a full-width panel at the bottom. ColorDrawable(0)
                        // is transparent, so the layout's own background shows.
                        window.setGravity(80);
                        window.setLayout(-1, -2);
                        window.setBackgroundDrawable(new ColorDrawable(0));
                        window.getAttributes().windowAnimations = R.style.DialogAnimation;
                    }
                    ((TextView) dialog2.findViewById(R.id.tv_confirm_message)).setText("作成した教科を削除しますか？");
                    final TextView view2 = (TextView) dialog2.findViewById(R.id.btn_cancel);
                    view2.setOnClickListener(new DialogButtonListener(dialog2, handler, 9));
                    view2.setText(context.getString(R.string.label_action_cancel));
                    // The confirm button reuses the delete label as its text and takes its color
                    // from the rgb_255_0_0 resource.
                    final TextView view3 = (TextView) dialog2.findViewById(R.id.tv_confirm);
                    view3.setText(string);
                    view3.setOnClickListener(new DialogButtonListener(dialog2, handler, 10));
                    view3.setTextColor(context.getColor(R.color.rgb_255_0_0));
                    dialog2.show();
                    break;

                default:
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    // The name is read from the inputSubjectName field of the dialog's view, so
                    // this kind needs that view to exist.
                    final String subjectName = ((EditText) dialog.requireView().findViewById(R.id.inputSubjectName)).getText().toString();
                    // A blank name stops here: the warning is the localized format filled with the
                    // subject label, and the subject is left unchanged.
                    if (ListUtils.isBlank(subjectName)) {
                        String format = dialog.getString(R.string.warning_validate_japanese_text);
                        Intrinsics.checkNotNullExpressionValue(format, "getString(R.string.warning_validate_japanese_text)");
                        String formatString = String.format(format, Arrays.copyOf(new Object[]{dialog.getString(R.string.subject)}, 1));
                        Intrinsics.checkNotNullExpressionValue(formatString, "format(format, *args)");
                        AppHelper.showOkDialog(dialog.requireContext(), formatString);
                    } else {
                        // The dialog's subject is changed in place, name first and then color,
                        // before the request is built.
                        CategoryDTO category = dialog.getSubject();
                        category.setCategoryName(subjectName);
                        String color;
                        int selectedColorId;
                        selectedColorId = dialog.selectedColorId;
                        // Maps the checked radio id to a hex color. For example radio_color_3
                        // gives "#FBDF05", while an id that matches no case, such as one never
                        // set, falls to "#fff".
                        switch (selectedColorId) {
                            case R.id.radio_color_2:
                                color = "#FB8005";
                                break;

                            case R.id.radio_color_3:
                                color = "#FBDF05";
                                break;

                            case R.id.radio_color_4:
                                color = "#B2EF3F";
                                break;

                            case R.id.radio_color_5:
                                color = "#2CDBCE";
                                break;

                            case R.id.radio_color_6:
                                color = "#42BDF4";
                                break;

                            case R.id.radio_color_7:
                                color = "#4272F4";
                                break;

                            case R.id.radio_color_8:
                                color = "#8154D5";
                                break;

                            case R.id.radio_color_9:
                                color = "#FF84F6";
                                break;

                            case R.id.radio_color_10:
                                color = "#4F5B60";
                                break;

                            default:
                                color = "#fff";
                                break;

                            case R.id.radio_color_1:
                                color = "#FB5105";
                                break;
                        }
                        category.setColor(color);
                        final CategoryDTO subject2 = dialog.getSubject();
                        final SubjectDialogAction subjectAction = new SubjectDialogAction(1, dialog);
                        final SubjectHelper helper = dialog.helper;
                        helper.getClass();
                        Intrinsics.checkNotNullParameter(subject2, "subject");
                        // The request body is a JSON object with two keys, for example
                        // {"name":"Music","color":"#2CDBCE"}.
                        final JSONObject json = new JSONObject();
                        json.put("name", subject2.getCategoryName());
                        json.put("color", subject2.getColor());
                        final String string2 = json.toString();
                        Intrinsics.checkNotNullExpressionValue(string2, "json.toString()");
                        Pattern mediaTypePattern = dd.f0_2.d;
                        // The JSON text and the "application/json; charset=utf-8" media type
                        // string are combined into the request body.
                        dd.p0_2 body = x.a_2.o(string2, u5.z_2.F("application/json; charset=utf-8"));
                        // The response goes to SubjectCallback kind 2, which carries
                        // SubjectDialogAction kind 1.
                        ApiUtils.subscribe(helper, AppUtils.getRestService().updateCustomCategory(subject2.getCategoryId(), body), new SubjectCallback(helper, subjectAction, 2));
                    }
                    break;

                case 0:
                    // Closes without saving or deleting anything.
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    dialog.dismiss();
                    break;
            }
        } catch (Throwable thrown) {
            // sneakyThrow throws the original throwable itself, so this throw never executes.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as those from JSONObject.put) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
