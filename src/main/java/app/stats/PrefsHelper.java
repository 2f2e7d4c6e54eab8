/*
 * Opens the app's private shared-preferences file named by prefsName, or returns null for a null
 * context.
 */
package app.stats;

import android.content.Context;
import android.content.SharedPreferences;

import eb.q_2;

public abstract class PrefsHelper {
   public static final String prefsName = q_2.a("ugc");

   public static final SharedPreferences getPrefs(Context context) {
      SharedPreferences prefs;
      if(context != null) {
         // Mode 0 is MODE_PRIVATE.
         prefs = context.getSharedPreferences(prefsName, 0);
      } else {
         prefs = null;
      }

      return prefs;
   }
}
