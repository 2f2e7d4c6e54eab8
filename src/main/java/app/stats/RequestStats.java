/*
 * Request counters and timings kept in one shared instance, loaded on first use by StatsHolder and
 * written back with save.
 */
package app.stats;

import android.content.Context;

public final class RequestStats {
   public static Context appContext;
   public int failedRequests;
   public long lastReq;
   public int lastRequestSpentMs;
   public long lastRequestTime;
   public int successfulRequests;

   public static final RequestStats getInstance(Context context) {
      // The first non-null context is kept as its application context; later contexts are ignored.
      if(appContext == null && context != null) {
         appContext = context.getApplicationContext();
      }

      return StatsHolder.stats;
   }

   public final void save() {
      // commit writes synchronously; the keys match those StatsHolder reads.
      PrefsHelper.getPrefs(appContext).edit()
         .putInt("successful_request", this.successfulRequests)
         .putInt("failed_requests ", this.failedRequests)
         .putInt("last_request_spent_ms", this.lastRequestSpentMs)
         .putLong("last_req", this.lastReq)
         .putLong("last_request_time", this.lastRequestTime)
         .commit();
   }
}
