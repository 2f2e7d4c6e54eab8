/*
 * Runs the password recovery form: user id, verification code and new password inputs, a password
 * preview checkbox, an area code picker, a back button, a get-code action and a submit action.
 * createBinding checks every required view and binds the interactive ones. initListener passes
 * this activity to RetrievePasswordClickListener instances with indices 0 to 3 and shares one text
 * watcher across the three inputs. updateSubmitButton enables submission only when all three
 * inputs have text. showResultDialog keeps one MessageDialog and reuses it for each outcome.
 */
package com.evvivo.audio.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.y2_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.dialogs.CountryCodeDialog;
import app.dialogs.MessageDialog;
import app.libversion.DispatchingCallback;
import app.listeners.CheckedChangeListener;
import app.listeners.CodeCountdownTimer;
import app.listeners.RetrievePasswordClickListener;
import app.viewmodel.ImageUploadViewModel;

import androidx.viewbinding.ViewBinding;

import databinding.RetrievePasswordBinding;

import com.evvivo.audio.R;
import com.evvivo.audio.ui.base.BaseActivity;

import androidx.viewbinding.ViewBindings;

import androidx.lifecycle.ViewModelProvider;

public class RetrievePasswordActivity extends BaseActivity<RetrievePasswordBinding> {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Constructed with this activity and the value 3 as the object is created, before any view is
     * inflated.
     */
    public final CodeCountdownTimer textWatcher = new CodeCountdownTimer(this, 3);
    public ImageUploadViewModel viewModel;
    public CountryCodeDialog countryCodeDialog;
    /**
     * Left null until the first showResultDialog call creates it.
     */
    public MessageDialog resultDialog;

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_retrieve_password, null, false);
        // Every view is required; the id of the first missing one is reported.
        int id = R.id.cb_password_preview;
        // Each cast must match the view's real class. For example, if tv_password were a plain
        // TextView, the EditText cast would throw ClassCastException instead of the missing-view
        // error.
        CheckBox cbPasswordPreview = (CheckBox) ViewBindings.findChildViewById(view, R.id.cb_password_preview);
        if (cbPasswordPreview != null) {
            id = R.id.cl_password;
            // cl_password, cl_title_bar, cl_user_id and cl_vcode are required but not bound;
            // tv_password_tip and tv_title are handled the same way further in.
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_password) != null) {
                id = R.id.cl_title_bar;
                if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_title_bar) != null) {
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
                                        id = R.id.tv_password;
                                        EditText tvPassword = (EditText) ViewBindings.findChildViewById(view, R.id.tv_password);
                                        if (tvPassword != null) {
                                            id = R.id.tv_password_tip;
                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_password_tip) != null) {
                                                id = R.id.tv_retrieve_password;
                                                TextView tvRetrievePassword = (TextView) ViewBindings.findChildViewById(view, R.id.tv_retrieve_password);
                                                if (tvRetrievePassword != null) {
                                                    id = R.id.tv_title;
                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_title) != null) {
                                                        id = R.id.tv_user_id;
                                                        EditText tvUserId = (EditText) ViewBindings.findChildViewById(view, R.id.tv_user_id);
                                                        if (tvUserId != null) {
                                                            id = R.id.tv_vcode;
                                                            EditText tvVcode = (EditText) ViewBindings.findChildViewById(view, R.id.tv_vcode);
                                                            if (tvVcode != null) {
                                                                id = R.id.view_user_id_line;
                                                                View viewUserIdLine = ViewBindings.findChildViewById(view, R.id.view_user_id_line);
                                                                if (viewUserIdLine != null) {
                                                                    // The inflated root is cast to ConstraintLayout
                                                                    // here, which fixes the root element type of
                                                                    // activity_retrieve_password.
                                                                    return new RetrievePasswordBinding((ConstraintLayout) view,
                                                                            cbPasswordPreview, ivBack, tvAreaCode, tvGetVcode,
                                                                            tvPassword, tvRetrievePassword, tvUserId, tvVcode,
                                                                            viewUserIdLine);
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
        // For example, with view_user_id_line missing, every earlier check passes, id ends as
        // R.id.view_user_id_line, and the exception names it.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        // The view model is scoped to this activity through ViewModelProvider.
        viewModel = new ViewModelProvider(this).get(ImageUploadViewModel.class);
    }

    @Override
    public final void initListener() {
        // Indices: 0 for back, 1 for get-code, 2 for submit and 3 for the area code, each paired
        // with this activity.
        binding.ivBack.setOnClickListener(new RetrievePasswordClickListener(this, 0));
        binding.tvGetVcode.setOnClickListener(new RetrievePasswordClickListener(this, 1));
        binding.cbPasswordPreview.setOnCheckedChangeListener(new CheckedChangeListener(this, 2));
        binding.tvRetrievePassword.setOnClickListener(new RetrievePasswordClickListener(this, 2));
        // One watcher covers all three inputs that decide updateSubmitButton's result.
        y2_2 editTextWatcher = new y2_2(this, 4);
        binding.tvUserId.addTextChangedListener(editTextWatcher);
        binding.tvVcode.addTextChangedListener(editTextWatcher);
        binding.tvPassword.addTextChangedListener(editTextWatcher);
        binding.tvAreaCode.setOnClickListener(new RetrievePasswordClickListener(this, 3));
    }

    @Override
    public final void initView() {
        // Starts from the inputs' current text; an empty form leaves submission disabled.
        updateSubmitButton();
    }

    public final void updateSubmitButton() {
        // Length checks only. For example, user id "u", password "p" and an empty code keep the
        // button disabled until a code character is typed.
        binding.tvRetrievePassword.setEnabled(binding.tvUserId.getText().length() > 0 && binding.tvPassword.getText().length() > 0 && binding.tvVcode.getText().length() > 0);
    }

    public final void showResultDialog(boolean isSuccess, String message, DispatchingCallback dispatchCallback) {
        if (resultDialog == null) {
            resultDialog = new MessageDialog();
        }
        // Skips the whole update while the dialog is already added, so the first message stays
        // shown and the new one is lost.
        if (resultDialog.isAdded()) {
            return;
        }
        resultDialog.iconRes = isSuccess ? R.drawable.ic_ok : R.drawable.ic_error;
        resultDialog.cancelVisible = false;
        resultDialog.message = message;
        // Passing null does not clear a callback stored by an earlier call; that older callback
        // stays attached.
        if (dispatchCallback != null) {
            resultDialog.callback = dispatchCallback;
        }
        resultDialog.show(getSupportFragmentManager(), tag);
    }
}
