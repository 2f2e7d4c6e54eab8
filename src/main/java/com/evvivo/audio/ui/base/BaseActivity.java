/*
 * Base activity that applies a saved language and region before any resources load, then builds
 * each screen through fixed subclass hooks. attachBaseContext reads "language" and "area" from
 * AppPreferences and wraps the context with that locale. onCreate locks portrait, inflates the
 * subclass's ViewBinding and sets it as content, then makes the window draw behind the status bar.
 * It then calls initData, initView and initListener in that order. The resumed flag is true only
 * between onResume and onPause.
 */
package com.evvivo.audio.ui.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import androidx.viewbinding.ViewBinding;

import java.util.Locale;

import app.upload.AppPreferences;

import statusbar.StatusBarUtils;

/**
 * Activity基类
 */
public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {
    /**
     * Null until onCreate assigns it from createBinding, so nothing earlier in the lifecycle may
     * use it.
     */
    public T binding;
    public final String tag = this.getClass().getSimpleName();
    public boolean resumed;

    @Override
    public final void attachBaseContext(Context newBase) {
        String lang = AppPreferences.getInstance().preferences.getString("language", "");
        String area = AppPreferences.getInstance().preferences.getString("area", "");
        // Either value alone is enough. Language "en" with an empty area gives Locale("en", ""),
        // while both empty keeps the system locale.
        if (!TextUtils.isEmpty(lang) || !TextUtils.isEmpty(area)) {
            Locale locale = new Locale(lang, area);
            Configuration configuration = new Configuration();
            configuration.setLocale(locale);
            Context cx = newBase.createConfigurationContext(configuration);
            super.attachBaseContext(cx);
        } else {
            super.attachBaseContext(newBase);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 默认竖屏且禁止旋转
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The cast is unchecked, so createBinding must return an instance of this subclass's T.
        binding = (T) createBinding();
        setContentView(binding.getRoot());
        com.bumptech.glide.WindowHelper.drawBehindStatusBar(getWindow());
        StatusBarUtils.setStatusBar(this, false, false, false);
        initData();
        initView();
        initListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    public abstract ViewBinding createBinding();

    public abstract void initData();

    public abstract void initView();

    public abstract void initListener();
}
