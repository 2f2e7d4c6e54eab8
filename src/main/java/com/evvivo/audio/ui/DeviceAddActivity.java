/*
 * Runs the add-device screen. It binds the layout, shows the signed-in user's avatar, and either
 * starts or stops a BLE scan through the BluetoothManager2 held by the scan view model. Found
 * devices are shown through a DeviceListAdapter in a RecyclerView. Status flows back through the
 * view model's statusLiveData, which DeviceAddObserver watches. initView must run before
 * initListener, since initListener writes into deviceAdapter, which only initView creates.
 */
package com.evvivo.audio.ui;

import android.bluetooth.BluetoothAdapter;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LoginState;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import app.device2.DeviceScanModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.StringAndIntentHelper;
import com.bumptech.glide.RequestManager;
import com.google.android.material.imageview.ShapeableImageView;
import com.evvivo.audio.R;
import com.evvivo.audio.ui.base.BaseActivity;

import common.AppConstants;

import databinding.DeviceAddBinding;

import app.devicelist.DeviceListAdapter;
import app.devicelist.ItemDiffCallback;

import app.dialogs.LoadingDialog;

import app.listeners.DeviceAddClickListener;
import app.listeners.DeviceAddObserver;

import logging.Logger;

import app.manager.BluetoothManager2;
import app.manager.LoginStateHolder;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import app.viewmodel.DeviceCallbackViewModel;

public class DeviceAddActivity extends BaseActivity<DeviceAddBinding> {
    /**
     * Built once, when the class loads, from AppConstants.context, so that context must already be
     * set before this class is first used.
     */
    public static final Handler mainHandler = new Handler(AppConstants.context.getMainLooper());
    public DeviceCallbackViewModel scanViewModel;
    public DeviceListAdapter deviceAdapter;
    public final LoadingDialog deviceCache = new LoadingDialog();

    /**
     * Uses the same pattern as other screens: it sets id before each lookup, so the exception
     * names the first missing view. cl_title_bar and tv_title are only checked, while the root is
     * cast to ConstraintLayout and passed with the other four views.
     */
    @Override
    public final ViewBinding createBinding() {
        final View inflate = this.getLayoutInflater().inflate(R.layout.activity_device_add, null, false);
        // Id of the view looked up last; named in the exception if that view is missing
        int id = R.id.cl_title_bar;

        if ((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl_title_bar) != null) {

            id = R.id.iv_account;

            final ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.iv_account);

            if (shapeableImageView != null) {

                id = R.id.iv_back;

                final ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_back);

                if (imageView != null) {

                    id = R.id.iv_logo;

                    final ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_logo);

                    if (imageView2 != null) {

                        id = R.id.rv_scan_device_list;

                        final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_scan_device_list);

                        if (recyclerView != null) {

                            id = R.id.tv_title;

                            if ((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title) != null) {

                                return new DeviceAddBinding((ConstraintLayout)inflate, shapeableImageView, imageView, imageView2, recyclerView);

                            }

                        }

                    }

                }

            }

        }

        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));

    }

    /**
     * Shows the default avatar when the icon URL is empty; otherwise loads the URL into
     * accountImage through Glide.
     */
    @Override
    public final void initData() {
        LoginState userInf = LoginStateHolder.state;
        if (StringAndIntentHelper.isEmpty(userInf.getUser().getIconUrl())) {
            ((DeviceAddBinding) binding).accountImage.setImageResource(R.drawable.default_avator);
        } else {
            Glide.with(this).load(userInf.getUser().getIconUrl()).into(((DeviceAddBinding) binding).accountImage);
        }
        // Falls back to 0 when the launching intent carries no filter_pid extra.
        final int filterPid = getIntent().getIntExtra("filter_pid", 0);
        final ViewModelProvider provider = new ViewModelProvider(this);
        this.scanViewModel = (DeviceCallbackViewModel) provider.get(DeviceCallbackViewModel.class); // Get scan view model.
        if (this.scanViewModel.statusLiveData == null) // Check if status live data is null
            this.scanViewModel.statusLiveData = new MutableLiveData(); // Init new live data object.
        DeviceScanModel deviceCallback = this.scanViewModel.deviceCallbacks; // Get dev callback object from view model.
        com.google.android.material.textfield.i_2 iCallBack = new com.google.android.material.textfield.i_2(this.scanViewModel, 27); // Init new anonymous callback.
        // Devices found on an earlier visit are dropped and the callback is replaced, so only
        // this screen's ViewModel receives scan results.
        deviceCallback.devices.clear(); // Clear the devices found before.
        deviceCallback.view = iCallBack; // Set the callback method.
        BluetoothManager2 instance = deviceCallback.config; // Get bluetooth manager instance.
        // scannedDevices is static, so this registration is shared by every BluetoothManager2
        // rather than held per instance.
        BluetoothManager2.scannedDevices.add(deviceCallback); // Register the callback with the manager.

        // getDefaultAdapter returns null on hardware without Bluetooth. In that case no scan
        // starts, but the observer and filter below are still set up.
        if (instance.adapter == null) {
            instance.adapter = BluetoothAdapter.getDefaultAdapter(); // Fetch the default adapter once.
        }

        if (instance.adapter != null) {
            if (instance.scanner == null) {
                instance.scanner = instance.adapter.getBluetoothLeScanner(); // Init new BLE scanner once.
            }

            // getBluetoothLeScanner returns null while Bluetooth is off, so a scan is attempted
            // only once a scanner exists.
            if (instance.scanner != null) {
                // Acts as a toggle. If a scan is already running, this pass stops it instead of
                // starting a second one.
                if (!instance.scanning) {
                    Logger.info("BluetoothManager", "scanLeDevice...");
                    instance.handler.postDelayed(new androidx.activity.d_2(instance, 13), 20000L); // Runs after 20s.
                    instance.scanning = true; // Scanning is true before the scan.
                    instance.scanner.startScan(instance.scanResultCallback); // Start device scan.
                } else {
                    instance.stopScan(); // Stop BLE scan.
                }

            }
        }
        this.scanViewModel.statusLiveData.observe(this, new DeviceAddObserver(this));
        DeviceScanModel filterCallbacks = this.scanViewModel.deviceCallbacks;
        filterCallbacks.filterProductId = filterPid;
        // Runs after filterProductId is set, so the refreshed list uses this screen's pid.
        filterCallbacks.refreshList();
    }

    @Override
    public final void initListener() {
        ((DeviceAddBinding) binding).backIcon.setOnClickListener(new DeviceAddClickListener(this,0));
        // Dereferences deviceAdapter, which is null until initView has run.
        this.deviceAdapter.items = new DeviceAddObserver(this);
        ((DeviceAddBinding) binding).accountImage.setOnClickListener(new DeviceAddClickListener(this,1));
    }

    @Override
    public final void initView() {
        // setHasFixedSize below tells RecyclerView that item changes do not change the list's own
        // size.
        this.deviceAdapter = new DeviceListAdapter(new ItemDiffCallback(2), 1);
        ((DeviceAddBinding) binding).deviceListView.setLayoutManager(new LinearLayoutManager(this));
        ((DeviceAddBinding) binding).deviceListView.setAdapter(this.deviceAdapter);
        ((DeviceAddBinding) binding).deviceListView.setHasFixedSize(true);

        // The search icon is a drawable resource, loaded through Glide as a Drawable into
        // logoImage.
        RequestManager requestManager = Glide.with(this);
        Integer searchIcon = R.drawable.device_search;
        requestManager.as(Drawable.class).load(searchIcon).into(((DeviceAddBinding) binding).logoImage);
    }
}
