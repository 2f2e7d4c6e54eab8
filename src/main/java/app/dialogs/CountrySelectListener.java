/*
 * Callback that receives a selected country as a single string.
 */
package app.dialogs;

public interface CountrySelectListener {
    void onSelect(String str);
}
