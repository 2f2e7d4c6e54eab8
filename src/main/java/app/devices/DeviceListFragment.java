/*
 * Builds the home device list screen. createBinding inflates the layout and checks that every
 * required child view exists. setupViews attaches a DeviceListAdapter to the RecyclerView, and
 * setupListeners wires the four entries to DeviceListClickListener modes 0 to 3 and sets the
 * adapter's items. loadContent fetches an activity-scoped EventViewModel and observes its event
 * LiveData. setupListeners reads the adapter created by setupViews, and onResume reads the view
 * model set by loadContent, so those calls must run in that order. The avatar is reloaded on load,
 * on every resume and whenever the fragment is shown again.
 */
package app.devices;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LoginState;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback2.ActivityHolder;

import app.dialogs.LoadingDialog;
import app.dialogs.MessageDialog;
import app.devicelist.DeviceListAdapter;
import app.devicelist.ItemDiffCallback;
import app.manager.DeviceManager;
import app.manager.LoginStateHolder;
import app.viewmodel.EventViewModel;

import base.BaseFragment;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.i_2;
import com.evvivo.audio.R;

import databinding.DeviceListBinding;

import finder.DeviceFindHolder;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBindings;

/**
 * Home list of known devices, with add-device, product grid and settings entries and the account
 * avatar.
 */
public class DeviceListFragment extends BaseFragment<DeviceListBinding> {
    public final LoadingDialog deviceState = new LoadingDialog();

    /**
     * One dialog instance serves both the location prompt from DeviceListClickListener and
     * showBluetoothTip, so at most one of the two is visible at a time.
     */
    public final MessageDialog tipDialog = new MessageDialog();

    /**
     * Null until setupViews runs; setupListeners dereferences it.
     */
    public DeviceListAdapter adapter;

    /**
     * Null until loadContent runs; onResume dereferences it.
     */
    public EventViewModel eventViewModel;

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.fragment_device_list, viewGroup, false);
        // missingId always holds the ID currently being looked up, so when a lookup returns null
        // the exception below names that view. For example, a layout without iv_logo fails with
        // the resource name of R.id.iv_logo. cl_title_bar and iv_logo are only checked for
        // presence and are not passed to the binding.
        int missingId = R.id.cl_title_bar;
        if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl_title_bar)) != null) {
            missingId = R.id.iv_account;
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.iv_account);
            if (shapeableImageView != null) {
                missingId = R.id.iv_logo;
                if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_logo)) != null) {
                    missingId = R.id.ll_add_device;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_add_device);
                    if (linearLayout != null) {
                        missingId = R.id.rv_device_list;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_device_list);
                        if (recyclerView != null) {
                            missingId = R.id.ll_select_product;
                            LinearLayout llSelectProduct = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_select_product);
                            if (llSelectProduct != null) {
                                missingId = R.id.ll_settings;
                                LinearLayout llSettings = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_settings);
                                if (llSettings != null) {
                                    return new DeviceListBinding((ConstraintLayout) inflate, shapeableImageView, linearLayout, llSelectProduct, llSettings, recyclerView);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void refreshAvatar() {
        LoginState loginState = LoginStateHolder.state;
        // Without an icon URL the default avatar is shown
        if (com.bumptech.glide.StringAndIntentHelper.isEmpty(loginState.getUser().getIconUrl())) {
            ((DeviceListBinding) this.binding).ivAccount.setImageResource(R.drawable.default_avator);
            return;
        }
        // Glide.with(this) ties the load to this fragment's lifecycle, so a request still running
        // when the fragment is destroyed is cancelled.
        com.bumptech.glide.Glide.with(this).load(loginState.getUser().getIconUrl()).into(((DeviceListBinding) this.binding).ivAccount);
    }

    @Override
    public final void setupListeners() {
        ((DeviceListBinding) this.binding).llAddDevice.setOnClickListener(new DeviceListClickListener(this, 0));
        // Reads the adapter created in setupViews, so setupViews must have run before this method.
        this.adapter.items = new DeviceFindHolder(this, 25);
        ((DeviceListBinding) this.binding).ivAccount.setOnClickListener(new DeviceListClickListener(this, 1));
        ((DeviceListBinding) this.binding).llSettings.setOnClickListener(new DeviceListClickListener(this, 2));
        ((DeviceListBinding) this.binding).llSelectProduct.setOnClickListener(new DeviceListClickListener(this, 3));
    }

    @Override
    public final void setupViews() {
        ItemDiffCallback diffCallback = new ItemDiffCallback(1);
        DeviceListAdapter adapter = new DeviceListAdapter(diffCallback, 0);
        this.adapter = adapter;
        ((DeviceListBinding) this.binding).rvDeviceList.setAdapter(adapter);
        requireContext();
        ((DeviceListBinding) this.binding).rvDeviceList.setLayoutManager(new LinearLayoutManager(requireContext()));
        ((DeviceListBinding) this.binding).rvDeviceList.setHasFixedSize(true);
        ((DeviceListBinding) this.binding).rvDeviceList.setItemAnimator(null);
    }

    @Override
    public final void loadContent() {
        this.refreshAvatar();
        // The view model is scoped to the host activity, so other fragments of that activity get
        // the same instance and the same LiveData.
        this.eventViewModel=(EventViewModel) new ViewModelProvider(this.requireActivity()).get(EventViewModel.class);

        EventViewModel eventViewModel=this.eventViewModel;
        // Creates the LiveData here if nothing has set it yet, so the observe call below never
        // works on null.
        if (eventViewModel.eventLiveData == null) {
            eventViewModel.eventLiveData = new MutableLiveData();
        }
        // Using the fragment as lifecycle owner keeps this observer registered until the fragment
        // is destroyed.
        eventViewModel.eventLiveData.observe(this, new i_2(this, 21));
    }

    public final void showBluetoothTip() {
        // Skipped while tipDialog is already showing, whether for this prompt or for the location
        // prompt.
        if (!this.tipDialog.isAdded()) {
            MessageDialog messageDialog = this.tipDialog;
            messageDialog.iconRes = 0;
            messageDialog.cancelVisible = true;
            messageDialog.title = getString(R.string.please_open_bluetooth);
            messageDialog.message = getString(R.string.open_bluetooth_tip);
            messageDialog.callback = new ActivityHolder(this, 27);
            messageDialog.show(getChildFragmentManager(), this.tag);
        }

    }

    @Override
    public final void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        // z is false when the fragment becomes visible again after a hide/show switch. The avatar
        // is then reloaded from the current login state.
        if (!z) {
            refreshAvatar();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        EventViewModel eventViewModel = this.eventViewModel;
        i_2 callback = new i_2(eventViewModel, 25);
        // Each resume replaces the callback's listener with a new instance and passes that
        // instance DeviceManager.getDevices() straight away, without waiting for an event.
        eventViewModel.eventCallback.listener = callback;
        callback.g(DeviceManager.getDevices());
        refreshAvatar();
    }
}
