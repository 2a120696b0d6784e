/*
 * Groups the views of one ConstraintLayout-rooted layout: a frame container, four buttons, eight
 * images and eleven text views. The constructor copies its twenty-five arguments into the final
 * fields of the same name, in parameter order and with no checks. getRoot returns the
 * ConstraintLayout. The class has no bind method, so whoever constructs it must supply views that
 * were already found.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import e2.a_2;

public final class ExerciseDetailBinding implements a_2 {

    public final ConstraintLayout rootLayout;
    public final FrameLayout frameContainer;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final Button tertiaryButton;
    public final Button quaternaryButton;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final ImageView imageFour;
    public final ImageView imageFive;
    public final ImageView imageSix;
    public final ImageView imageSeven;
    public final ImageView imageEight;
    /**
     * The eleven TextViews run from titleText to footerText and match the last eleven constructor
     * arguments in order.
     */
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView bodyText;
    public final TextView captionText;
    public final TextView noteText;
    public final TextView hintText;
    public final TextView statusText;
    public final TextView codeText;
    public final TextView labelText;
    public final TextView valueText;
    public final TextView footerText;

    /**
     * Argument order must match the field groups: root, frame, buttons, images, then text views.
     * Swapping two arguments of the same type still compiles and attaches the wrong view to a
     * field.
     */
    public ExerciseDetailBinding(ConstraintLayout rootLayout,FrameLayout frameContainer,
            Button primaryButton,Button secondaryButton,Button tertiaryButton,Button quaternaryButton,
            ImageView imageOne,ImageView imageTwo,ImageView imageThree,ImageView imageFour,
            ImageView imageFive,ImageView imageSix,ImageView imageSeven,ImageView imageEight,
            TextView titleText,TextView subtitleText,TextView bodyText,TextView captionText,
            TextView noteText,TextView hintText,TextView statusText,TextView codeText,
            TextView labelText,TextView valueText,TextView footerText) {
        // These are plain assignments only: a null argument is stored as null and only shows up
        // later, where the field is used.
        this.rootLayout = rootLayout;
        this.frameContainer = frameContainer;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.quaternaryButton = quaternaryButton;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.imageSix = imageSix;
        this.imageSeven = imageSeven;
        this.imageEight = imageEight;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.captionText = captionText;
        this.noteText = noteText;
        this.hintText = hintText;
        this.statusText = statusText;
        this.codeText = codeText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.footerText = footerText;
    }

    /**
     * Returns the ConstraintLayout that was passed first, the top of this binding's view tree.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
