/*
 * Hosts a password change form with old and new password fields, each paired with a preview
 * checkbox, plus a submit control. createBinding checks every view the layout must contain.
 * initData obtains an activity-scoped ImageUploadViewModel. initListener connects the back arrow
 * and submit control to EditPasswordSubmitListener and the two checkboxes to
 * PasswordVisibilityListener. Results are shown through one reusable MessageDialog in
 * showResultDialog.
 */
package com.evvivo.audio.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.evvivo.audio.R;
import com.evvivo.audio.ui.base.BaseActivity;

import databinding.EditPasswordBinding;

import app.dialogs.MessageDialog;

import e2.x_2;

import app.listeners.EditPasswordCallback;
import app.listeners.EditPasswordSubmitListener;
import app.listeners.PasswordVisibilityListener;

import app.viewmodel.ImageUploadViewModel;

import androidx.lifecycle.ViewModelProvider;

public class EditPasswordActivity extends BaseActivity<EditPasswordBinding> {

    public ImageUploadViewModel passwordViewModel;
    public MessageDialog resultDialog;
    public static final int REQUEST_CODE = 0;

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_edit_password, null, false);
        // id tracks the view being checked so a missing one can be reported
        int id = R.id.cb_new_password_preview;
        // The new-password checkbox is looked up first. If it is missing, the exception names
        // cb_new_password_preview and no other view is checked.
        CheckBox eyeCB2 = (CheckBox) x_2.g(view, R.id.cb_new_password_preview);
        if (eyeCB2 != null) {
            id = R.id.cb_old_password_preview;
            CheckBox eyeCB = (CheckBox) x_2.g(view, R.id.cb_old_password_preview);
            if (eyeCB != null) {
                id = R.id.cl_new_password;
                // The two field containers, the tip text and the title are only checked for
                // presence. The remaining views go to the binding, with tv_change_password stored
                // as getCodeTv and the arrow as backIv.
                if ((ConstraintLayout) x_2.g(view, R.id.cl_new_password) != null) {
                    id = R.id.cl_old_password;
                    if ((ConstraintLayout) x_2.g(view, R.id.cl_old_password) != null) {
                        id = R.id.iv_arrow;
                        ImageView backIv = (ImageView) x_2.g(view, R.id.iv_arrow);
                        if (backIv != null) {
                            id = R.id.tv_change_password;
                            TextView getCodeTv = (TextView) x_2.g(view, R.id.tv_change_password);
                            if (getCodeTv != null) {
                                id = R.id.tv_new_password;
                                EditText newPassword = (EditText) x_2.g(view, R.id.tv_new_password);
                                if (newPassword != null) {
                                    id = R.id.tv_old_password;
                                    EditText oldPassword = (EditText) x_2.g(view, R.id.tv_old_password);
                                    if (oldPassword != null) {
                                        id = R.id.tv_password_tip;
                                        if ((TextView) x_2.g(view, R.id.tv_password_tip) != null) {
                                            id = R.id.tv_title;
                                            if ((TextView) x_2.g(view, R.id.tv_title) != null) {
                                                id = R.id.view_line1;
                                                View line1 = x_2.g(view, R.id.view_line1);
                                                if (line1 != null) {
                                                    id = R.id.view_line2;
                                                    View line2 = x_2.g(view, R.id.view_line2);
                                                    if (line2 != null) {
                                                        return new EditPasswordBinding((ConstraintLayout) view, eyeCB2,
                                                                eyeCB, backIv, getCodeTv, newPassword, oldPassword,
                                                                line1, line2);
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
        // id holds the first view whose lookup returned null; for example, it holds view_line2
        // when every other view was found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        passwordViewModel = (ImageUploadViewModel) new ViewModelProvider(this).get(ImageUploadViewModel.class);
    }

    @Override
    public final void initListener() {
        binding.backIv.setOnClickListener(new EditPasswordSubmitListener(this, 0));
        // The old-password checkbox gets index 0 and the new-password checkbox gets index 1, each
        // passed with this activity.
        binding.eyeCB.setOnCheckedChangeListener(new PasswordVisibilityListener(this, 0));
        binding.eyeCB2.setOnCheckedChangeListener(new PasswordVisibilityListener(this, 1));
        // The back arrow and the submit control share EditPasswordSubmitListener with indices 0
        // and 1.
        binding.getCodeTv.setOnClickListener(new EditPasswordSubmitListener(this, 1));
    }

    @Override
    public final void initView() {}

    public final void showResultDialog(boolean result, String message, EditPasswordCallback callback) {
        // Created once and kept, so repeated results reuse one dialog together with its earlier
        // fields.
        if (resultDialog == null)
            resultDialog = new MessageDialog();
        // A request made while the dialog is attached is ignored, so a second result arriving
        // before dismissal is not shown.
        if (resultDialog.isAdded())
            return;
        // true maps to ic_ok and false to ic_error, and cancel is hidden for both.
        resultDialog.iconRes = result ? R.drawable.ic_ok : R.drawable.ic_error;
        resultDialog.cancelVisible = false;
        resultDialog.message = message;
        // Passing null leaves any callback from a previous call in place.
        if (callback != null)
            resultDialog.callback = callback;
        resultDialog.show(getSupportFragmentManager(), tag);
    }
}
