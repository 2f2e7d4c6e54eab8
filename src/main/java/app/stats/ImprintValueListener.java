/*
 * Callback for a changed imprint key and its new value.
 */
package app.stats;

public interface ImprintValueListener {
   void onImprintValueChanged(String key, String value);
}
