/*
 * Callback that receives the text a user confirmed as one string.
 */
package app.dialogs;

public interface TextInputListener {
    void onConfirm(String str);
}
