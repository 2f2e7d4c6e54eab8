package app.errors;

import android.content.Context;
import android.util.Log;

/** Reports an error caught inside the app's own services: it is logged with its stack trace. */
public final class ErrorLogger {
    private static final String TAG = "ErrorLogger";

    private ErrorLogger() {
    }

    public static void report(Context context, Throwable error) {
        String where = context == null ? "" : context.getPackageName() + ": ";
        Log.e(TAG, where + error, error);
    }
}
