/*
 * Loads product description items through the shared API client and shows them in a two-column
 * grid. The work is split across hooks inherited from the base activity. createBinding inflates
 * and checks the layout. initView puts the adapter on the grid. initData gets the view model,
 * observes its placeholderData with this activity as owner, and starts the request with a callback
 * that holds the view model. initListener wires the back arrow.
 */
package com.evvivo.audio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.devicelist.FeedbackProductAdapter;
import app.devicelist.ItemDiffCallback;
import callback.ViewModelCallback;
import app.network.ApiClient;
import app.viewmodel.ContentViewModel;

import androidx.viewbinding.ViewBinding;

import databinding.ActivityProductInfoListBinding;

import com.google.android.material.datepicker.s_2;
import com.google.android.material.textfield.i_2;
import com.evvivo.audio.R;
import com.evvivo.audio.ui.base.BaseActivity;

import androidx.viewbinding.ViewBindings;

import androidx.lifecycle.ViewModelProvider;

public class ProductInfoListActivity extends BaseActivity<ActivityProductInfoListBinding> {

    public static final int DEFAULT_INDEX = 0;
    public FeedbackProductAdapter adapter;
    public ContentViewModel viewModel;

    @Override
    public final ViewBinding createBinding() {
        // With a null parent and attachToRoot false, inflate returns the layout's root itself,
        // unattached. It is cast to ConstraintLayout at the return, so the layout's root element
        // must be one.
        View view = getLayoutInflater().inflate(R.layout.activity_product_info_list, null, false);
        // Every view is required; the id of the first missing one is reported.
        int id = R.id.iv_arrow;
        ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_arrow);
        if (ivArrow != null) {
            id = R.id.rv_product_desc_list;
            RecyclerView rvProductDescList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_product_desc_list);
            if (rvProductDescList != null) {
                id = R.id.title_bar;
                // title_bar and tv_title are only checked for presence; they are not passed to the
                // binding.
                if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.title_bar) != null) {
                    id = R.id.tv_title;
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_title) != null) {
                        // A lookup whose view has another class under the same id fails its cast
                        // with ClassCastException, not with the missing-view message below.
                        return new ActivityProductInfoListBinding((ConstraintLayout) view, ivArrow, rvProductDescList);
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name. For example, a missing iv_arrow
        // yields a message ending in ":id/iv_arrow".
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        // A ViewModelProvider scoped to this activity returns the same ContentViewModel instance
        // across configuration changes.
        viewModel = new ViewModelProvider(this).get(ContentViewModel.class);
        // LiveData observed with this activity as lifecycle owner delivers values only while the
        // activity is at least started, and drops the observer when it is destroyed.
        viewModel.placeholderData.observe(this, new i_2(this, 13));
        // A new request is sent on each initData call, even when the retained view model already
        // holds data from an earlier one.
        ApiClient.getInstance().getService().getProductDescList(new ViewModelCallback(viewModel, 2));
    }

    @Override
    public final void initListener() {
        binding.ivArrow.setOnClickListener(new s_2(this, 8));
    }

    @Override
    public final void initView() {
        adapter = new FeedbackProductAdapter(new ItemDiffCallback(6), 1);
        // A span count of 2 puts two items on each row.
        binding.rvProductDescList.setLayoutManager(new GridLayoutManager(this, 2));
        binding.rvProductDescList.setAdapter(adapter);
    }
}
