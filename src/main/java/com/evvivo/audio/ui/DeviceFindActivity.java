/*
 * Shows a map screen for finding a device: it builds and checks the layout, draws an icon marker
 * for the chosen device, and shows the user's own position, heading and distance to that device.
 * initData creates the activity's AudioPlayerViewModel, connects its LiveData to
 * DeviceFindObserver instances, starts location updates, picks the device from an intent MAC or
 * from the connected device, and schedules a one-time camera move to the user's position. When
 * called, updateLocation reads the latest position and angle from the view model and the focused
 * device's location, then refreshes the my-location layer and the guide text. The map view's
 * lifecycle is forwarded from onResume, onPause and onDestroy, and onDestroy also cancels any
 * pending camera move.
 */
package com.evvivo.audio.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import logging.Logger;

import app.device.RingMode;

import app.ui.binding.DeviceFindBinding;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.android.material.textfield.i_2;
import com.evvivo.audio.R;
import com.evvivo.audio.data.DeviceInfo;
import com.evvivo.audio.data.DeviceMarker;
import com.evvivo.audio.ui.base.BaseActivity;

import app.manager.DeviceManager;
import app.manager.DeviceManagerHolder;
import app.manager.LocationManagerHolder;

import androidx.viewbinding.ViewBindings;

import app.listeners.DeviceFindObserver;
import app.listeners.DeviceFindClickListener;

import app.dialogs.MapChooserDialog;
import app.dialogs.MessageDialog;
import app.dialogs.VolumeWarningDialog;

import java.util.ArrayList;

import app.viewmodel.AudioPlayerViewModel;

import util.MainHandler;

import androidx.lifecycle.ViewModelProvider;

/**
 * BaseActivity is parameterised with DeviceFindBinding, which createBinding builds and which the
 * other methods reach through the binding field.
 */
public class DeviceFindActivity extends BaseActivity<DeviceFindBinding> {

    //region Field.

    public static final int INITIAL_VALUE = 0;
    /**
     * Assigned in initData. onPause, the moveToMyLocation runnable and updateLocation all
     * dereference it, so they assume initData has already run.
     */
    public AudioPlayerViewModel viewModel;

    public final VolumeWarningDialog mapHelper = new VolumeWarningDialog();
    public final MessageDialog deviceHelper = new MessageDialog();
    public final MapChooserDialog infoHelper = new MapChooserDialog();

    /**
     * Posted once from initData with a two-second delay and removed in onDestroy. It reads the
     * current position pair (first is latitude, second is longitude) and does nothing if no
     * position has arrived yet. It is not retried, so a fix that comes later does not move the
     * camera.
     */
    private final Runnable moveToMyLocation = () -> {
        Pair<Double, Double> myLocation = (Pair<Double, Double>) viewModel.getMarkerLiveData().getValue();
        if (myLocation == null) return;

        moveMapTo(myLocation.first, myLocation.second);
    };
    //endregion

    //region Override.
    @Override
    public final void onDestroy() {
        // removeCallbacks keeps a pending camera move from touching the map after it is destroyed.
        // The my-location layer is switched off before bmap.onDestroy() runs.
        super.onDestroy();
        ((Handler) MainHandler.holder.handler).removeCallbacks(moveToMyLocation);
        binding.bmap.getMap().setMyLocationEnabled(false);
        binding.bmap.onDestroy();
    }

    @Override
    public final void onPause() {
        // The map view needs the activity's pause, resume and destroy calls forwarded to it. The
        // view model's mode is reset to RingMode.NORMAL on every pause, not only when the screen
        // closes.
        super.onPause();
        binding.bmap.onPause();
        viewModel.setMode(RingMode.NORMAL);
    }

    @Override
    public final void onResume() {
        super.onResume();
        binding.bmap.onResume();
    }

    @Override
    public final DeviceFindBinding createBinding() {
        // Each required id is looked up in a fixed order, and missingId is advanced just before
        // each lookup so that the exception names exactly the absent view. For example, if iv_back
        // is missing, missingId has just become R.id.iv_back and the message ends with that
        // resource name. Six views (cl_control, cl_title_bar, iv_guide, iv_location,
        // ll_device_location, tv_title) are only checked for presence and are not passed to the
        // binding.
        View view = getLayoutInflater().inflate(R.layout.activity_device_find, null, false);
        int missingId = R.id.bmap;
        TextureMapView bmap = (TextureMapView) ViewBindings.findChildViewById(view, R.id.bmap);
        if (bmap != null) {
            missingId = R.id.cl_control;
            if (ViewBindings.findChildViewById(view, R.id.cl_control) != null) {
                missingId = R.id.cl_guide;
                ConstraintLayout clGuide = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_guide);
                if (clGuide != null) {
                    missingId = R.id.cl_title_bar;
                    if (ViewBindings.findChildViewById(view, R.id.cl_title_bar) != null) {
                        missingId = R.id.iv_back;
                        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
                        if (ivBack != null) {
                            missingId = R.id.iv_guide;
                            if (ViewBindings.findChildViewById(view, R.id.iv_guide) != null) {
                                missingId = R.id.iv_location;
                                if (ViewBindings.findChildViewById(view, R.id.iv_location) != null) {
                                    missingId = R.id.iv_positioning;
                                    ImageView ivPositioning = (ImageView) ViewBindings.findChildViewById(view,
                                            R.id.iv_positioning);
                                    if (ivPositioning != null) {
                                        missingId = R.id.ll_device_location;
                                        if (ViewBindings.findChildViewById(view, R.id.ll_device_location) != null) {
                                            missingId = R.id.tv_guide;
                                            TextView tvGuide = (TextView) ViewBindings.findChildViewById(view,
                                                    R.id.tv_guide);
                                            if (tvGuide != null) {
                                                missingId = R.id.tv_location;
                                                TextView tvLocation = (TextView) ViewBindings.findChildViewById(view,
                                                        R.id.tv_location);
                                                if (tvLocation != null) {
                                                    missingId = R.id.tv_play_or_pause;
                                                    ImageButton tvPlayOrPause = (ImageButton) ViewBindings
                                                            .findChildViewById(view, R.id.tv_play_or_pause);
                                                    if (tvPlayOrPause != null) {
                                                        missingId = R.id.tv_time;
                                                        TextView tvTime = (TextView) ViewBindings.findChildViewById(view,
                                                                R.id.tv_time);
                                                        if (tvTime != null) {
                                                            missingId = R.id.tv_title;
                                                            if (ViewBindings.findChildViewById(view, R.id.tv_title) != null) {
                                                                // Reached only when all fourteen ids resolve. The
                                                                // root view is cast to ConstraintLayout, so the
                                                                // layout's root must be one.
                                                                return new DeviceFindBinding((ConstraintLayout) view, bmap,
                                                                        clGuide, ivBack, ivPositioning, tvGuide,
                                                                        tvLocation, tvPlayOrPause, tvTime);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup falls through to here. getResourceName turns the numeric id into its
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        // Scoped to this activity. Each observer below uses this activity as its lifecycle owner,
        // so it receives values only while the activity is at least started and is removed when it
        // is destroyed.
        viewModel = (AudioPlayerViewModel) new ViewModelProvider(this).get(AudioPlayerViewModel.class);
        viewModel.focusLiveData.observe(this, new DeviceFindObserver(this, 0));

        // sourceLiveData and deviceAngleLiveData are created here if they are still null, because
        // observe is called on each of them right afterwards.
        if (viewModel.sourceLiveData == null) {
            viewModel.sourceLiveData = new MutableLiveData();
        }
        viewModel.modeController.listener = new i_2(viewModel, 24);
        viewModel.sourceLiveData.observe(this, new DeviceFindObserver(this, 1));

        viewModel.getMarkerLiveData().observe(this, new DeviceFindObserver(this, 2));

        if (viewModel.deviceAngleLiveData == null) {
            viewModel.deviceAngleLiveData = new MutableLiveData();
        }
        viewModel.deviceAngleLiveData.observe(this, new DeviceFindObserver(this, 3));

        LocationManagerHolder.instance.startLocation(viewModel.completionListener);

        viewModel.rcspController.addBTRcspEventCallback(viewModel.focusListener);
        viewModel.progressLiveData.observe(this, new DeviceFindObserver(this, 4));

        final Intent intent = getIntent();
        // A MAC passed in the intent selects that device. Otherwise the currently connected device
        // is used. In both cases, if no marker can be built, the method returns early, and the
        // delayed camera move below is never scheduled.
        if (intent != null && intent.getStringExtra("find_device_mac_value") != null) {
            final String mac = intent.getStringExtra("find_device_mac_value");
            Logger.log(tag, "get mac by intent == " + mac);

            // The marker is built from the DeviceInfo stored for the MAC passed in the intent.
            final DeviceMarker marker = AudioPlayerViewModel.toDeviceMarker(DeviceManager.getDeviceInfo(mac));
            if (marker == null) return;

            ArrayList<DeviceMarker> markers = new ArrayList<>();
            markers.add(marker);
            // The DeviceInfo is looked up again by the marker's MAC and becomes the focused device
            // only if that lookup succeeds. updateLocation later reads the focused device to
            // compute the distance.
            DeviceInfo info = DeviceManager.getDeviceInfo(marker.getMac());
            if (info != null) {
                viewModel.focusLiveData.setValue(info);
            }
            addMarkers(markers);
        } else {
            final DeviceManager deviceManager = DeviceManagerHolder.instance;
            // Unlike the branch above, this device comes from the manager instance's no-argument
            // getDeviceInfo(). The remaining steps are the same.
            final DeviceMarker marker = AudioPlayerViewModel.toDeviceMarker(deviceManager.getDeviceInfo());
            if (marker == null) return;

            ArrayList<DeviceMarker> markers = new ArrayList<>();
            markers.add(marker);
            DeviceInfo info = DeviceManager.getDeviceInfo(marker.getMac());
            if (info != null) {
                viewModel.focusLiveData.setValue(info);
            }
            addMarkers(markers);
        }

        ((Handler) MainHandler.holder.handler).postDelayed(moveToMyLocation, 2000L);
    }

    @Override
    public final void initListener() {
        // One listener class serves all four views, each instance built with a different integer.
        binding.ivBack.setOnClickListener(new DeviceFindClickListener(this, 0));
        binding.tvPlayOrPause.setOnClickListener(new DeviceFindClickListener(this, 1));
        binding.ivPositioning.setOnClickListener(new DeviceFindClickListener(this, 2));
        binding.clGuide.setOnClickListener(new DeviceFindClickListener(this, 3));
    }
    //endregion

    //region Initialized.
    @Override
    public final void initView() {
        // Zoom buttons are hidden. The my-location layer uses NORMAL mode, has direction display
        // enabled, and gets a null custom icon, which leaves the SDK's default marker.
        binding.bmap.showZoomControls(false);
        binding.bmap.getMap().setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));
    }
    //endregion

    //region Function.
    public final void addMarkers(final ArrayList<DeviceMarker> markers) {
        // Options for every device are collected first and added in a single addOverlays call
        // after the loop. An empty input list produces an empty overlay list.
        final ArrayList<OverlayOptions> markerOptions = new ArrayList<>();
        for (DeviceMarker marker : markers) {
            // A fresh marker view is inflated for each device, so each bitmap shows that device's
            // own image.
            View markerView = getLayoutInflater().inflate(R.layout.view_map_marker, null);
            int missingId = R.id.iv_device_image;
            ImageView ivDeviceImage = (ImageView) ViewBindings.findChildViewById(markerView, R.id.iv_device_image);
            // The assignment inside the condition moves missingId to iv_map_marker before that
            // view is looked up. As a result, the exception names whichever of the two views was
            // missing.
            if (ivDeviceImage == null || (missingId = R.id.iv_map_marker) == 0
                    || ViewBindings.findChildViewById(markerView, R.id.iv_map_marker) == null) {
                String resourceName = markerView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // The marker layout's root must be a LinearLayout, or this cast throws.
            LinearLayout markerLayout = (LinearLayout) markerView;

            ivDeviceImage.setImageResource(marker.getImageResId());

            // Render the marker view into a bitmap, measuring it first if it has no drawing cache yet.
            Bitmap bmp = null;
            if (markerLayout != null) {
                // The view's own caching flags are saved here and restored after rendering, so the
                // temporary change is not left on the view.
                boolean drawingCacheEnabled = markerLayout.isDrawingCacheEnabled();
                boolean willNotCacheDrawing = markerLayout.willNotCacheDrawing();
                markerLayout.setDrawingCacheEnabled(true);
                markerLayout.setWillNotCacheDrawing(false);
                Bitmap drawingCache = markerLayout.getDrawingCache();
                if (drawingCache != null && !drawingCache.isRecycled()) {
                    bmp = Bitmap.createBitmap(drawingCache);
                } else {
                    // A freshly inflated view has no size yet. Measuring with specs of mode 0
                    // (UNSPECIFIED) and size 0 lets it take the size of its content. It is then
                    // laid out at 0,0 with that size before the cache is built.
                    markerLayout.measure(View.MeasureSpec.makeMeasureSpec(0, 0),
                            View.MeasureSpec.makeMeasureSpec(0, 0));
                    markerLayout.layout(0, 0, markerLayout.getMeasuredWidth(), markerLayout.getMeasuredHeight());
                    markerLayout.buildDrawingCache();
                    Bitmap builtCache = markerLayout.getDrawingCache();
                    if (builtCache != null && !builtCache.isRecycled()) {
                        bmp = Bitmap.createBitmap(builtCache);
                    } else {
                        // As a last resort, the view is drawn straight onto a new bitmap of the
                        // measured size. RGB_565 has no alpha channel, so transparency in the
                        // marker cannot be kept on this path.
                        bmp = Bitmap.createBitmap(markerLayout.getMeasuredWidth(), markerLayout.getMeasuredHeight(),
                                Bitmap.Config.RGB_565);
                        markerLayout.draw(new Canvas(bmp));
                    }
                }
                markerLayout.setWillNotCacheDrawing(willNotCacheDrawing);
                markerLayout.setDrawingCacheEnabled(drawingCacheEnabled);
            }

            // The rendered bitmap from whichever path succeeded becomes the marker icon.
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bmp);

            Bundle bundle = new Bundle();
            // The device MAC travels with the marker as extra info under the key "mac", so it can
            // be read back from the marker.
            bundle.putString("mac", marker.getMac());

            MarkerOptions options = new MarkerOptions()
                    .position(new LatLng(marker.getLatitude(), marker.getLongitude()))
                    .clickable(true)
                    .extraInfo(bundle)
                    .icon(bitmapDescriptor);
            markerOptions.add(options);
        }

        binding.bmap.getMap().addOverlays(markerOptions);
    }

    public final void updateLocation() {
        // Nothing is updated until a position pair exists; first is latitude and second is
        // longitude.
        final Pair<Double, Double> myLocation = (Pair<Double, Double>) viewModel.getMarkerLiveData().getValue();
        if (myLocation == null) return;

        if (viewModel.deviceAngleLiveData == null) {
            viewModel.deviceAngleLiveData = new MutableLiveData();
        }
        // With no angle received yet, the direction defaults to 0.
        final float angle = (viewModel.deviceAngleLiveData.getValue() == null) ? 0 : (Float) viewModel.deviceAngleLiveData.getValue();
        Logger.log(tag, "myLocation = " + myLocation);

        final MyLocationData locData = new MyLocationData.Builder()
                .direction(angle)
                .latitude(myLocation.first)
                .longitude(myLocation.second)
                .build();

        // The my-location layer is enabled on every call and disabled only in onDestroy.
        binding.bmap.getMap().setMyLocationEnabled(true);
        binding.bmap.getMap().setMyLocationData(locData);

        // The guide text changes only when the focused device has a location that parses.
        // Otherwise the previous text stays.
        final Pair<Double, Double> targetLocation = AudioPlayerViewModel.parseLocation((DeviceInfo) viewModel.focusLiveData.getValue());
        if (targetLocation == null) return;

        final double distance = DistanceUtil.getDistance(new LatLng(myLocation.first, myLocation.second),
                new LatLng(targetLocation.first, targetLocation.second));

        // The distance is rounded, shown in metres below 1000, and shown in whole kilometres from
        // 1000 upwards using integer division. For example, 999.4 rounds to 999 and shows 999 with
        // the metre unit, while 1534.6 rounds to 1535 and shows 1535 / 1000 = 1 with the kilometre
        // unit. Any value that rounds to 0 or below shows 0 metres.
        final long showDistance = Math.round(distance);
        if (showDistance <= 0) {
            binding.tvGuide.setText(getString(R.string.guide, 0 + getString(R.string.distance_m)));
        } else if (showDistance < 1000) {
            binding.tvGuide.setText(getString(R.string.guide, showDistance + getString(R.string.distance_m)));
        } else {
            binding.tvGuide.setText(getString(R.string.guide, showDistance / 1000 + getString(R.string.distance_km)));
        }
    }

    public final void moveMapTo(double lat, double lng) {
        // A target of exactly (0, 0) is treated as no position and ignored. Any other target
        // animates the camera there at zoom level 18.
        if (lat == 0.0 && lng == 0.0) return;
        final LatLng latLng = new LatLng(lat, lng);
        final MapStatus.Builder builder = new MapStatus.Builder().target(latLng).zoom(18.0f);
        binding.bmap.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }
    //endregion
}
