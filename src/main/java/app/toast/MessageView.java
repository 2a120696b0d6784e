/*
 * Single-method contract for displaying one plain string message.
 */
package app.toast;

public interface MessageView {
    void showMessage(String str);
}
