/*
 * Displays a static tips layout whose only behaviour is a back button that closes the screen.
 * createBinding verifies the title bar, back icon and title text, and initData and initView do
 * nothing.
 */
package com.evvivo.audio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.evvivo.audio.R;
import com.evvivo.audio.ui.base.BaseActivity;

import databinding.DoubleConnectTipsBinding;

import e2.x_2;

public class DoubleConnectTips extends BaseActivity<DoubleConnectTipsBinding> {

    public static final int REQUEST_CODE = 0;

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_double_connect_tips, null, false);
        // id tracks the view being checked so a missing one can be reported
        int id = R.id.cl_title_bar;
        // If any of the three views is absent, the exception names the first missing one. Only the
        // back icon is kept for the binding.
        if ((ConstraintLayout) x_2.g(view, R.id.cl_title_bar) != null) {
            id = R.id.iv_back;
            ImageView backIv = (ImageView) x_2.g(view, R.id.iv_back);
            if (backIv != null) {
                id = R.id.tv_title;
                if ((TextView) x_2.g(view, R.id.tv_title) != null) {
                    return new DoubleConnectTipsBinding((ConstraintLayout) view, backIv);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {}

    @Override
    public final void initListener() {
        binding.backIv.setOnClickListener(v -> finish());
    }

    @Override
    public final void initView() {}
}
