// Stand-in for AndroidX emoji2 FontRequestEmojiCompatConfig.FontProviderHelper (kept under its shrunk name t9.a_2), on the Android framework.
package t9;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.FontRequest;
import android.provider.FontsContract;

/** Asks the system font provider for the fonts of a request. */
public class a_2 {
    public FontsContract.FontFamilyResult fetchFonts(Context context, FontRequest request) throws PackageManager.NameNotFoundException {
        return FontsContract.fetchFonts(context, null, request);
    }
}
