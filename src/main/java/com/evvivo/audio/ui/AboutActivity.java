/*
 * Fills the about screen's version label in initView and gives three views their click listeners
 * in initListener; initData has nothing to load.
 */
package com.evvivo.audio.ui;

import android.content.pm.PackageManager;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.evvivo.audio.R;
import com.evvivo.audio.ui.base.BaseActivity;

import app.listeners.AboutClickListener;
import databinding.AboutBinding;

/** About the app: its version, a link to rate it in the app store, and the about page. */
public class AboutActivity extends BaseActivity<AboutBinding> {

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_about, null, false);
        return AboutBinding.bind(view);
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initView() {
        getWindow().setStatusBarColor(getColor(R.color.bg_color));
        String version;
        try {
            // A missing package or version name leaves the label empty; otherwise it reads, for
            // example, V1.2 for version name 1.2.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = null;
        }
        binding.tvVersion.setText(version == null ? "" : "V" + version);
    }

    @Override
    public final void initListener() {
        // Each view gets its own listener instance, told apart by the second argument.
        binding.tvRate.setOnClickListener(new AboutClickListener(this, 0));
        binding.tvAbout.setOnClickListener(new AboutClickListener(this, 1));
        binding.ivBack.setOnClickListener(new AboutClickListener(this, 2));
    }
}
