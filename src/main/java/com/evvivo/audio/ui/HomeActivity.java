/*
 * Hosts two fragment pages in a ViewPager2 that the user cannot swipe, so pages change only in
 * code. Each resume installs a fresh callback on the view model and passes it the current device
 * list. If the intent marks a first connection while a FirstPairFragment page is showing, and the
 * manager's device is connected over RCSP, it switches to the other page.
 */
package com.evvivo.audio.ui;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.devices.DeviceListFragment;
import app.devices.FirstPairFragment;
import app.devicelist.FragmentPageAdapter;
import app.manager.DeviceManager;
import app.manager.DeviceManagerHolder;
import app.viewmodel.EventViewModel;

import androidx.viewbinding.ViewBinding;

import screen.HomeBinding;

import com.google.android.material.textfield.i_2;
import com.evvivo.audio.R;
import com.evvivo.audio.data.DeviceInfo;
import com.evvivo.audio.ui.base.BaseActivity;
import com.jieli.bluetooth.impl.rcsp.RCSPController;

import views.ViewUtils;

import util.StringUtils;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

/**
 * The home activity.
 */
public class HomeActivity extends BaseActivity<HomeBinding> {
    public EventViewModel homeViewModel;
    public final FirstPairFragment deviceFragment = new FirstPairFragment();
    public final DeviceListFragment otherFragment = new DeviceListFragment();
    /**
     * Page order is fixed in initView: index 0 holds otherFragment and index 1 holds
     * deviceFragment.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent in onResume would still return the intent that first
        // started the activity, and the first-connection check would miss the new extras.
        setIntent(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A new callback is built on every resume and replaces the previous listener, so only the
        // latest one is held. It is then called once with the current devices.
        i_2 stateCallback = new i_2(homeViewModel, 25);
        homeViewModel.eventCallback.listener = stateCallback;
        DeviceManager manager = DeviceManagerHolder.instance;
        stateCallback.g(DeviceManager.getDevices());
        Intent intent = getIntent();
        if (intent != null) {
            // The extra is not removed after use, so the check repeats on every resume while this
            // intent is current.
            String key = intent.getStringExtra("first_connection_key");
            // After the first connection, leave the pairing page once the device is connected.
            if (!com.bumptech.glide.StringAndIntentHelper.isEmpty(key)
                    && key.equals("first_connection_value")
                    && fragments.get(binding.vpHome.getCurrentItem()) instanceof FirstPairFragment) {
                DeviceInfo device = manager.getDeviceInfo();
                if (device != null
                        && RCSPController.getInstance()
                        .isDeviceConnected(
                                StringUtils.getRemoteDevice(device.getMac()))) {
                    // indexOf finds otherFragment at index 0, given the order set in initView.
                    binding.vpHome.setCurrentItem(fragments.indexOf(otherFragment));
                }
            }
        }
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_home, null, false);
        // Only vp_home is required in this layout, and the root must be a ConstraintLayout for the
        // cast below.
        ViewPager2 vpHome = (ViewPager2) ViewUtils.findChild(view, R.id.vp_home);
        if (vpHome == null) {
            String resourceName = view.getResources().getResourceName(R.id.vp_home);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new HomeBinding((ConstraintLayout) view, vpHome);
    }

    @Override
    public final void initData() {
        homeViewModel = (EventViewModel) new ViewModelProvider(this).get(EventViewModel.class);
        // The live data is created on first use so observe never runs on null. Because it lives in
        // the view model, it outlasts a recreated activity.
        if (homeViewModel.eventLiveData == null) {
            homeViewModel.eventLiveData = new MutableLiveData();
        }
        homeViewModel.eventLiveData.observe(this, new i_2(this, 11));
    }

    @Override
    public final void initListener() {}

    @Override
    public final void initView() {
        com.bumptech.glide.WindowHelper.drawBehindStatusBar(getWindow());
        // otherFragment is added first, so it is the page shown at start.
        fragments.add(otherFragment);
        fragments.add(deviceFragment);
        // With swiping off, only setCurrentItem calls such as the one in onResume change pages.
        // The offscreen limit of 4 is more than the two pages, so both stay created.
        binding.vpHome.setUserInputEnabled(false);
        binding.vpHome.setOffscreenPageLimit(4);
        binding.vpHome.setAdapter(new FragmentPageAdapter(
                getSupportFragmentManager(), getLifecycle(), fragments));
    }
}
