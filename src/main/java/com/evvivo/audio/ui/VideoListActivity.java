/*
 * Shows a vertical list of videos loaded from the network. initView creates the adapter and
 * attaches it to the RecyclerView. initData gets ContentViewModel, observes its videoList and
 * queues the request, passing the view model to VideoListCallback. initListener wires the back
 * arrow and sets the adapter's items, so it needs initView to have run first.
 */
package com.evvivo.audio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import databinding.VideoListBinding;

import com.google.android.material.datepicker.s_2;
import com.evvivo.audio.R;
import com.evvivo.audio.ui.base.BaseActivity;

import androidx.viewbinding.ViewBindings;

import app.listeners.VideoListObserver;

import app.devicelist.DeviceListAdapter;
import app.devicelist.ItemDiffCallback;

import app.viewmodel.VideoListCallback;
import app.viewmodel.ContentViewModel;

import app.network.ApiClient;

import androidx.lifecycle.ViewModelProvider;

public class VideoListActivity extends BaseActivity<VideoListBinding> {

    public ContentViewModel viewModel;

    public DeviceListAdapter videoAdapter;

    public static final int INITIAL_STATE = 0;

    @Override
    public final ViewBinding createBinding() {
        // Same checked lookup as the other screens: id names the view being looked up, and
        // title_bar and tv_title must exist but are not kept.
        View view = getLayoutInflater().inflate(R.layout.activity_video_list, null, false);
        int id = R.id.iv_arrow;
        ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_arrow);
        if (ivArrow != null) {
            id = R.id.rv_video_list;
            RecyclerView rvVideoList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_video_list);
            if (rvVideoList != null) {
                id = R.id.title_bar;
                if (ViewBindings.findChildViewById(view, R.id.title_bar) != null) {
                    id = R.id.tv_title;
                    if (ViewBindings.findChildViewById(view, R.id.tv_title) != null) {
                        return new VideoListBinding((ConstraintLayout) view, ivArrow, rvVideoList);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        viewModel = new ViewModelProvider(this).get(ContentViewModel.class);
        // Bound to this activity's lifecycle, so the observer gets updates only while the activity
        // is started and is removed when it is destroyed.
        viewModel.videoList.observe(this, new VideoListObserver(this));
        // The request is sent with the strings "1" and "10", and its result goes to
        // VideoListCallback, which holds the view model.
        ApiClient.getService().getVideoList("1", "10").enqueue(new VideoListCallback(viewModel));
    }

    @Override
    public final void initListener() {
        binding.ivArrow.setOnClickListener(new s_2(this, 9));
        // videoAdapter is assigned in initView; if initListener ran first this line would throw
        // NullPointerException.
        videoAdapter.items = new VideoListObserver(this);
    }

    @Override
    public final void initView() {
        videoAdapter = new DeviceListAdapter(new ItemDiffCallback(8), 4);
        // Vertical and not reversed, so the first item sits at the top.
        binding.rvVideoList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rvVideoList.setAdapter(videoAdapter);
    }

}
