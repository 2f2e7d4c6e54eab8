/*
 * Shows every DeviceType in a three-column grid for the user to pick from, and closes itself when
 * a screen it launched reports success. createBinding inflates the layout and checks each required
 * view before building the binding. initData, initView and initListener then configure the shared
 * adapter and the back button through that binding.
 */
package com.evvivo.audio.ui;

import app.devicelist.DeviceListAdapter;
import app.devicelist.ItemDiffCallback;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.dd.ShadowLayout;
import com.google.android.material.textfield.i_2;
import com.evvivo.audio.R;
import com.evvivo.audio.ui.base.BaseActivity;

import databinding.DeviceSelectBinding;

import device.DeviceType;

import app.dialogs.MessageDialog;

import e2.x_2;

import java.util.ArrayList;
import java.util.List;

public class DeviceSelectActivity extends BaseActivity<DeviceSelectBinding> {

    /**
     * One adapter instance is shared. initData sets its items field, and initView attaches it to
     * the grid and submits the list.
     */
    public final DeviceListAdapter adapter = new DeviceListAdapter(new ItemDiffCallback(7), 3);
    public final MessageDialog loadingDialog = new MessageDialog();
    public static final int REQUEST_CODE = 0;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 together with result 1 is handled. The same result code is passed on to
        // this screen's caller before closing, so a success two screens deep unwinds both screens.
        // Any other pair leaves the screen open.
        if (requestCode == 1 && resultCode == 1) {
            setResult(1);
            finish();
        }
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_device_select, null, false);
        // id tracks the view being checked so a missing one can be reported
        int id = R.id.cl_title_bar;
        // Lookups stop at the first null. The title bar, shadow layout and text views are only
        // checked for presence, while the back icon and grid are kept for the binding.
        if ((ConstraintLayout) x_2.g(view, R.id.cl_title_bar) != null) {
            id = R.id.iv_back;
            ImageView backIv = (ImageView) x_2.g(view, R.id.iv_back);
            if (backIv != null) {
                id = R.id.rv_bt_earphone;
                RecyclerView connectRv = (RecyclerView) x_2.g(view, R.id.rv_bt_earphone);
                if (connectRv != null) {
                    id = R.id.sl_bt_earphone;
                    if ((ShadowLayout) x_2.g(view, R.id.sl_bt_earphone) != null) {
                        id = R.id.tv_bt_earphone;
                        if ((TextView) x_2.g(view, R.id.tv_bt_earphone) != null) {
                            id = R.id.tv_title;
                            if ((TextView) x_2.g(view, R.id.tv_title) != null) {
                                return new DeviceSelectBinding((ConstraintLayout) view, backIv, connectRv);
                            }
                        }
                    }
                }
            }
        }
        // Example: if rv_bt_earphone is absent, id still holds R.id.rv_bt_earphone here, so the
        // message ends with that view's resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        adapter.items = new i_2(this, 8);
    }

    @Override
    public final void initListener() {
        binding.backIv.setOnClickListener(v -> finish());
    }

    @Override
    public final void initView() {
        binding.connectRv.setLayoutManager(new GridLayoutManager(this, 3));
        binding.connectRv.setAdapter(adapter);

        // Values are copied in declaration order, so the grid order follows the enum order. An
        // enum with no constants submits an empty list.
        DeviceType[] array = DeviceType.values();
        List<DeviceType> list = new ArrayList<>();
        for (DeviceType type : array) {
            list.add(type);
        }
        adapter.submitList(list);
    }
}
