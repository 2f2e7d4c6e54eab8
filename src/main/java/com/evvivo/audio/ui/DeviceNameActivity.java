/*
 * Screen with an editable name field and a submit button: it binds a small layout by hand,
 * observes a SettingsViewModel's settingsLiveData through a DeviceNameStateObserver, and sends
 * back and submit clicks to DeviceNameClickListener with codes 0 and 1. initData fills the lazily
 * created settingsHelper.second slot with an i_2. When DeviceManagerHolder reports device info,
 * initData passes the current device name to that object's e method. initView only sets the status
 * bar colour.
 */
package com.evvivo.audio.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import databinding.DeviceNameBinding;

import com.google.android.material.textfield.i_2;
import com.evvivo.audio.R;
import com.evvivo.audio.data.DeviceInfo;
import com.evvivo.audio.ui.base.BaseActivity;

import app.listeners.DeviceNameClickListener;
import app.listeners.DeviceNameStateObserver;

import app.manager.DeviceManagerHolder;

import app.dialogs.MessageDialog;

import app.viewmodel.SettingsViewModel;

import app.upload.PickerViews;

public class DeviceNameActivity extends BaseActivity<DeviceNameBinding>{
    public static final int DEFAULT_INDEX = 0x0;
    public final MessageDialog messageDialog = new MessageDialog();
    public SettingsViewModel viewModel;

    /**
     * id tracks the view being looked up, and a null lookup breaks out to throw with that view's
     * resource name; cl_title_bar and tv_title are required but not kept in the binding.
     */
    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_device_name, null, false);
        int id;
        missingId:
        {
            id = R.id.cl_title_bar;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(view, id);
            if (ivBack == null) break missingId;
            id = R.id.tv_device_name;
            EditText tvDeviceName = ViewBindings.findChildViewById(view, id);
            if (tvDeviceName == null) break missingId;
            id = R.id.tv_submit;
            TextView tvSubmit = ViewBindings.findChildViewById(view, id);
            if (tvSubmit == null) break missingId;
            id = R.id.tv_title;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            return new DeviceNameBinding((ConstraintLayout) view, ivBack, tvDeviceName, tvSubmit);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        // Scoped to this activity, so a recreated activity gets the same model and its existing
        // settingsLiveData.
        SettingsViewModel model = new ViewModelProvider(this).get(SettingsViewModel.class);
        viewModel = model;
        if (model.settingsLiveData == null) {
            model.settingsLiveData = new MutableLiveData<>();
            // second is set only together with creating the LiveData, so a retained model keeps
            // its first i_2.
            model.settingsHelper.second = new i_2(model, 26);
        }
        model.settingsLiveData.observe(this, new DeviceNameStateObserver(this));
        PickerViews helper = viewModel.settingsHelper;
        DeviceInfo info = DeviceManagerHolder.instance.getDeviceInfo();
        if (info != null) {
            String deviceName = info.getDeviceName();
            // The cast expects second to hold an i_2; when the slot is null the name is not passed
            // on.
            i_2 listener = (i_2) helper.second;
            if (listener != null) {
                listener.e(deviceName);
            }
        }
    }

    @Override
    public final void initListener() {
        binding.ivBack.setOnClickListener(new DeviceNameClickListener(this, 0));
        binding.tvSubmit.setOnClickListener(new DeviceNameClickListener(this, 1));
    }

    @Override
    public final void initView() {
        // Context.getColor resolves the colour resource for the current theme, and the result
        // applies to this activity's window only.
        getWindow().setStatusBarColor(getColor(R.color.bg_color2));
    }
}
