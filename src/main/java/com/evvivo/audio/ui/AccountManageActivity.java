package com.evvivo.audio.ui;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.evvivo.audio.R;
import com.evvivo.audio.ui.base.BaseActivity;

import app.dialogs.MessageDialog;
import app.listeners.AccountManageClickListener;
import app.manager.LoginStateHolder;
import app.viewmodel.ImageUploadViewModel;
import databinding.AccountManageBinding;

/**
 * The signed-in account: change its email or password, or delete it (after a confirmation; once
 * deleted, the app returns to the login screen).
 */
public class AccountManageActivity extends BaseActivity<AccountManageBinding> {
    public ImageUploadViewModel accountViewModel;
    /** The deletion prompt, and then its outcome; made on first use. */
    public MessageDialog deleteDialog;

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_account_manage, null, false);
        return AccountManageBinding.bind(view);
    }

    @Override
    public final void initData() {
        accountViewModel = new ViewModelProvider(this).get(ImageUploadViewModel.class);
    }

    @Override
    public final void initView() {
        getWindow().setStatusBarColor(getColor(R.color.bg_color));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The email may have been changed on the screen this one opens.
        binding.tvEmail.setText(LoginStateHolder.state.getUser().getEmail());
    }

    @Override
    public final void initListener() {
        binding.ivBack.setOnClickListener(new AccountManageClickListener(this, 0));
        binding.tvDeleteAccount.setOnClickListener(new AccountManageClickListener(this, 1));
        binding.llChangeEmail.setOnClickListener(new AccountManageClickListener(this, 2));
        binding.tvChangePassword.setOnClickListener(new AccountManageClickListener(this, 3));
    }
}
