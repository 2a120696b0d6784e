/*
 * Groups four buttons and the linear layout that contains them, and returns that layout as the
 * root view.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ButtonBarBinding implements ViewBinding {
    public final Button centerButton;
    public final Button closeButton;
    public final Button leftButton;
    public final LinearLayout root;
    public final Button rightButton;

    /**
     * Arguments are stored by position: left, center, right, then close. Passing them in another
     * order quietly changes which field holds which button.
     */
    public ButtonBarBinding(LinearLayout linearLayout, Button button, Button button2, Button button3, Button button4) {
        this.root = linearLayout;
        this.leftButton = button;
        this.centerButton = button2;
        this.rightButton = button3;
        this.closeButton = button4;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
