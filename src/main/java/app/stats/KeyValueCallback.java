/*
 * Callback receiving one key and its value.
 */
package app.stats;

public interface KeyValueCallback {
   void onKeyValue(String key, String value);
}
