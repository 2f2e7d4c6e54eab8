/*
 * Shows submitted feedback as a scrolling list. The layout needs four views, and the RecyclerView
 * gets a FeedbackProductAdapter. initData observes the view model's feedbackList before it
 * enqueues the list request, and that request's callback is built around the same view model
 * instance.
 */
package com.evvivo.audio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.devicelist.FeedbackProductAdapter;
import app.devicelist.ItemDiffCallback;
import app.network.ApiClient;
import app.viewmodel.FeedbackViewModel;
import app.viewmodel.TaggedCallback;

import androidx.viewbinding.ViewBinding;

import screen.FeedbackListBinding;

import com.google.android.material.datepicker.s_2;
import com.google.android.material.textfield.i_2;
import com.evvivo.audio.R;
import com.evvivo.audio.ui.base.BaseActivity;

import views.ViewUtils;

import androidx.lifecycle.ViewModelProvider;

public class FeedbackListActivity extends BaseActivity<FeedbackListBinding> {
    public static final int DEFAULT_TYPE_INDEX = 0;
    public FeedbackViewModel feedbackListViewModel;
    public FeedbackProductAdapter feedbackAdapter;

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_feedback_list, null, false);
        // missingId tracks the view being looked up, so the exception names the first one that is
        // absent. title_bar and tv_title are checked but not kept in the binding.
        int missingId = R.id.iv_arrow;
        ImageView ivArrow = (ImageView) ViewUtils.findChild(view, R.id.iv_arrow);
        if (ivArrow != null) {
            missingId = R.id.rv_feedback_list;
            RecyclerView rvFeedbackList = (RecyclerView) ViewUtils.findChild(view, R.id.rv_feedback_list);
            if (rvFeedbackList != null) {
                missingId = R.id.title_bar;
                if ((ConstraintLayout) ViewUtils.findChild(view, R.id.title_bar) != null) {
                    missingId = R.id.tv_title;
                    if ((TextView) ViewUtils.findChild(view, R.id.tv_title) != null) {
                        return new FeedbackListBinding((ConstraintLayout) view, ivArrow, rvFeedbackList);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        feedbackListViewModel = (FeedbackViewModel) new ViewModelProvider(this).get(FeedbackViewModel.class);
        // Observing with this activity as lifecycle owner stops updates once the activity is
        // destroyed.
        feedbackListViewModel.feedbackList.observe(this, new i_2(this, 10));
        // Requests the feedback list; the callback hands the result to the view model.
        ApiClient.getApi().getFeedbackList().enqueue(new TaggedCallback(feedbackListViewModel, 0));
    }

    @Override
    public final void initListener() {
        binding.ivArrow.setOnClickListener(new s_2(this, 7));
    }

    @Override
    public final void initView() {
        // The adapter is built with ItemDiffCallback(5) and DEFAULT_TYPE_INDEX, which is 0.
        // LinearLayoutManager lays the rows out vertically by default.
        feedbackAdapter = new FeedbackProductAdapter(new ItemDiffCallback(5), DEFAULT_TYPE_INDEX);
        binding.rvFeedbackList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvFeedbackList.setAdapter(feedbackAdapter);
    }

}
