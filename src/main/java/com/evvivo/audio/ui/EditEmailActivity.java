/*
 * Hosts an edit form with an identifier field, a verification-code field, a code-request control,
 * an area-code control and a confirm button. createBinding inflates activity_edit_phone and checks
 * each view it needs. initData fetches an activity-scoped ImageUploadViewModel, and initListener
 * attaches one click listener class to four controls. Outcomes are reported through
 * showResultDialog, which reuses a single MessageDialog.
 */
package com.evvivo.audio.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import app.callback2.ActivityHolder;

import com.evvivo.audio.R;
import com.evvivo.audio.ui.base.BaseActivity;

import databinding.EditEmailBinding;

import app.dialogs.CountryCodeDialog;
import app.dialogs.MessageDialog;

import e2.x_2;

import app.listeners.CodeCountdownTimer;
import app.listeners.EditEmailClickListener;

import app.viewmodel.ImageUploadViewModel;

import androidx.lifecycle.ViewModelProvider;

public class EditEmailActivity extends BaseActivity<EditEmailBinding> {

    public ImageUploadViewModel viewModel;
    public MessageDialog resultDialog;
    public final CodeCountdownTimer codeClickListener = new CodeCountdownTimer(this, 0);
    public CountryCodeDialog countryDialog;
    public static final int REQUEST_CODE = 0;

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_edit_phone, null, false);
        // id tracks the view being checked so a missing one can be reported
        int id = R.id.cl_phone;
        // The two containers and the title are only checked for presence. The arrow icon, text
        // controls, both edit fields and the divider view are passed to the binding, and the arrow
        // becomes backIv.
        if ((ConstraintLayout) x_2.g(view, R.id.cl_phone) != null) {
            id = R.id.cl_vcode;
            if ((ConstraintLayout) x_2.g(view, R.id.cl_vcode) != null) {
                id = R.id.iv_arrow;
                ImageView backIv = (ImageView) x_2.g(view, R.id.iv_arrow);
                if (backIv != null) {
                    id = R.id.tv_area_code;
                    TextView areaCodeTv = (TextView) x_2.g(view, R.id.tv_area_code);
                    if (areaCodeTv != null) {
                        id = R.id.tv_change_phone;
                        TextView completeBtn = (TextView) x_2.g(view, R.id.tv_change_phone);
                        if (completeBtn != null) {
                            id = R.id.tv_get_vcode;
                            TextView getCodeTv = (TextView) x_2.g(view, R.id.tv_get_vcode);
                            if (getCodeTv != null) {
                                id = R.id.tv_title;
                                if ((TextView) x_2.g(view, R.id.tv_title) != null) {
                                    id = R.id.tv_user_id;
                                    EditText userIdEt = (EditText) x_2.g(view, R.id.tv_user_id);
                                    if (userIdEt != null) {
                                        id = R.id.tv_vcode;
                                        EditText codeEt = (EditText) x_2.g(view, R.id.tv_vcode);
                                        if (codeEt != null) {
                                            id = R.id.view_user_id_line;
                                            View userIdLine = x_2.g(view, R.id.view_user_id_line);
                                            if (userIdLine != null) {
                                                return new EditEmailBinding((ConstraintLayout) view, backIv, areaCodeTv,
                                                        completeBtn, getCodeTv, userIdEt, codeEt, userIdLine);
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
        // id names the first view whose lookup returned null; for example, it names tv_vcode when
        // every earlier view was found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        viewModel = (ImageUploadViewModel) new ViewModelProvider(this).get(ImageUploadViewModel.class);
    }

    @Override
    public final void initListener() {
        // All four controls share EditEmailClickListener with this activity and are told apart by
        // the indices 0 to 3.
        binding.backIv.setOnClickListener(new EditEmailClickListener(this, 0));
        binding.completeBtn.setOnClickListener(new EditEmailClickListener(this, 1));
        binding.getCodeTv.setOnClickListener(new EditEmailClickListener(this, 2));
        binding.areaCodeTv.setOnClickListener(new EditEmailClickListener(this, 3));
    }

    @Override
    public final void initView() {}

    public final void showResultDialog(boolean result, String message, ActivityHolder callback) {
        // The dialog is created on first use and then reused, so values from an earlier call
        // remain unless they are overwritten below.
        if (resultDialog == null)
            resultDialog = new MessageDialog();
        // A call made while the dialog is still attached is dropped entirely, including its
        // message and callback.
        if (resultDialog.isAdded())
            return;
        // A true result shows ic_ok and false shows ic_error. The cancel option is hidden every
        // time.
        resultDialog.iconRes = result ? R.drawable.ic_ok : R.drawable.ic_error;
        resultDialog.cancelVisible = false;
        resultDialog.message = message;
        // A null callback keeps the one stored by an earlier call instead of clearing it.
        if (callback != null)
            resultDialog.callback = callback;
        resultDialog.show(getSupportFragmentManager(), tag);
    }
}
