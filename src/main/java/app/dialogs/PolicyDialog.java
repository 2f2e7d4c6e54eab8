/*
 * Shows a consent dialog that can only be closed with one of its buttons, since back and outside
 * taps are both disabled. onCreateDialog inflates the policy layout and turns the privacy-policy
 * and user-agreement phrases inside the tip text into coloured links backed by PolicyLinkSpan.
 * PolicyButtonListener is attached with code 0 to the agree button and 1 to the disagree view.
 * Those listeners read host at click time to reach the splash activity.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import androidx.viewbinding.ViewBindings;

import com.evvivo.audio.R;

import app.dispatch.CallbackAdapter;

public class PolicyDialog extends DialogFragment {
    /**
     * When this is null, either button only dismisses the dialog.
     */
    public CallbackAdapter host;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View root = requireActivity().getLayoutInflater().inflate(R.layout.dialog_policy, null, false);
        // id holds the view being looked up, so a missing one can be named in the error
        int id = R.id.bt_agree;
        View btAgree = (TextView) ViewBindings.findChildViewById(root, R.id.bt_agree);
        if (btAgree != null) {
            id = R.id.tv_disagree;
            View tvDisagree = (TextView) ViewBindings.findChildViewById(root, R.id.tv_disagree);
            if (tvDisagree != null) {
                id = R.id.tv_policy_tip;
                TextView tvPolicyTip = (TextView) ViewBindings.findChildViewById(root, R.id.tv_policy_tip);
                if (tvPolicyTip != null) {
                    id = R.id.tv_privacy_policy;
                    // tv_privacy_policy is only checked for presence; the links live in
                    // tv_policy_tip.
                    if ((TextView) ViewBindings.findChildViewById(root, R.id.tv_privacy_policy) != null) {
                        ConstraintLayout layout = (ConstraintLayout) root;

                        String privacy = getString(R.string.privacy_policy);
                        String agreement = getString(R.string.user_agreement);
                        String confirmInfo = getString(R.string.policy_agree_tip);
                        int privacySL = confirmInfo.indexOf(privacy);
                        int privacyEL = privacySL + privacy.length();
                        int agreementSL = confirmInfo.indexOf(agreement);
                        int agreementEL = agreementSL + agreement.length();
                        SpannableString ss = new SpannableString(confirmInfo);
                        // Each phrase gets two spans over the same range, one clickable and one
                        // colour. PolicyLinkSpan sets no colour itself, so the ForegroundColorSpan
                        // supplies it.
                        ss.setSpan(new PolicyLinkSpan(this, 0), privacySL, privacyEL, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ss.setSpan(new ForegroundColorSpan(requireContext().getColor(R.color.primary_color)), privacySL, privacyEL, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ss.setSpan(new PolicyLinkSpan(this, 1), agreementSL, agreementEL, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ss.setSpan(new ForegroundColorSpan(requireContext().getColor(R.color.primary_color)), agreementSL, agreementEL, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Without LinkMovementMethod, the TextView would not pass touches to the
                        // ClickableSpans.
                        tvPolicyTip.setMovementMethod(LinkMovementMethod.getInstance());
                        tvPolicyTip.setText(ss);
                        // Highlight colour 0 is fully transparent, so a pressed link shows no
                        // background flash.
                        tvPolicyTip.setHighlightColor(0);

                        builder.setView(layout);

                        btAgree.setOnClickListener(new PolicyButtonListener(this, 0));
                        tvDisagree.setOnClickListener(new PolicyButtonListener(this, 1));

                        Dialog dialog = builder.create();
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.getWindow().setDimAmount(0.4f);
                        // Together with setCanceledOnTouchOutside(false), this keeps the dialog up
                        // on back and outside taps, so the user must pick a button.
                        setCancelable(false);
                        return dialog;
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
