/*
 * Shows a title bar and a WebView that loads a page named by the launching Intent. initView sets
 * the WebView clients and settings, initData reads the "title" and "url" extras and loads the
 * page, and initListener wires the back button. Settings made in initView apply only to pages
 * loaded after them.
 */
package com.evvivo.audio.ui;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import databinding.WebBinding;

import com.bumptech.glide.StringAndIntentHelper;
import com.google.android.material.datepicker.s_2;
import com.evvivo.audio.R;
import com.evvivo.audio.ui.base.BaseActivity;

import androidx.viewbinding.ViewBindings;

public class WebActivity extends BaseActivity<WebBinding> {

    public static final int INITIAL_STATE = 0;

    @Override
    public final ViewBinding createBinding() {
        // Checks cl_title_bar, iv_back, tv_title and web_view in that order; the first one missing
        // is named in the exception, and cl_title_bar is required but not kept.
        View view = getLayoutInflater().inflate(R.layout.activity_web, null, false);
        int id = R.id.cl_title_bar;
        if (ViewBindings.findChildViewById(view, R.id.cl_title_bar) != null) {
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
            if (ivBack != null) {
                id = R.id.tv_title;
                TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                if (tvTitle != null) {
                    id = R.id.web_view;
                    WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.web_view);
                    if (webView != null) {
                        return new WebBinding((ConstraintLayout) view, ivBack, tvTitle, webView);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        var intent = this.getIntent();

        var title = intent.getStringExtra("title");
        // An empty title leaves the title the layout already has.
        if (!StringAndIntentHelper.isEmpty(title))
            binding.tvTitle.setText(title);

        var url = intent.getStringExtra("url");
        // When the url extra is reported empty nothing loads, and the WebView stays blank.
        if (StringAndIntentHelper.isEmpty(url))
            return;
        binding.webView.loadUrl(url);
    }

    @Override
    public final void initListener() {
        binding.ivBack.setOnClickListener(new s_2(this, 10));
    }

    @Override
    public final void initView() {
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to another app; the WebChromeClient handles page events such as JavaScript dialogs and
        // progress.
        binding.webView.setWebChromeClient(new WebChromeClient());
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.getSettings()
                .setJavaScriptEnabled(true);
        binding.webView.getSettings()
                .setDomStorageEnabled(true);
        binding.webView.getSettings()
                .setAllowFileAccess(true);
        binding.webView.getSettings()
                .setAllowFileAccessFromFileURLs(false);
        binding.webView.getSettings()
                .setAllowUniversalAccessFromFileURLs(false);
    }

}
