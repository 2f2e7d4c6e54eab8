package span;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.evvivo.audio.R;
import com.evvivo.audio.ui.WebActivity;

import java.util.Locale;

import app.listener.ContextHelper;

/**
 * A link in the agreement text of the login and register screens: code 0 opens the privacy
 * policy, any other the user agreement, each in the Chinese page for a Chinese locale and the
 * English one otherwise (the pages the policy dialog links to).
 */
public final class AgreementSpan extends ClickableSpan {
    public final int code;

    public AgreementSpan(int code) {
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        boolean chinese = Locale.CHINESE.getLanguage().equals(ContextHelper.getLocale(context).getLanguage());
        Intent intent = new Intent(context, WebActivity.class);
        if (code == 0) {
            intent.putExtra("title", context.getString(R.string.privacy_policy));
            intent.putExtra("url", chinese
                    ? "http://app.vendor.example/index.php/home/web/privacy?lang=zh"
                    : "http://app.vendor.example/index.php/home/web/privacy?lang=en");
        } else {
            intent.putExtra("title", context.getString(R.string.user_agreement));
            intent.putExtra("url", chinese
                    ? "http://app.vendor.example/index.php/home/web/serviceAgree?lang=zh"
                    : "http://app.vendor.example/index.php/home/web/serviceAgree?lang=en");
        }
        context.startActivity(intent);
    }

    /** The links keep the text's look without an underline; their colour comes from another span. */
    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setUnderlineText(false);
    }
}
