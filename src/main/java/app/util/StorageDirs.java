/*
 * Caches app-specific external directory paths for pictures, movies and music in a static map
 * under keys 1, 2 and 3. The map is filled only when the context is not an Activity, and not a
 * ContextWrapper around one, for which WindowHelper.isFinishingOrGone reports true.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Environment;

import com.bumptech.glide.WindowHelper;

import java.util.HashMap;

public abstract class StorageDirs {

    public static final HashMap mediaDirs = new HashMap();

    public static void ensureMediaDirs(Context context) {
        boolean isDestroyedOrFinishing;
        // Starts as true, so a context with no Activity behind it, such as an application context,
        // always fills the map.
        boolean z = true;
        if (context instanceof Activity) {
            isDestroyedOrFinishing = WindowHelper.isFinishingOrGone((Activity) context);
            z = !isDestroyedOrFinishing;
        } else if ((context instanceof ContextWrapper) && (((ContextWrapper) context).getBaseContext() instanceof Activity)) {
            isDestroyedOrFinishing = WindowHelper.isFinishingOrGone((Activity) (((ContextWrapper) context).getBaseContext()));
            z = !isDestroyedOrFinishing;
        }
        if (z) {
            Integer num = 1;
            HashMap hashMap = mediaDirs;
            // Existing entries are never overwritten, so the paths from the first qualifying call
            // remain for the life of the process.
            if (hashMap.get(num) == null) {
                hashMap.put(num, context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath());
            }
            Integer num3 = 2;
            if (hashMap.get(num3) == null) {
                hashMap.put(num3, context.getExternalFilesDir(Environment.DIRECTORY_MOVIES).getPath());
            }
            Integer num2 = 3;
            if (hashMap.get(num2) == null) {
                hashMap.put(num2, context.getExternalFilesDir(Environment.DIRECTORY_MUSIC).getPath());
            }
        }
    }

}
