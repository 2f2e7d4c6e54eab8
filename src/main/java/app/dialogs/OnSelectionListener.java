/*
 * Callback that receives a chosen position and its string value.
 */
package app.dialogs;

public interface OnSelectionListener {

    void onSelected(int pos, String data);
}
