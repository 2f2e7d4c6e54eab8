package com.bumptech.glide;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.regex.Pattern;

/**
 * The app's static helpers that the shrinker merged into this package: text checks, opening a web
 * page in the app, the store page and a map app.
 */
public final class StringAndIntentHelper {
    private StringAndIntentHelper() {
    }

    /** True for null and for empty text. */
    public static boolean isEmpty(CharSequence text) {
        return StringUtil.isEmpty(text);
    }

    /** True when the whole text matches the regular expression; null text never matches. */
    public static boolean matches(CharSequence text, String regex) {
        return text != null && Pattern.matches(regex, text);
    }

    /** Opens the app's web page screen with the given title and address. */
    public static void openWebPage(Activity activity, String title, String url) {
        Intent intent = new Intent().setClassName(activity, "com.evvivo.audio.ui.WebActivity");
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    /** Opens this app's page in the store app; nothing happens where no store app is installed. */
    public static void openStorePage(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        start(activity, intent);
    }

    /**
     * Asks the map app with the given package to show the place at latitude/longitude; nothing
     * happens where that app is not installed.
     */
    public static void openMap(Context context, String mapPackage, double latitude, double longitude) {
        Uri uri = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(mapPackage);
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The app that would handle it is not installed.
        }
    }
}
