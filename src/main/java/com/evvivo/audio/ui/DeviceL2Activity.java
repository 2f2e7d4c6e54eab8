/*
 * Drives the device control screen: it builds the view binding by hand, observes device state held
 * in a DeviceViewModel, and routes each control to a DeviceL2ClickListener or SeekBarListener
 * tagged with an integer code. In initData the view model's LiveData fields are created on demand,
 * and the matching rcspHelper listener slots are filled with DispatchListener objects bound to
 * that view model. The screen observes each LiveData through a DeviceL2StateObserver that receives
 * this activity and a code. onResume dereferences viewModel, so it relies on initData having run
 * first. updateModeSelection and updateDeviceImage keep the three light-effect tiles and the
 * product picture in step with the current LightEffect.
 */
package com.evvivo.audio.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.device.LightEffect;

import app.listeners.DeviceL2ClickListener;
import app.listeners.DeviceL2StateObserver;
import app.listeners.SeekBarListener;

import app.manager.DeviceManager;
import app.manager.DeviceManagerHolder;

import app.viewmodel.DeviceViewModel;
import app.viewmodel.DispatchListener;

import device.DeviceType;

import databinding.DeviceL2Binding;

import com.bumptech.glide.Glide;
import com.evvivo.audio.R;
import com.evvivo.audio.ui.base.BaseActivity;
import com.jieli.bluetooth.utils.CommandBuilder;

import app.upload.AppPreferences;

import pl.droidsonroids.gif.GifImageView;

public class DeviceL2Activity extends BaseActivity<DeviceL2Binding>{

    /**
     * Colour index used when no index has been saved for the connected device's address.
     */
    public static final int DEFAULT_INDEX = 0x0;
    /**
     * Assigned in initData and null until then; onResume reads it without a null check.
     */
    public DeviceViewModel viewModel;
    public long lastClickTime = 0L;

    /**
     * Inflates activity_l2_device with no parent and checks each required child in turn. The id
     * variable always holds the id being checked, so when a lookup returns null the break leaves
     * the labelled block with id naming the missing view. Children the binding does not keep are
     * still looked up, so the layout must contain every one of them or the screen fails when it is
     * created.
     */
    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_l2_device, null, false);
        int id;
        // A successful pass returns from inside this labelled block, so the code after it runs
        // only when a break fires.
        missingId:
        {
            id = R.id.cl_breathe;
            ConstraintLayout clBreathe = ViewBindings.findChildViewById(view, id);
            if (clBreathe == null) break missingId;
            id = R.id.cl_changliang;
            ConstraintLayout clChangliang = ViewBindings.findChildViewById(view, id);
            if (clChangliang == null) break missingId;
            id = R.id.cl_device_image;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.cl_double;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.cl_equalizer;
            ConstraintLayout clEqualizer = ViewBindings.findChildViewById(view, id);
            if (clEqualizer == null) break missingId;
            id = R.id.cl_find;
            ConstraintLayout clFind = ViewBindings.findChildViewById(view, id);
            if (clFind == null) break missingId;
            id = R.id.cl_kuaishan;
            ConstraintLayout clKuaishan = ViewBindings.findChildViewById(view, id);
            if (clKuaishan == null) break missingId;
            id = R.id.cl_mode_ble;
            ConstraintLayout clModeBle = ViewBindings.findChildViewById(view, id);
            if (clModeBle == null) break missingId;
            id = R.id.cl_mode_mp3;
            ConstraintLayout clModeMp3 = ViewBindings.findChildViewById(view, id);
            if (clModeMp3 == null) break missingId;
            id = R.id.cl_order;
            ConstraintLayout clOrder = ViewBindings.findChildViewById(view, id);
            if (clOrder == null) break missingId;
            id = R.id.cl_player;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.cl_random;
            ConstraintLayout clRandom = ViewBindings.findChildViewById(view, id);
            if (clRandom == null) break missingId;
            id = R.id.cl_single;
            ConstraintLayout clSingle = ViewBindings.findChildViewById(view, id);
            if (clSingle == null) break missingId;
            id = R.id.cl_title;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.cl_white_noise;
            ConstraintLayout clWhiteNoise = ViewBindings.findChildViewById(view, id);
            if (clWhiteNoise == null) break missingId;
            // The inflated root itself must be a ConstraintLayout; any other root type throws
            // ClassCastException here instead of the missing-view error.
            ConstraintLayout root = (ConstraintLayout) view;
            id = R.id.ib_light_control;
            ImageButton ibLightControl = ViewBindings.findChildViewById(view, id);
            if (ibLightControl == null) break missingId;
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(view, id);
            if (ivBack == null) break missingId;
            id = R.id.iv_battery;
            ImageView ivBattery = ViewBindings.findChildViewById(view, id);
            if (ivBattery == null) break missingId;
            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(view, id);
            if (ivBg == null) break missingId;
            id = R.id.iv_breathe;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.iv_chang_mode;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.iv_changliang;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.iv_cycle;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.iv_device;
            GifImageView ivDevice = ViewBindings.findChildViewById(view, id);
            if (ivDevice == null) break missingId;
            id = R.id.iv_double;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.iv_equalizer;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.iv_find;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.iv_kuaishan;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.iv_light;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.iv_logo;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.iv_mode_ble;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.iv_mode_mp3;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.iv_more;
            ImageView ivMore = ViewBindings.findChildViewById(view, id);
            if (ivMore == null) break missingId;
            id = R.id.iv_next;
            ImageView ivNext = ViewBindings.findChildViewById(view, id);
            if (ivNext == null) break missingId;
            id = R.id.iv_order;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.iv_play_or_pause;
            ImageView ivPlayOrPause = ViewBindings.findChildViewById(view, id);
            if (ivPlayOrPause == null) break missingId;
            id = R.id.iv_previous;
            ImageView ivPrevious = ViewBindings.findChildViewById(view, id);
            if (ivPrevious == null) break missingId;
            id = R.id.iv_random;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.iv_white_noise;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.layout_light_on;
            LinearLayout layoutLightOn = ViewBindings.findChildViewById(view, id);
            if (layoutLightOn == null) break missingId;
            id = R.id.layout_mp3_mode_on;
            LinearLayout layoutMp3ModeOn = ViewBindings.findChildViewById(view, id);
            if (layoutMp3ModeOn == null) break missingId;
            id = R.id.sb_volume;
            SeekBar sbVolume = ViewBindings.findChildViewById(view, id);
            if (sbVolume == null) break missingId;
            id = R.id.sv_device;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.tv_battery_left;
            TextView tvBatteryLeft = ViewBindings.findChildViewById(view, id);
            if (tvBatteryLeft == null) break missingId;
            id = R.id.tv_breathe;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.tv_chang_mode;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.tv_changliang;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.tv_cycle;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.tv_device_name;
            TextView tvDeviceName = ViewBindings.findChildViewById(view, id);
            if (tvDeviceName == null) break missingId;
            id = R.id.tv_double;
            TextView tvDouble = ViewBindings.findChildViewById(view, id);
            if (tvDouble == null) break missingId;
            id = R.id.tv_equalizer;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.tv_find;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.tv_kuaishan;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.tv_light;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.tv_mode_ble;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.tv_mode_mp3;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.tv_order;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.tv_random;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.tv_white_noise;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            // Argument order must match the DeviceL2Binding constructor; views of the same type,
            // such as the ConstraintLayout tiles, would still compile if swapped but would land in
            // the wrong fields.
            return new DeviceL2Binding(root, clBreathe, clChangliang,
                    clEqualizer, clFind, clKuaishan, clModeBle,
                    clModeMp3, clOrder, clRandom, clSingle,
                    clWhiteNoise, ibLightControl, ivBack, ivBattery, ivBg,
                    ivDevice, ivMore, ivNext, ivPlayOrPause, ivPrevious,
                    layoutLightOn, layoutMp3ModeOn, sbVolume, tvBatteryLeft, tvDeviceName,
                    tvDouble);
        }
        // Reached only through a break; getResourceName turns the last assigned id into its full
        // resource name for the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Nothing is set up here; views are wired in initListener and refreshed by the observers
     * registered in initData.
     */
    @Override
    public final void initView() {

    }

    @Override
    public final void initData() {
        // A ViewModelProvider scoped to this activity returns the same DeviceViewModel across
        // configuration changes, which is why the LiveData fields below may already exist.
        viewModel = new ViewModelProvider(this).get(DeviceViewModel.class);

        // Observer codes 0 to 7 follow the order of the observe calls, and each
        // DeviceL2StateObserver gets this activity plus its code.
        viewModel.getConnectLiveData().observe(this, new DeviceL2StateObserver(this, 0));
        // each LiveData is created on first use and wired to its device callback
        if (viewModel.nameLiveData == null) {
            viewModel.nameLiveData = new MutableLiveData<>();
            // The DispatchListener codes are distinct from each other and unrelated to the
            // observer codes beside them; for example the name slot gets 3 while its observer gets
            // 1.
            viewModel.rcspHelper.nameListener = new DispatchListener(viewModel, 3);
        }
        viewModel.nameLiveData.observe(this, new DeviceL2StateObserver(this, 1));
        if (viewModel.batteryLiveData == null) {
            viewModel.batteryLiveData = new MutableLiveData<>();
            viewModel.rcspHelper.batteryListener = new DispatchListener(viewModel, 7);
        }
        viewModel.batteryLiveData.observe(this, new DeviceL2StateObserver(this, 2));
        if (viewModel.stateLiveData == null) {
            viewModel.stateLiveData = new MutableLiveData<>();
            viewModel.rcspHelper.stateListener = new DispatchListener(viewModel, 1);
        }
        viewModel.stateLiveData.observe(this, new DeviceL2StateObserver(this, 3));
        if (viewModel.eqLiveData == null) {
            viewModel.eqLiveData = new MutableLiveData<>();
            viewModel.rcspHelper.eqListener = new DispatchListener(viewModel, 4);
        }
        viewModel.eqLiveData.observe(this, new DeviceL2StateObserver(this, 4));
        // stateValueLiveData has no null guard here, so it must already be non-null when initData
        // runs or observe throws NullPointerException.
        viewModel.stateValueLiveData.observe(this, new DeviceL2StateObserver(this, 5));
        if (viewModel.statusLiveData == null) {
            viewModel.statusLiveData = new MutableLiveData<>();
            viewModel.rcspHelper.statusListener = new DispatchListener(viewModel, 0);
        }
        viewModel.statusLiveData.observe(this, new DeviceL2StateObserver(this, 6));
        if (viewModel.volumeLiveData == null) {
            viewModel.volumeLiveData = new MutableLiveData<>();
            viewModel.rcspHelper.volumeListener = new DispatchListener(viewModel, 2);
        }
        viewModel.volumeLiveData.observe(this, new DeviceL2StateObserver(this, 7));

    }

    @Override
    public final void initListener() {
        // Click codes 0 through 17 are each used exactly once in this method;
        // DeviceL2ClickListener receives this activity and the code, so reusing a code would hand
        // two views the same code.
        binding.ivBack.setOnClickListener(new DeviceL2ClickListener(this, 16));
        binding.ibLightControl.setOnClickListener(new DeviceL2ClickListener(this, 7));
        binding.clChangliang.setOnClickListener(new DeviceL2ClickListener(this, 8));
        binding.clBreathe.setOnClickListener(new DeviceL2ClickListener(this, 9));
        binding.clKuaishan.setOnClickListener(new DeviceL2ClickListener(this, 10));
        binding.clModeBle.setOnClickListener(new DeviceL2ClickListener(this, 11));
        binding.clModeMp3.setOnClickListener(new DeviceL2ClickListener(this, 12));
        binding.clOrder.setOnClickListener(new DeviceL2ClickListener(this, 13));
        binding.clRandom.setOnClickListener(new DeviceL2ClickListener(this, 14));
        binding.clSingle.setOnClickListener(new DeviceL2ClickListener(this, 15));
        binding.clEqualizer.setOnClickListener(new DeviceL2ClickListener(this, 17));
        binding.clWhiteNoise.setOnClickListener(new DeviceL2ClickListener(this, 0));
        binding.clFind.setOnClickListener(new DeviceL2ClickListener(this, 1));
        binding.tvDouble.setOnClickListener(new DeviceL2ClickListener(this, 2));
        // The volume bar uses the separate SeekBarListener class, so its code 1 does not clash
        // with the click code 1 given to clFind.
        binding.sbVolume.setOnSeekBarChangeListener(new SeekBarListener(this, 1));
        binding.ivPrevious.setOnClickListener(new DeviceL2ClickListener(this, 3));
        binding.ivNext.setOnClickListener(new DeviceL2ClickListener(this, 4));
        binding.ivPlayOrPause.setOnClickListener(new DeviceL2ClickListener(this, 5));
        binding.ivMore.setOnClickListener(new DeviceL2ClickListener(this, 6));

    }

    @Override
    public final void onResume() {
        // The lifecycle requires super.onResume first; every call after it goes through viewModel,
        // set in initData.
        super.onResume();
        viewModel.refreshConnectStatus();
        viewModel.notifyBatteryInfo();

        // Three custom commands, each built from an empty byte payload, are sent in sequence on
        // every resume.
        viewModel.rcspHelper.sendCommand(CommandBuilder.buildCustomCmd(new byte[]{}));
        viewModel.rcspHelper.sendCommand(CommandBuilder.buildCustomCmd(new byte[]{}));
        viewModel.rcspHelper.sendCommand(CommandBuilder.buildCustomCmd(new byte[]{}));
    }

    /**
     * Looks up the device type for the address held by DeviceManagerHolder.instance, reads the
     * colour index saved for that address and maps it through getImageResId. When the resolved id
     * is the green still image the green GIF set is used; any other id takes the orange set.
     * Example: with no saved index, DEFAULT_INDEX 0 is passed to getImageResId; if that returns
     * product_l2_image_greed and mode has ordinal 2, the green breath GIF is loaded into ivDevice.
     */
    public final void updateDeviceImage(final LightEffect mode){

        // Cancels any Glide request still attached to ivDevice, so an earlier GIF load cannot
        // complete into the view after the new image is chosen.
        Glide.with(this).clear(binding.ivDevice);
        final DeviceManager manager = DeviceManagerHolder.instance;
        final DeviceType device = DeviceManager.getDeviceType(manager.address);
        // With no known device type, nothing more is drawn after the clear.
        if (device != null) {
            // Picks the image for the device's saved colour index
            String address = manager.address;
            AppPreferences preferences = AppPreferences.getInstance();
            int index = preferences.preferences.getInt(
                    "current_device_color_index_" + address, DEFAULT_INDEX);
            // Only the exact product_l2_image_greed id selects the green branch below.
            int id = device.getImageResId(index);
            // ordinal 0 shows the still image, the others an animated GIF
            if(id == R.drawable.product_l2_image_greed){
                // An ordinal with no case matches nothing, so no new image is loaded for it.
                switch (mode.ordinal()) {
                    case 0:
                        binding.ivDevice.setImageResource(id);
                        break;
                    case 1:
                        Glide.with(this).asGif().load(R.drawable.product_l2_image_greed_long_light).into(binding.ivDevice);
                        break;
                    case 2:
                        Glide.with(this).asGif().load(R.drawable.product_l2_image_greed_breath).into(binding.ivDevice);
                        break;
                    case 3:
                        Glide.with(this).asGif().load(R.drawable.product_l2_image_greed_fast_ligth).into(binding.ivDevice);
                        break;
                }
            }else {

                // Every id other than the green still image lands here, so any further colour
                // index also gets the orange animations.
                switch (mode.ordinal()) {
                    case 0:
                        binding.ivDevice.setImageResource(id);
                        break;
                    case 1:
                        Glide.with(this).asGif().load(R.drawable.product_l2_image_orange_long_ligth).into(binding.ivDevice);
                        break;
                    case 2:
                        Glide.with(this).asGif().load(R.drawable.product_l2_image_orange_breath).into(binding.ivDevice);
                        break;
                    case 3:
                        Glide.with(this).asGif().load(R.drawable.product_l2_image_orange_fast_ligth).into(binding.ivDevice);
                        break;
                }
            }
        }
    }

    /**
     * Clears all three effect tiles, then marks only the one matching mode; a LightEffect other
     * than SOLID, BREATHING or FLASHING leaves all three unselected.
     */
    public final void updateModeSelection(final LightEffect mode) {
        binding.clChangliang.setSelected(false);
        binding.clBreathe.setSelected(false);
        binding.clKuaishan.setSelected(false);
        // The green still image is set first, then updateDeviceImage clears Glide's request and
        // loads the picture for the saved colour and mode.
        binding.ivDevice.setImageResource(R.drawable.product_l2_image_greed);
        updateDeviceImage(mode);
        if (mode == LightEffect.SOLID) {
            binding.clChangliang.setSelected(true);
        } else if (mode == LightEffect.BREATHING) {
            binding.clBreathe.setSelected(true);
        } else if (mode == LightEffect.FLASHING) {
            binding.clKuaishan.setSelected(true);
        }

    }
}
