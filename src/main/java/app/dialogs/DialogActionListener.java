/*
 * Callbacks that MessageDialog's confirm and cancel buttons call after dismissing it.
 */
package app.dialogs;

public interface DialogActionListener {
    void onConfirm();

    void onCancel();
}
