/*
 * Lists FAQ entries in a horizontal strip above a WebView set up for transparent rendering.
 * initData observes the question list on an activity-scoped ContentViewModel and starts an
 * asynchronous request whose callback receives that same view model. initView creates the adapter
 * and configures the WebView. initListener then also attaches a FaqListObserver to the adapter, so
 * one class serves both the incoming list data and the adapter's events.
 */
package com.evvivo.audio.ui;

import app.devicelist.FaqAdapter;
import app.devicelist.ItemDiffCallback;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.evvivo.audio.R;
import com.evvivo.audio.ui.base.BaseActivity;

import databinding.FaqBinding;

import e2.x_2;

import app.listeners.FaqListObserver;

import app.network.ApiClient;

import app.viewmodel.ContentViewModel;
import app.viewmodel.QuestionListCallback;

import androidx.lifecycle.ViewModelProvider;

public class FaqListActivity extends BaseActivity<FaqBinding> {

    public FaqAdapter faqAdapter;
    public ContentViewModel faqViewModel;
    public static final int REQUEST_CODE = 0;

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_faq_list, null, false);
        // id tracks the view being checked so a missing one can be reported
        int id = R.id.iv_arrow;
        ImageView backIv = (ImageView) x_2.g(view, R.id.iv_arrow);
        if (backIv != null) {
            id = R.id.rv_faq_list;
            RecyclerView rvFaqList = (RecyclerView) x_2.g(view, R.id.rv_faq_list);
            if (rvFaqList != null) {
                id = R.id.title_bar;
                if ((ConstraintLayout) x_2.g(view, R.id.title_bar) != null) {
                    id = R.id.tv_title;
                    if ((TextView) x_2.g(view, R.id.tv_title) != null) {
                        id = R.id.web_view;
                        WebView contentWebView = (WebView) x_2.g(view, R.id.web_view);
                        if (contentWebView != null) {
                            return new FaqBinding((ConstraintLayout) view, backIv, rvFaqList, contentWebView);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        faqViewModel = (ContentViewModel) new ViewModelProvider(this).get(ContentViewModel.class);
        // The observer is tied to this activity's lifecycle, so delivery stops when the activity
        // is destroyed.
        faqViewModel.questionList.observe(this, new FaqListObserver(this));
        // Request the first page of ten questions
        ApiClient.getService().getQuestionList("1", "10").enqueue(new QuestionListCallback(faqViewModel));
    }

    @Override
    public final void initListener() {
        binding.backIv.setOnClickListener(v -> finish());
        // faqAdapter is assigned only in initView, so this line requires initView to have run
        // first.
        faqAdapter.listener = new FaqListObserver(this);
    }

    @Override
    public final void initView() {
        // Horizontal and not reversed, so entries run left to right starting with the first one.
        final LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.rvFaqList.setLayoutManager(manager);
        faqAdapter = new FaqAdapter(new ItemDiffCallback(4));
        faqAdapter.selected = 0;
        binding.rvFaqList.setAdapter(faqAdapter);

        // JavaScript is enabled, and UTF-8 becomes the default encoding for pages that declare
        // none.
        binding.contentWebView.getSettings().setJavaScriptEnabled(true);
        binding.contentWebView.getSettings().setDefaultTextEncodingName("utf-8");
        // Colour 0 is fully transparent ARGB. Setting the background drawable's alpha to 0 as well
        // keeps the WebView from painting over the activity's background.
        binding.contentWebView.setBackgroundColor(0);
        binding.contentWebView.getBackground().setAlpha(0);
        binding.contentWebView.setVisibility(View.VISIBLE);
    }

}
