package app.ui2;

/**
 * Buttons of the app's confirm and option dialogs: positive and negative for a confirmation, first
 * and second option for a two-choice dialog.
 */
public interface ConfirmDialogListener {
    void onPositiveClick();

    void onNegativeClick();

    void onFirstOptionClick();

    void onSecondOptionClick();
}
