/*
 * Runs a fixed 60-second countdown for a verification-code button and keeps that button's label
 * and look in step with it. Each tick rewrites the label with the whole seconds left. On finish
 * the button is enabled again, and its text, background and text color are reset to the idle
 * state. The type value picks the screen: 0 is edit email, 1 is login, 2 is register, and any
 * other value is retrieve password. The activity given must be that screen's class, or the cast in
 * each callback throws ClassCastException. Every branch does nothing when the screen's binding is
 * null.
 */
package app.listeners;

import android.os.CountDownTimer;

import databinding.EditEmailBinding;
import databinding.LoginBinding;
import databinding.RegisterBinding;
import databinding.RetrievePasswordBinding;
import com.evvivo.audio.R;
import com.evvivo.audio.ui.EditEmailActivity;
import com.evvivo.audio.ui.LoginActivity;
import com.evvivo.audio.ui.RegisterActivity;
import com.evvivo.audio.ui.RetrievePasswordActivity;
import com.evvivo.audio.ui.base.BaseActivity;

public final class CodeCountdownTimer extends CountDownTimer {
    /**
     * Screen selector read by both callbacks. It must agree with the runtime class of activity,
     * since each branch casts activity without checking.
     */
    public final int type;
    /**
     * Screen whose binding is updated on every tick and on finish, held for the timer's whole
     * life.
     */
    public final BaseActivity activity;

    public CodeCountdownTimer(BaseActivity baseActivity, int i) {
        // 60,000 ms in total with a tick every 1,000 ms, so the label counts down from about 60
        // seconds before onFinish restores it.
        super(60000L, 1000L);
        this.type = i;
        this.activity = baseActivity;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        // These branches mirror onTick: the same type value chooses the same screen and button in
        // both callbacks.
        switch (this.type) {
            case 0:
                EditEmailActivity editEmailActivity = (EditEmailActivity) this.activity;
                androidx.viewbinding.ViewBinding viewBinding = editEmailActivity.binding;
                // A null binding leaves the button untouched, so the restore is skipped and
                // nothing throws.
                if (viewBinding != null) {
                    ((EditEmailBinding) viewBinding).getCodeTv.setEnabled(true);
                    ((EditEmailBinding) editEmailActivity.binding).getCodeTv.setText(R.string.get_vcode);
                    ((EditEmailBinding) editEmailActivity.binding).getCodeTv.setBackgroundResource(R.drawable.shape_ffffff_radius_30);
                    ((EditEmailBinding) editEmailActivity.binding).getCodeTv.setTextColor(editEmailActivity.getResources().getColor(R.color.color_0030FF));
                    return;
                }
                return;
            case 1:
                LoginActivity loginActivity = (LoginActivity) this.activity;
                androidx.viewbinding.ViewBinding viewBinding2 = loginActivity.binding;
                if (viewBinding2 != null) {
                    ((LoginBinding) viewBinding2).tvGetVcode.setEnabled(true);
                    ((LoginBinding) loginActivity.binding).tvGetVcode.setText(R.string.get_vcode);
                    ((LoginBinding) loginActivity.binding).tvGetVcode.setBackgroundResource(R.drawable.shape_ffffff_radius_30);
                    ((LoginBinding) loginActivity.binding).tvGetVcode.setTextColor(loginActivity.getResources().getColor(R.color.color_0030FF));
                    return;
                }
                return;
            case 2:
                RegisterActivity registerActivity = (RegisterActivity) this.activity;
                androidx.viewbinding.ViewBinding viewBinding3 = registerActivity.binding;
                if (viewBinding3 != null) {
                    ((RegisterBinding) viewBinding3).tvGetVcode.setEnabled(true);
                    ((RegisterBinding) registerActivity.binding).tvGetVcode.setText(R.string.get_vcode);
                    ((RegisterBinding) registerActivity.binding).tvGetVcode.setBackgroundResource(R.drawable.shape_ffffff_radius_30);
                    ((RegisterBinding) registerActivity.binding).tvGetVcode.setTextColor(registerActivity.getResources().getColor(R.color.color_0030FF));
                    return;
                }
                return;
            // Any type outside 0 to 2 lands here, so an unexpected value is treated as the
            // retrieve-password screen.
            default:
                RetrievePasswordActivity retrievePasswordActivity = (RetrievePasswordActivity) this.activity;
                androidx.viewbinding.ViewBinding viewBinding4 = retrievePasswordActivity.binding;
                if (viewBinding4 != null) {
                    ((RetrievePasswordBinding) viewBinding4).tvGetVcode.setEnabled(true);
                    ((RetrievePasswordBinding) retrievePasswordActivity.binding).tvGetVcode.setText(R.string.get_vcode);
                    ((RetrievePasswordBinding) retrievePasswordActivity.binding).tvGetVcode.setBackgroundResource(R.drawable.shape_ffffff_radius_30);
                    ((RetrievePasswordBinding) retrievePasswordActivity.binding).tvGetVcode.setTextColor(retrievePasswordActivity.getResources().getColor(R.color.color_0030FF));
                    return;
                }
                return;
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        switch (this.type) {
            case 0:
                // Integer division truncates, so 59,990 ms left shows as 59 and 1,400 ms left
                // shows as 1.
                int i = (int) (j / 1000);
                String valueOf = String.valueOf(i);
                EditEmailActivity editEmailActivity = (EditEmailActivity) this.activity;
                androidx.viewbinding.ViewBinding viewBinding = editEmailActivity.binding;
                // The label is the get_vcode string followed by the second string, formatted with
                // the count and wrapped in parentheses.
                if (viewBinding != null) {
                    ((EditEmailBinding) viewBinding).getCodeTv.setText(editEmailActivity.getString(R.string.get_vcode) + " (" + editEmailActivity.getString(R.string.second, new Object[]{valueOf}) + ")");
                    return;
                }
                return;
            case 1:
                int i2 = (int) (j / 1000);
                String valueOf2 = String.valueOf(i2);
                LoginActivity loginActivity = (LoginActivity) this.activity;
                androidx.viewbinding.ViewBinding viewBinding2 = loginActivity.binding;
                if (viewBinding2 != null) {
                    ((LoginBinding) viewBinding2).tvGetVcode.setText(loginActivity.getString(R.string.get_vcode) + " (" + loginActivity.getString(R.string.second, new Object[]{valueOf2}) + ")");
                    return;
                }
                return;
            case 2:
                int i4 = (int) (j / 1000);
                String valueOf3 = String.valueOf(i4);
                RegisterActivity registerActivity = (RegisterActivity) this.activity;
                androidx.viewbinding.ViewBinding viewBinding3 = registerActivity.binding;
                if (viewBinding3 != null) {
                    ((RegisterBinding) viewBinding3).tvGetVcode.setText(registerActivity.getString(R.string.get_vcode) + " (" + registerActivity.getString(R.string.second, new Object[]{valueOf3}) + ")");
                    return;
                }
                return;
            // Types other than 0 to 2 update the retrieve-password label, matching the default
            // branch of onFinish.
            default:
                int i6 = (int) (j / 1000);
                String valueOf4 = String.valueOf(i6);
                RetrievePasswordActivity retrievePasswordActivity = (RetrievePasswordActivity) this.activity;
                androidx.viewbinding.ViewBinding viewBinding4 = retrievePasswordActivity.binding;
                if (viewBinding4 != null) {
                    ((RetrievePasswordBinding) viewBinding4).tvGetVcode.setText(retrievePasswordActivity.getString(R.string.get_vcode) + " (" + retrievePasswordActivity.getString(R.string.second, new Object[]{valueOf4}) + ")");
                    return;
                }
                return;
        }
    }
}
