/*
 * Builds the first-pair screen, which shows an animated device image, the account avatar and the
 * add-device, settings and product entries. createBinding checks that every required view exists.
 * setupViews decodes the GIF and makes it loop, and setupListeners wires the four entries to
 * DevicePairClickListener modes 0 to 3. The avatar is reloaded on load, on every resume and
 * whenever the fragment is unhidden. deviceState is the single dialog that all add-device prompts
 * in DevicePairClickListener reuse.
 */
package app.devices;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LoginState;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.dialogs.MessageDialog;
import app.manager.LoginStateHolder;

import base.BaseFragment;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.evvivo.audio.R;

import databinding.FirstPairBinding;

import java.io.IOException;

import pl.droidsonroids.gif.GifImageView;
import pl.droidsonroids.gif.GifDrawable;

import androidx.viewbinding.ViewBindings;

public class FirstPairFragment extends BaseFragment<FirstPairBinding> {

    /**
     * Shared by the Bluetooth, location and permission prompts of DevicePairClickListener mode 0.
     * Whichever prompt is showing blocks the others until it is dismissed.
     */
    public final MessageDialog deviceState = new MessageDialog();

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.fragment_first_pair, viewGroup, false);
        // missingId is moved to each ID just before its lookup, so the NullPointerException below
        // names the first absent view. cv_device_image, iv_bg_add_device and iv_logo are checked
        // for presence only and are not kept in the binding.
        int missingId = R.id.cv_device_image;
        if (((CardView) ViewBindings.findChildViewById(inflate, R.id.cv_device_image)) != null) {
            missingId = R.id.iv_account;
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.iv_account);
            if (shapeableImageView != null) {
                missingId = R.id.iv_bg_add_device;
                if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_bg_add_device)) != null) {
                    missingId = R.id.iv_device;
                    GifImageView gifImageView = (GifImageView) ViewBindings.findChildViewById(inflate, R.id.iv_device);
                    if (gifImageView != null) {
                        missingId = R.id.iv_logo;
                        if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_logo)) != null) {
                            missingId = R.id.ll_add_device;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_add_device);
                            if (linearLayout != null) {
                                missingId = R.id.ll_select_product;
                                LinearLayout llSelectProduct = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_select_product);
                                if (llSelectProduct != null) {
                                    missingId = R.id.ll_settings;
                                    LinearLayout llSettings = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_settings);
                                    if (llSettings != null) {
                                        return new FirstPairBinding((ConstraintLayout) inflate, shapeableImageView, gifImageView, linearLayout, llSelectProduct, llSettings);
                                    }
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
            ((FirstPairBinding) this.binding).ivAccount.setImageResource(R.drawable.default_avator);
            return;
        }
        // Glide.with(this) cancels the load if the fragment is destroyed before it completes.
        com.bumptech.glide.Glide.with(this).load(loginState.getUser().getIconUrl()).into(((FirstPairBinding) this.binding).ivAccount);
    }

    @Override
    public final void loadContent() {
        refreshAvatar();
    }

    @Override
    public final void setupListeners() {
        ((FirstPairBinding) this.binding).llAddDevice.setOnClickListener(new DevicePairClickListener(this, 0));
        ((FirstPairBinding) this.binding).ivAccount.setOnClickListener(new DevicePairClickListener(this, 1));
        ((FirstPairBinding) this.binding).llSettings.setOnClickListener(new DevicePairClickListener(this, 2));
        ((FirstPairBinding) this.binding).llSelectProduct.setOnClickListener(new DevicePairClickListener(this, 3));
    }

    @Override
    public final void setupViews() {
        try {
            // The GIF is decoded from the drawable resource. A read failure surfaces as
            // IOException and is rethrown unchecked, so setupViews fails instead of leaving the
            // image empty.
            GifDrawable gifDrawable = new GifDrawable(getResources(), R.drawable.device_add_gif);
            // A loop count of 0 makes the animation repeat without end.
            gifDrawable.setLoopCount(0);
            ((FirstPairBinding) this.binding).ivDevice.setImageDrawable(gifDrawable);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        // Called with false when the fragment is shown again after being hidden. onResume does not
        // run on hide/show switches, so this handles that case.
        if (!z) {
            refreshAvatar();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Also refreshed on every resume, for example when coming back from another activity.
        refreshAvatar();
    }
}
