/*
 * Makes part of the policy tip text clickable. A click opens WebActivity with a title and a url
 * extra for one of two documents, chosen by the action code. The page variant follows the locale
 * that ContextHelper reports for the fragment's context. The span keeps the text without
 * underline, so only the colour span marks it.
 */
package app.dialogs;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.evvivo.audio.R;
import com.evvivo.audio.ui.WebActivity;

import app.listener.ContextHelper;

import java.util.Locale;

// Link span in the policy text: action 0 opens the privacy policy, any other the user agreement
public final class PolicyLinkSpan extends ClickableSpan {
    public final int action;
    public final PolicyDialog fragment;

    public PolicyLinkSpan(PolicyDialog privacyCallbackAdapter, int actionInt) {
        this.action = actionInt;
        this.fragment = privacyCallbackAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // getString and startActivity go through the fragment, so it must still be
                // attached when the link is tapped.
                Fragment fragment = this.fragment;
                Intent intent = new Intent(fragment.getContext(), WebActivity.class);
                String url1 = "http://app.vendor.example/index.php/home/web/privacy?lang=en";
                Locale locale = ContextHelper.getLocale(fragment.getContext());
                // Only the language code is compared, so any Chinese locale, such as zh_CN or
                // zh_TW, matches "zh"; every other language gets the English page.
                if (Locale.CHINESE.getLanguage().equals(locale.getLanguage())) {
                    url1 = "http://app.vendor.example/index.php/home/web/privacy?lang=zh";
                }
                intent.putExtra("title", fragment.getString(R.string.privacy_policy));
                intent.putExtra("url", url1);
                fragment.startActivity(intent);
                return;
            default:
                // Any action code other than 0 lands here.
                Fragment fragment2 = this.fragment;
                Intent intent2 = new Intent(fragment2.getContext(), WebActivity.class);
                String url2 = "http://app.vendor.example/index.php/home/web/serviceAgree?lang=en";
                Locale locale2 = ContextHelper.getLocale(fragment2.getContext());
                if (Locale.CHINESE.getLanguage().equals(locale2.getLanguage())) {
                    url2 = "http://app.vendor.example/index.php/home/web/serviceAgree?lang=zh";
                }
                intent2.putExtra("title", fragment2.getString(R.string.user_agreement));
                intent2.putExtra("url", url2);
                fragment2.startActivity(intent2);
                return;
        }
    }

    /**
     * Neither branch calls super, so ClickableSpan's default link colour and underline are never
     * applied; both action codes draw the same way.
     */
    @Override
    public final void updateDrawState(TextPaint textPaint) {
        switch (this.action) {
            case 0:
                textPaint.setUnderlineText(false);
                return;
            default:
                textPaint.setUnderlineText(false);
                return;
        }
    }
}
