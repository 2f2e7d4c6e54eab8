/*
 * Signs the user in with an email-style ID plus either a password or a numeric code, or with a
 * Google ID token. loginType holds the mode. switchLoginMode sets it, reshapes the form and, when
 * asked, either starts Google sign-in (type 4) or calls attemptLogin. attemptLogin checks the
 * input and the agreement box, then sends the login through the view model's API. Google results
 * come back through googleSignInLauncher, whose handler passes the ID token and display name to
 * reqThirdPartyLogin. Errors are reported through showTip, which reuses one lazily created
 * MessageDialog.
 */
package com.evvivo.audio.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.y2_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.v0_2;

import databinding.LoginBinding;

import com.bumptech.glide.HeaderAndPasswordHelper;
import com.bumptech.glide.StringAndIntentHelper;
import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.auth.api.identity.SignInClient;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.evvivo.audio.R;
import com.evvivo.audio.ui.base.BaseActivity;
import com.evvivo.audio.ui.customview.AgreementCheckBox;

import views.ViewUtils;

import androidx.viewbinding.ViewBinding;

import app.listeners.LoginClickListener;
import app.listeners.CheckedChangeListener;
import app.listeners.LoginCallback;
import app.listeners.LoginResponseCallback;
import app.listeners.CodeCountdownTimer;

import app.dialogs.CountryCodeDialog;
import app.dialogs.LoadingDialog;
import app.dialogs.MessageDialog;

import java.util.UUID;

import app.viewmodel.ImageUploadViewModel;

import common.ViewEffects;

import common.ActionItemBinding;

import androidx.lifecycle.ViewModelProvider;

import logging.Logger;

import app.audio.dispatch.DispatchWrapper;

import finder.DeviceFindHolder;

public class LoginActivity extends BaseActivity<LoginBinding> {

    public static final int NO_ACTION = 0;
    public ImageUploadViewModel viewModel;
    public final LoadingDialog loadingDialog = new LoadingDialog();
    /**
     * Starts at 1, the password mode. switchLoginMode changes it, and attemptLogin sends it as a
     * string.
     */
    public int loginType = 1;
    public final CodeCountdownTimer codeCountdownTimer = new CodeCountdownTimer(this, 1);
    /**
     * Created on first use by showTip or switchLoginMode and then reused. Its fields are
     * overwritten before each show.
     */
    public MessageDialog tipDialog;
    /**
     * Final because it is registered in the constructor; AndroidX requires result launchers to be
     * registered before the activity reaches STARTED.
     */
    public final ActivityResultLauncher googleSignInLauncher;
    /**
     * Assigned in switchLoginMode's Google branch. The launcher's handler reads the returned
     * credential through it.
     */
    public SignInClient googleSignInClient;
    public BeginSignInRequest signInRequest;
    public GoogleSignInClient googleApiClient;
    public CountryCodeDialog unusedClient;

    /**
     * The result handler always hides the loading dialog first. It reports google_login_failed on
     * a non-OK result code, on an ApiException, or on a credential with no ID token. Only a
     * present token goes on to reqThirdPartyLogin.
     */
    public LoginActivity() {
        googleSignInLauncher = registerForActivityResult(new v0_2(3), result -> {
            hideLoadingDialog();
            ActivityResult activityResult = (ActivityResult) result;
            if (activityResult.getResultCode() == Activity.RESULT_OK) {
                Intent data = activityResult.getData();
                SignInCredential credential;
                try {
                    // googleSignInClient is assigned only in switchLoginMode's Google branch, so
                    // this handler relies on that branch having run before the launcher delivers a
                    // result.
                    credential = googleSignInClient.getSignInCredentialFromIntent(data);
                } catch (ApiException e) {
                    showTip(getString(R.string.google_login_failed), false);
                    return;
                }
                String idToken = credential.getGoogleIdToken();
                if (idToken != null) {
                    String photoUrl = "";
                    // The Google display name is sent as the nickname.
                    reqThirdPartyLogin(idToken, photoUrl, credential.getDisplayName());
                } else {
                    showTip(getString(R.string.google_login_failed), false);
                }
            } else {
                showTip(getString(R.string.google_login_failed), false);
            }
        });
    }

    public final void hideLoadingDialog() {
        // The dismiss is skipped once the activity is destroyed, because its fragment manager can
        // no longer take transactions.
        if (isDestroyed()) return;
        loadingDialog.dismiss();
    }


    private void reqThirdPartyLogin(String identity, String photoUrl, String nickname) {
        // Sends login type "4", the same value switchLoginMode uses for Google, with the ID token
        // as the identity. The response goes to LoginResponseCallback kind 4.
        viewModel.thirdPartyLogin("4", identity, "", nickname, photoUrl).enqueue(new ActionItemBinding(10, "4", new LoginResponseCallback(this, 4)));
    }

    public final void attemptLogin() {
        // String.valueOf turns a null text into the string "null" instead of throwing, so the
        // checks below still run.
        String userId = String.valueOf(binding.tvUserId.getText());
        String password = String.valueOf(binding.tvPassword.getText());
        String regionCode = String.valueOf(binding.tvAreaCode.getText());
        if (loginType != 3 && !StringAndIntentHelper.matches(userId, "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$")) {
            showTip(getString(R.string.mobile_number_or_email_format_error), false);
            return;
        }
        // Mode 1 needs a letter followed by 5 to 15 letters or digits, 6 to 16 characters in all:
        // "a12345" passes, while "123456" and "abc" fail. Mode 2 only needs a non-empty code.
        // Other modes skip this check.
        if ((loginType == 1
                && !StringAndIntentHelper.matches(password, "^[a-zA-Z][0-9a-zA-Z]{5,15}$"))
                || (loginType == 2
                && password.length() == 0)
        ) {
            showTip(getString(R.string.password_format_error), false);
            return;
        }
        // The agreement box is checked last, so format errors are reported before the shake and
        // the toast.
        if (!binding.cbUserAgree.isChecked()) {
            ViewEffects.shake(binding.cbUserAgree);
            ViewUtils.showToast(this, getString(R.string.agree_policy_tip));
            return;
        }
        final String loginType1 = String.valueOf(loginType);
        // The isAdded guard keeps a repeated tap from adding the loading dialog twice.
        if (!loadingDialog.isAdded()) {
            loadingDialog.show(getSupportFragmentManager(), tag);
        }
        // The region code is sent without its plus sign, so "+44" becomes "44". A fresh random
        // UUID is generated for every attempt, and the response goes to LoginResponseCallback kind
        // 0.
        viewModel.api.login(loginType1, regionCode.replace("+", ""), userId, HeaderAndPasswordHelper.encodePassword(password), password, UUID.randomUUID().toString()).enqueue(new ActionItemBinding(11, loginType1, new LoginResponseCallback(this, 0)));
    }

    /**
     * success only picks the icon: ic_ok when true, ic_error when false.
     */
    public final void showTip(String message, boolean success) {
        if (tipDialog == null) {
            tipDialog = new MessageDialog();
        }
        // A tip that arrives while another tip is showing, or while the screen is not resumed, is
        // dropped rather than queued.
        if (tipDialog.isAdded() || !resumed) return;
        tipDialog.iconRes = success ? R.drawable.ic_ok : R.drawable.ic_error;
        // Tips show only a confirm button.
        tipDialog.cancelVisible = false;
        tipDialog.message = message;
        tipDialog.show(getSupportFragmentManager(), tag);
    }

    @Override
    public final void onPause() {
        super.onPause();
        Logger.log(tag, "onPause");
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_login, null, false);
        // missingId is moved to each view's ID just before that view is looked up, so a failed
        // lookup leaves it naming the first missing view. cl_password, cl_third_login, cl_user_id,
        // tv_third, tv_title and tv_welcome are only checked for presence and are not kept in the
        // binding.
        int missingId = R.id.cb_password_preview;
        CheckBox cbPasswordPreview = (CheckBox) ViewUtils.findChildViewById(view, R.id.cb_password_preview);
        if (cbPasswordPreview != null) {
            missingId = R.id.cb_user_agree_check;
            AgreementCheckBox cbUserAgree = (AgreementCheckBox) ViewUtils.findChildViewById(view, R.id.cb_user_agree_check);
            if (cbUserAgree != null) {
                missingId = R.id.cl_password;
                if ((ConstraintLayout) ViewUtils.findChildViewById(view, R.id.cl_password) != null) {
                    missingId = R.id.cl_third_login;
                    if ((LinearLayout) ViewUtils.findChildViewById(view, R.id.cl_third_login) != null) {
                        missingId = R.id.cl_user_id;
                        if ((ConstraintLayout) ViewUtils.findChildViewById(view, R.id.cl_user_id) != null) {
                            missingId = R.id.iv_google;
                            ImageView ivGoogle = (ImageView) ViewUtils.findChildViewById(view, R.id.iv_google);
                            if (ivGoogle != null) {
                                missingId = R.id.iv_password_clear;
                                ImageView ivPasswordClear = (ImageView) ViewUtils.findChildViewById(view, R.id.iv_password_clear);
                                if (ivPasswordClear != null) {
                                    missingId = R.id.tv_area_code;
                                    TextView tvAreaCode = (TextView) ViewUtils.findChildViewById(view, R.id.tv_area_code);
                                    if (tvAreaCode != null) {
                                        missingId = R.id.tv_code;
                                        TextView tvCode = (TextView) ViewUtils.findChildViewById(view, R.id.tv_code);
                                        if (tvCode != null) {
                                            missingId = R.id.tv_forget_password;
                                            TextView tvForgetPassword = (TextView) ViewUtils.findChildViewById(view, R.id.tv_forget_password);
                                            if (tvForgetPassword != null) {
                                                missingId = R.id.tv_get_vcode;
                                                TextView tvGetVcode = (TextView) ViewUtils.findChildViewById(view, R.id.tv_get_vcode);
                                                if (tvGetVcode != null) {
                                                    missingId = R.id.tv_guest;
                                                    TextView tvGuest = (TextView) ViewUtils.findChildViewById(view, R.id.tv_guest);
                                                    if (tvGuest != null) {
                                                        missingId = R.id.tv_login;
                                                        TextView tvLogin = (TextView) ViewUtils.findChildViewById(view, R.id.tv_login);
                                                        if (tvLogin != null) {
                                                            missingId = R.id.tv_password;
                                                            EditText tvPassword = (EditText) ViewUtils.findChildViewById(view, R.id.tv_password);
                                                            if (tvPassword != null) {
                                                                missingId = R.id.tv_register;
                                                                TextView tvRegister = (TextView) ViewUtils.findChildViewById(view,
                                                                        R.id.tv_register);
                                                                if (tvRegister != null) {
                                                                    missingId = R.id.tv_third;
                                                                    if ((TextView) ViewUtils.findChildViewById(view, R.id.tv_third) != null) {
                                                                        missingId = R.id.tv_title;
                                                                        if ((TextView) ViewUtils.findChildViewById(view, R.id.tv_title)
                                                                                != null) {
                                                                            missingId = R.id.tv_user_id;
                                                                            EditText tvUserId = (EditText) ViewUtils.findChildViewById(view,
                                                                                    R.id.tv_user_id);
                                                                            if (tvUserId != null) {
                                                                                missingId = R.id.tv_welcome;
                                                                                if ((TextView) ViewUtils.findChildViewById(view, R.id.tv_welcome)
                                                                                        != null) {
                                                                                    missingId = R.id.view_line;
                                                                                    View viewLine = ViewUtils.findChildViewById(view, R.id.view_line);
                                                                                    if (viewLine != null) {
                                                                                        missingId = R.id.view_line2;
                                                                                        View viewLine2 = ViewUtils.findChildViewById(view, R.id.view_line2);
                                                                                        if (viewLine2 != null) {
                                                                                            missingId = R.id.view_user_id_line;
                                                                                            View viewUserIdLine = ViewUtils.findChildViewById(view,
                                                                                                    R.id.view_user_id_line);
                                                                                            if (viewUserIdLine != null) {
                                                                                                // The root must be a ConstraintLayout, because it is
                                                                                                // cast to one here.
                                                                                                return new LoginBinding((ConstraintLayout) view, cbPasswordPreview,
                                                                                                        cbUserAgree, ivGoogle, ivPasswordClear, tvAreaCode, tvCode, tvForgetPassword,
                                                                                                        tvGetVcode, tvGuest, tvLogin, tvPassword, tvRegister, tvUserId,
                                                                                                        viewLine, viewLine2, viewUserIdLine);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId still holds that view's ID for the
        // exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        viewModel = new ViewModelProvider(this).get(ImageUploadViewModel.class);
    }
    @Override
    public final void initListener() {
        binding.tvForgetPassword.setOnClickListener(new LoginClickListener(this, 0));
        binding.tvRegister.setOnClickListener(new LoginClickListener(this, 3));
        binding.ivPasswordClear.setOnClickListener(new LoginClickListener(this, 4));
        binding.cbPasswordPreview.setOnCheckedChangeListener(new CheckedChangeListener(this, 0));
        binding.tvLogin.setOnClickListener(new LoginClickListener(this, 5));
        binding.tvRegister.setOnClickListener(new LoginClickListener(this, 6));
        // One watcher instance is registered on both the user ID field and the password field.
        TextWatcher textWatcher = new y2_2(this, 2);
        binding.tvUserId.addTextChangedListener(textWatcher);
        binding.tvPassword.addTextChangedListener(textWatcher);
        binding.tvAreaCode.setOnClickListener(new LoginClickListener(this, 7));
        binding.tvCode.setOnClickListener(new LoginClickListener(this, 8));
        binding.tvGuest.setOnClickListener(new LoginClickListener(this, 9));
        binding.ivGoogle.setOnClickListener(new LoginClickListener(this, 1));
        binding.tvGetVcode.setOnClickListener(new LoginClickListener(this, 2));
    }

    @Override
    public final void initView() {
        // Runs once during setup, so the login button starts disabled while either field is empty.
        updateLoginButtonState();
    }

    public final void updateLoginButtonState() {
        // Enabled only when both fields contain text; attemptLogin's format checks are not applied
        // here.
        binding.tvLogin.setEnabled(binding.tvUserId.getText().length() > 0 && binding.tvPassword.getText().length() > 0);
    }

    /**
     * The type is stored before any UI change, so every check below and attemptLogin see the new
     * mode. Only type 1 gets the password layout: hidden text, forgot-password link and preview
     * toggle. Every other type, Google included, gets the numeric code layout with the get-code
     * button. With override false the form is only reshaped; with true a login also starts.
     */
    public final void switchLoginMode(int type, boolean override) {
        loginType = type;
        // Cleared on every switch so that text typed for one mode is not submitted as the other
        // mode's secret.
        binding.tvPassword.setText("");
        binding.tvCode.setText(getString(loginType == 1 ? R.string.code_login : R.string.psw_login));
        binding.tvPassword.setHint(getString(loginType == 1 ? R.string.input_password : R.string.input_code));
        binding.tvPassword.setInputType(loginType == 1 ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_CLASS_NUMBER);
        binding.tvForgetPassword.setVisibility(loginType == 1 ? View.VISIBLE : View.GONE);
        binding.tvGetVcode.setVisibility(loginType == 1 ? View.GONE : View.VISIBLE);
        binding.cbPasswordPreview.setVisibility(loginType == 1 ? View.VISIBLE : View.GONE);
        if (override) {
            // Type 4 starts Google sign-in; any other type goes through attemptLogin's checks.
            if (loginType == 4) {
                // As in attemptLogin, nothing is sent until the agreement box is checked.
                if (!binding.cbUserAgree.isChecked()) {
                    ViewEffects.shake(binding.cbUserAgree);
                    ViewUtils.showToast(this,
                            getString(R.string.agree_policy_tip));
                    return;
                }
                if (!loadingDialog.isAdded()) {
                    loadingDialog.show(getSupportFragmentManager(), tag);
                }
                // With filterByAuthorizedAccounts set to false, the sign-in can offer any Google
                // account on the device, not only accounts already used with this app.
                signInRequest = BeginSignInRequest.builder()
                        .setGoogleIdTokenRequestOptions(BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                                .setSupported(true)
                                .setServerClientId("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                                .setFilterByAuthorizedAccounts(false)
                                .build())
                        .build();

                googleSignInClient = Identity.getSignInClient(this);
                GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                        .requestEmail()
                        .build();
                googleApiClient = GoogleSignIn.getClient(this, gso);
                // getLastSignedInAccount returns null when no Google account has signed in to this
                // app before, and that choice decides the branch below.
                GoogleSignInAccount lastGoogle = GoogleSignIn.getLastSignedInAccount(this);
                if (lastGoogle != null) {
                    // With a previous account, the sign-in flow starts and LoginCallback or the
                    // failure listener takes over. The loading dialog stays up until one of them
                    // runs.
                    googleSignInClient.beginSignIn(signInRequest)
                            .addOnSuccessListener(new LoginCallback(this))
                            .addOnFailureListener(new DeviceFindHolder(this, 15));
                } else {
                    // Without a previous account, the loading dialog is hidden first. A dialog
                    // with cancel and to-login-google buttons then asks the user to sign in, and
                    // its callback is DispatchWrapper kind 18.
                    hideLoadingDialog();
                    DispatchWrapper callback = new DispatchWrapper(this, 18);
                    if (tipDialog == null) {
                        tipDialog = new MessageDialog();
                    }
                    // If a tip is already showing or the screen is not resumed, this prompt is
                    // dropped and nothing else is shown.
                    if (tipDialog.isAdded() || !resumed) return;
                    tipDialog.iconRes = R.drawable.ic_error;
                    tipDialog.cancelVisible = true;
                    tipDialog.cancelText = getString(R.string.cancel);
                    tipDialog.message = getString(R.string.google_not_login_tip);
                    tipDialog.confirmText = getString(R.string.to_login_google);
                    tipDialog.callback = callback;
                    tipDialog.show(getSupportFragmentManager(), tag);
                }
            } else {
                // With override true, every non-Google mode is validated and sent straight away.
                attemptLogin();
            }
        }
    }

}
