/*
 * Builds the single RequestStats instance on first access and fills it from saved preferences,
 * with zero as the default for each field.
 */
package app.stats;

import android.content.SharedPreferences;

public abstract class StatsHolder {
   public static final RequestStats stats;

   static {
      RequestStats loaded = new RequestStats();
      loaded.lastReq = 0L;
      // RequestStats.appContext must be non-null here, since getPrefs returns null for a null
      // context.
      SharedPreferences prefs = PrefsHelper.getPrefs(RequestStats.appContext);
      loaded.successfulRequests = prefs.getInt("successful_request", 0);
      loaded.failedRequests = prefs.getInt("failed_requests ", 0);
      loaded.lastRequestSpentMs = prefs.getInt("last_request_spent_ms", 0);
      loaded.lastRequestTime = prefs.getLong("last_request_time", 0L);
      loaded.lastReq = prefs.getLong("last_req", 0L);
      stats = loaded;
   }
}
