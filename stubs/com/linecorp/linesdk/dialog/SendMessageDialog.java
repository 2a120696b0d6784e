// Stand-in for com.linecorp.linesdk.dialog.SendMessageDialog (the LINE SDK is not served by any
// registry; sharing goes to a host): a dialog listing the friends or groups chosen for a share,
// with the click and post bodies that the app's listeners call (a, b, c, d).
package com.linecorp.linesdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.linecorp.linesdk.dialog.internal.TargetUser;

import java.util.ArrayList;
import java.util.List;

public class SendMessageDialog extends Dialog {
    /** Told when the share was sent to the chosen targets, or cancelled. */
    public interface OnSendListener {
        void onSendSuccess(List<TargetUser> targets);

        void onSendCancelled();
    }

    private final List<TargetUser> selected = new ArrayList<>();
    private HorizontalScrollView targetScroll;
    private LinearLayout targetList;
    private Button confirmButton;
    private OnSendListener onSendListener;

    public SendMessageDialog(Context context) {
        super(context);
    }

    public void setOnSendListener(OnSendListener listener) {
        this.onSendListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        targetScroll = new HorizontalScrollView(getContext());
        targetList = new LinearLayout(getContext());
        targetScroll.addView(targetList);
        root.addView(targetScroll);
        LinearLayout buttons = new LinearLayout(getContext());
        Button cancel = new Button(getContext());
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(view -> c(this, view));
        confirmButton = new Button(getContext());
        confirmButton.setOnClickListener(view -> send());
        buttons.addView(cancel);
        buttons.addView(confirmButton);
        root.addView(buttons);
        setContentView(root);
        b(this);
    }

    /** Adds a target: its chip unselects it when tapped. */
    public void select(TargetUser target) {
        if (selected.contains(target)) {
            return;
        }
        selected.add(target);
        if (targetList != null) {
            TextView chip = new TextView(getContext());
            chip.setText(target.getDisplayName());
            chip.setTag(target);
            chip.setOnClickListener(view -> d(this, target, view));
            targetList.addView(chip);
            targetScroll.post(() -> a(this));
            targetScroll.post(() -> b(this));
        }
    }

    public List<TargetUser> getSelected() {
        return new ArrayList<>(selected);
    }

    private void send() {
        List<TargetUser> targets = getSelected();
        dismiss();
        if (onSendListener != null) {
            onSendListener.onSendSuccess(targets);
        }
    }

    /** Scrolls the chosen targets to the newest one. */
    public static void a(SendMessageDialog dialog) {
        if (dialog.targetScroll != null) {
            dialog.targetScroll.fullScroll(View.FOCUS_RIGHT);
        }
    }

    /** Shows the number of chosen targets on the send button, which needs at least one. */
    public static void b(SendMessageDialog dialog) {
        if (dialog.confirmButton != null) {
            int count = dialog.selected.size();
            dialog.confirmButton.setText(count > 0 ? "OK (" + count + ")" : "OK");
            dialog.confirmButton.setEnabled(count > 0);
        }
    }

    /** The cancel button: closes the dialog without sending. */
    public static void c(SendMessageDialog dialog, View view) {
        dialog.dismiss();
        if (dialog.onSendListener != null) {
            dialog.onSendListener.onSendCancelled();
        }
    }

    /** A chosen target's chip: unselects it. */
    public static void d(SendMessageDialog dialog, TargetUser target, View view) {
        dialog.selected.remove(target);
        if (dialog.targetList != null) {
            dialog.targetList.removeView(view);
        }
        b(dialog);
    }
}
