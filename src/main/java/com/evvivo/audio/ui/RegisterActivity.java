/*
 * Runs the account registration form: user id, verification code and password inputs, a password
 * preview checkbox, an area code picker, an agreement checkbox, and actions to request a code,
 * register, go back or switch to login. createBinding verifies every required view. initListener
 * hands this activity to RegisterClickListener instances with indices 0 to 4, and attaches one
 * shared text watcher to the three inputs. initView sets the register button's starting state.
 * updateRegisterButton decides that state from the three inputs, and showResultDialog reports
 * outcomes through a single reused MessageDialog. The countdown object, view model and dialogs are
 * public fields, reachable from the listener objects that receive this activity.
 */
package com.evvivo.audio.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.y2_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.audio.dispatch.DispatchWrapper;
import app.dialogs.CountryCodeDialog;
import app.dialogs.MessageDialog;
import app.listeners.CheckedChangeListener;
import app.listeners.CodeCountdownTimer;
import app.listeners.RegisterClickListener;
import app.viewmodel.ImageUploadViewModel;

import androidx.viewbinding.ViewBinding;

import databinding.RegisterBinding;

import com.evvivo.audio.R;
import com.evvivo.audio.ui.base.BaseActivity;
import com.evvivo.audio.ui.customview.AgreementCheckBox;

import androidx.viewbinding.ViewBindings;

import androidx.lifecycle.ViewModelProvider;

public class RegisterActivity extends BaseActivity<RegisterBinding> {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Built at construction with this activity and the value 2, before createBinding has produced
     * any views.
     */
    public final CodeCountdownTimer textWatcher = new CodeCountdownTimer(this, 2);
    public ImageUploadViewModel viewModel;
    public CountryCodeDialog countryCodeDialog;
    /**
     * Created lazily by showResultDialog and then reused for every later result.
     */
    public MessageDialog resultDialog;

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_register, null, false);
        // Every view is required; the id of the first missing one is reported.
        int id = R.id.cb_password_preview;
        // id is reassigned just before each lookup, so when any check fails it names exactly the
        // view that failed.
        CheckBox cbPasswordPreview = (CheckBox) ViewBindings.findChildViewById(view, R.id.cb_password_preview);
        if (cbPasswordPreview != null) {
            id = R.id.cb_user_agree_check;
            // The agreement checkbox is required and bound, but no listener is attached to it in
            // this class, and it does not affect updateRegisterButton.
            AgreementCheckBox cbUserAgreeCheck = (AgreementCheckBox) ViewBindings.findChildViewById(view, R.id.cb_user_agree_check);
            if (cbUserAgreeCheck != null) {
                id = R.id.cl_password;
                // The cl_password, cl_user_id and cl_vcode containers are only checked for
                // presence; RegisterBinding does not receive them.
                if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_password) != null) {
                    id = R.id.cl_user_id;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_user_id) != null) {
                        id = R.id.cl_vcode;
                        if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_vcode) != null) {
                            id = R.id.iv_back;
                            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
                            if (ivBack != null) {
                                id = R.id.tv_area_code;
                                TextView tvAreaCode = (TextView) ViewBindings.findChildViewById(view, R.id.tv_area_code);
                                if (tvAreaCode != null) {
                                    id = R.id.tv_get_vcode;
                                    TextView tvGetVcode = (TextView) ViewBindings.findChildViewById(view, R.id.tv_get_vcode);
                                    if (tvGetVcode != null) {
                                        id = R.id.tv_login;
                                        TextView tvLogin = (TextView) ViewBindings.findChildViewById(view, R.id.tv_login);
                                        if (tvLogin != null) {
                                            id = R.id.tv_password;
                                            EditText tvPassword = (EditText) ViewBindings.findChildViewById(view, R.id.tv_password);
                                            if (tvPassword != null) {
                                                id = R.id.tv_password_tip;
                                                // tv_password_tip, and tv_welcome further down, are
                                                // likewise checked and then left out of the binding.
                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_password_tip) != null) {
                                                    id = R.id.tv_register;
                                                    TextView tvRegister = (TextView) ViewBindings.findChildViewById(view, R.id.tv_register);
                                                    if (tvRegister != null) {
                                                        id = R.id.tv_user_id;
                                                        EditText tvUserId = (EditText) ViewBindings.findChildViewById(view, R.id.tv_user_id);
                                                        if (tvUserId != null) {
                                                            id = R.id.tv_vcode;
                                                            EditText tvVcode = (EditText) ViewBindings.findChildViewById(view, R.id.tv_vcode);
                                                            if (tvVcode != null) {
                                                                id = R.id.tv_welcome;
                                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_welcome) != null) {
                                                                    id = R.id.view_line;
                                                                    View viewLine = ViewBindings.findChildViewById(view, R.id.view_line);
                                                                    if (viewLine != null) {
                                                                        id = R.id.view_line2;
                                                                        View viewLine2 = ViewBindings.findChildViewById(view, R.id.view_line2);
                                                                        if (viewLine2 != null) {
                                                                            id = R.id.view_line3;
                                                                            View viewLine3 = ViewBindings.findChildViewById(view, R.id.view_line3);
                                                                            if (viewLine3 != null) {
                                                                                id = R.id.view_user_id_line;
                                                                                View viewUserIdLine = ViewBindings.findChildViewById(view,
                                                                                        R.id.view_user_id_line);
                                                                                if (viewUserIdLine != null) {
                                                                                    // The root is cast to ConstraintLayout, so changing
                                                                                    // the layout's root element type breaks inflation
                                                                                    // here.
                                                                                    return new RegisterBinding((ConstraintLayout) view,
                                                                                            cbPasswordPreview, cbUserAgreeCheck, ivBack,
                                                                                            tvAreaCode, tvGetVcode, tvLogin, tvPassword,
                                                                                            tvRegister, tvUserId, tvVcode, viewLine,
                                                                                            viewLine2, viewLine3, viewUserIdLine);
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
        // Reached only when a lookup returned null. If tv_vcode were absent, id was last set to
        // R.id.tv_vcode, and the thrown message names that view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        // Scoped to this activity, so code reading the viewModel field gets the instance retained
        // across recreation.
        viewModel = new ViewModelProvider(this).get(ImageUploadViewModel.class);
    }

    @Override
    public final void initListener() {
        // Each RegisterClickListener gets this activity and its own index: 0 for the get-code
        // text, 1 for register, 2 for the area code, 3 for back and 4 for login.
        binding.tvGetVcode.setOnClickListener(new RegisterClickListener(this, 0));
        // Index 1 is used here; RetrievePasswordActivity passes index 2 for its own preview
        // checkbox.
        binding.cbPasswordPreview.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));
        binding.tvRegister.setOnClickListener(new RegisterClickListener(this, 1));
        // A single watcher instance is shared by exactly the three fields that
        // updateRegisterButton inspects.
        y2_2 editTextWatcher = new y2_2(this, 3);
        binding.tvUserId.addTextChangedListener(editTextWatcher);
        binding.tvVcode.addTextChangedListener(editTextWatcher);
        binding.tvPassword.addTextChangedListener(editTextWatcher);
        binding.tvAreaCode.setOnClickListener(new RegisterClickListener(this, 2));
        binding.ivBack.setOnClickListener(new RegisterClickListener(this, 3));
        binding.tvLogin.setOnClickListener(new RegisterClickListener(this, 4));
    }

    @Override
    public final void initView() {
        // Computes the starting state from the inputs' current text; with an empty form the
        // register button starts disabled.
        updateRegisterButton();
    }

    public final void updateRegisterButton() {
        // Requires at least one character in each of user id, password and code. No trimming is
        // done, so a single space counts. For example, "a", "" and "1" leave the button disabled.
        binding.tvRegister.setEnabled(binding.tvUserId.getText().length() > 0 && binding.tvPassword.getText().length() > 0 && binding.tvVcode.getText().length() > 0);
    }

    public final void showResultDialog(boolean isSuccess, String message, DispatchWrapper dispatchCallback) {
        if (resultDialog == null) {
            resultDialog = new MessageDialog();
        }
        // While the dialog is already added, the call returns without touching it, so a second
        // result arriving while the first is on screen is dropped.
        if (resultDialog.isAdded()) {
            return;
        }
        // isSuccess only picks the icon; the cancel button is hidden for both outcomes.
        resultDialog.iconRes = isSuccess ? R.drawable.ic_ok : R.drawable.ic_error;
        resultDialog.cancelVisible = false;
        resultDialog.message = message;
        // A null argument keeps whatever callback an earlier call stored, so the old callback can
        // still run after a later call passed null.
        if (dispatchCallback != null) {
            resultDialog.callback = dispatchCallback;
        }
        resultDialog.show(getSupportFragmentManager(), tag);
    }
}
