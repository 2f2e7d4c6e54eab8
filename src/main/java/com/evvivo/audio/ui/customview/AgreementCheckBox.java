/*
 * Checkbox whose label is the login agreement tip with two clickable, primary-colored phrases. The
 * constructor finds the privacy-policy and user-agreement strings inside the tip text. It covers
 * each with an AgreementSpan (0 for the privacy policy, 1 for the user agreement) and a color
 * span. It enables LinkMovementMethod so taps on the label reach those spans.
 */
package com.evvivo.audio.ui.customview;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.evvivo.audio.R;

import span.AgreementSpan;

public class AgreementCheckBox extends AppCompatCheckBox {

    public AgreementCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Context cxt = getContext();
        String tos = cxt.getString(R.string.privacy_policy);
        String userAgreement = cxt.getString(R.string.user_agreement);
        String loginAgreeTip = cxt.getString(R.string.login_agree_tip);
        // indexOf gives -1 when the phrase is absent, and setSpan rejects a negative start. Every
        // translation of login_agree_tip must therefore contain both phrases exactly as in their
        // own strings.
        int termsOfServiceStart = loginAgreeTip.indexOf(tos);
        int termsOfServiceEnd = termsOfServiceStart + tos.length();
        int userAgreementStart = loginAgreeTip.indexOf(userAgreement);
        int userAgreementEnd = userAgreementStart + userAgreement.length();
        SpannableString agreement = new SpannableString(loginAgreeTip);
        agreement.setSpan(new AgreementSpan(0), termsOfServiceStart, termsOfServiceEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreement.setSpan(new AgreementSpan(1), userAgreementStart, userAgreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreement.setSpan(new ForegroundColorSpan(cxt.getColor(R.color.primary_color)), termsOfServiceStart, termsOfServiceEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreement.setSpan(new ForegroundColorSpan(cxt.getColor(R.color.primary_color)), userAgreementStart, userAgreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.setMovementMethod(LinkMovementMethod.getInstance());
        setText(agreement);
    }

}
