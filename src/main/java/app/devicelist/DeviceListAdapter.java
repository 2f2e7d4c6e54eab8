/*
 * Acts as one RecyclerView adapter for six kinds of list. The viewType given to the constructor
 * picks the kind once per adapter, not per position: device list, scanned devices, EQ presets,
 * device types, videos, and white-noise music items for any other value. onCreateViewHolder
 * inflates and checks the layout for that kind and wraps it in the matching holder, and
 * onBindViewHolder casts each item to the matching data class and fills the views. Device-row taps
 * go to DeviceItemClickListener, which reaches the host fragment through the items field. Other
 * rows attach an ActionClickListener carrying a per-kind code and the item.
 */
package app.devicelist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBindings;

import common.AppConstants;
import app.options.ActionItemBinding;
import app.upload.AppPreferences;
import app.options.OptionItemBinding;
import databinding.DeviceItemBinding;
import app.ui.binding.ItemDeviceScannedBinding;

import device.DeviceType;
import layouts.InfoItemBinding;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.evvivo.audio.R;
import com.evvivo.audio.data.DeviceListItem;
import com.evvivo.audio.data.EqPresetItem;
import com.evvivo.audio.data.response.MusicData;
import com.evvivo.audio.data.response.VideoData;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public final class DeviceListAdapter extends ListAdapter {
    /**
     * Set from outside. DeviceItemClickListener casts it to DeviceFindHolder and ignores a tap
     * while it is null.
     */
    public Object items;

    /**
     * Both onCreateViewHolder and onBindViewHolder switch on this value, so their case-to-class
     * pairings must stay in step or the holder and item casts fail.
     */
    public final int viewType;

    public DeviceListAdapter(androidx.recyclerview.widget.DiffUtil.ItemCallback diffCallback, int viewType) {
        super(diffCallback);
        this.viewType = viewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Connected rows use color_333333 text on a light_text_color background; other rows use
        // light_text_color text on color_252629.
        int white = R.color.color_333333;
        int dark = R.color.color_252629;
        // Fallback color index used when no preference is saved for a device.
        int currentColorIndex = 0;

        switch (viewType) {
            case 0:
                DeviceViewHolder deviceViewHolder = (DeviceViewHolder) holder;
                DeviceListItem deviceItem = (DeviceListItem) getItem(position);

                // Both branches set both the text color and the background, so a recycled row
                // never keeps the colors of the device it showed before.
                if (deviceItem.isConnected()) {
                    ((TextView) deviceViewHolder.binding.tvName).setTextColor(AppConstants.context.getResources().getColor(white));
                    ((LinearLayout) deviceViewHolder.binding.container).setBackgroundColor(AppConstants.context.getResources().getColor(R.color.light_text_color));
                } else {
                    ((TextView) deviceViewHolder.binding.tvName).setTextColor(AppConstants.context.getResources().getColor(R.color.light_text_color));
                    ((LinearLayout) deviceViewHolder.binding.container).setBackgroundColor(AppConstants.context.getResources().getColor(dark));
                }

                DeviceType deviceType = DeviceType.fromProductId(deviceItem.getProductId());

                // Unknown product ids clear the image, so a recycled row does not keep the
                // previous device's picture.
                if (deviceType != null) {
                    // The key is the fixed prefix followed by the row's MAC, so each device keeps
                    // its own color choice. When no key is saved the index is 0, and that
                    // variant's image is used.
                    int currentDeviceColorIndex = AppPreferences.getInstance().preferences.getInt("current_device_color_index_" + deviceItem.getMac(), currentColorIndex);
                    ((ImageView) deviceViewHolder.binding.ivDevice).setImageResource(deviceType.getImageResId(currentDeviceColorIndex));
                } else {
                    ((ImageView) deviceViewHolder.binding.ivDevice).setImageDrawable(null);
                }
                // New listeners are made on every bind, so each tap target acts on this row's
                // current item. Codes 0, 1 and 2 select connect, find and the removal dialog in
                // DeviceItemClickListener.
                DeviceItemBinding deviceBinding = deviceViewHolder.binding;
                ((SwipeRevealLayout) deviceBinding.swipeLayout).e(false);
                ((TextView) deviceBinding.tvName).setText(deviceItem.getDeviceName());
                ((TextView) deviceBinding.tvMac).setText(deviceItem.getMac());
                ((LinearLayout) deviceBinding.container).setOnClickListener(new DeviceItemClickListener(this, deviceItem, 0));
                ((ImageView) deviceBinding.ivFind).setOnClickListener(new DeviceItemClickListener(this, deviceItem, 1));
                ((ImageView) deviceBinding.ivRemove).setOnClickListener(new DeviceItemClickListener(this, deviceItem, 2));
                break;
            case 1:
                ScannedDeviceViewHolder scannedHolder = (ScannedDeviceViewHolder) holder;
                DeviceListItem item = (DeviceListItem) getItem(position);
                app.ui.binding.DeviceViewHolder scannedBinding = scannedHolder.binding;
                DeviceListItem boundItem = (DeviceListItem) getItem(position);
                ItemDeviceScannedBinding scannedBindingImpl = (ItemDeviceScannedBinding) scannedBinding;
                // The device field and bit 1 of mDirtyFlags are both set before z() is called, and
                // the flag change is made while holding the binding's lock.
                scannedBindingImpl.device = boundItem;
                synchronized (scannedBindingImpl) {
                    scannedBindingImpl.mDirtyFlags |= 1L;
                }
                synchronized (scannedBindingImpl) {}
                scannedBindingImpl.z();
                // Code 2 is sent with the row's item, and the listener sits on the same e view the
                // holder was created with.
                com.youth.banner.adapter.ActionClickListener actionClickListener = new com.youth.banner.adapter.ActionClickListener(2, this, item);
                scannedHolder.binding.e.setOnClickListener(actionClickListener);
                break;
            case 2:
                MediaControlHolder eqPresetHolder = (MediaControlHolder) holder;
                EqPresetItem eqPresetItem = (EqPresetItem) getItem(position);
                ((TextView) eqPresetHolder.mediaController.c).setText(eqPresetItem.getEqPreset().getDisplayName());
                // setSelected follows isChecked on every bind, so a checked row that is recycled
                // for an unchecked preset is cleared.
                android.support.v4.media.session.r_2 eqBinding = eqPresetHolder.mediaController;
                ((TextView) eqBinding.c).setSelected(eqPresetItem.isChecked());
                // Code 3 is sent with the preset item, and the listener covers the whole row's
                // root.
                com.youth.banner.adapter.ActionClickListener eqClickListener = new com.youth.banner.adapter.ActionClickListener(3, this, eqPresetItem);
                ((ConstraintLayout) eqBinding.b).setOnClickListener(eqClickListener);
                break;
            case 3:
                ListItemHolder listItemHolder = (ListItemHolder) holder;
                // Rows here hold DeviceType values directly, each showing its type's name and
                // icon. A tap sends code 4 with that type.
                DeviceType type = (DeviceType) getItem(position);
                ((TextView) listItemHolder.binding.titleView).setText(type.getName());
                OptionItemBinding binding = listItemHolder.binding;
                ((ImageView) binding.iconView).setImageResource(type.getIconResId());
                com.youth.banner.adapter.ActionClickListener clickListener = new com.youth.banner.adapter.ActionClickListener(4, this, type);
                ((ConstraintLayout) binding.root).setOnClickListener(clickListener);
                break;
            case 4:
                OptionHolder videoHolder = (OptionHolder) holder;
                VideoData video = (VideoData) getItem(position);
                // Code 5 is sent with the video item. The image below is loaded through Glide with
                // rounded corners and a cross-fade.
                com.youth.banner.adapter.ActionClickListener actionClickListener1 = new com.youth.banner.adapter.ActionClickListener(5, this, video);
                ((ConstraintLayout) videoHolder.binding.root).setOnClickListener(actionClickListener1);
                String imageUrl = video.getImage();
                ActionItemBinding binding2 = videoHolder.binding;
                ImageView videoImage = (ImageView) binding2.imageView;
                // 12dp corner radius converted to pixels
                float cornerRadius = 12.0F * videoImage.getContext().getResources().getDisplayMetrics().density + 0.5F;
                // Adding 0.5 before the int cast rounds to the nearest pixel. At density 2.625, 12
                // × 2.625 = 31.5, plus 0.5 gives 32; at density 1.5, 18 plus 0.5 truncates to 18.
                RoundedCorners cornersTransformation = new RoundedCorners((int) cornerRadius);
                // Glide.with(view) ties the request to the view's lifecycle, and into() on the
                // same view drops any load still pending from the row's previous item.
                com.bumptech.glide.RequestBuilder via = com.bumptech.glide.Glide.with((ImageView) binding2.imageView).load(imageUrl).apply(new com.bumptech.glide.request.RequestOptions().transform(cornersTransformation, true));
                com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions imageTransitionFactory = new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions();
                // crossFade() changes this options object in place, so it takes effect when the
                // object is passed to transition() below.
                imageTransitionFactory.crossFade();
                via.transition(imageTransitionFactory).into((ImageView) binding2.imageView);
                break;
            default:
                // Any viewType other than 0 to 4 lands here and expects MusicData items. The name
                // goes into secondView, the image into the ShapeableImageView in firstView, and a
                // tap sends code 6.
                InfoHolder musicHolder = (InfoHolder) holder;
                MusicData data = (MusicData) getItem(position);
                InfoItemBinding binding4 = musicHolder.binding;
                ((TextView) binding4.secondView).setText(data.getName());
                ShapeableImageView shapeableImageView = (ShapeableImageView) binding4.firstView;
                com.bumptech.glide.Glide.with(shapeableImageView).load(data.getImage()).into(shapeableImageView);
                com.youth.banner.adapter.ActionClickListener musicClickListener = new com.youth.banner.adapter.ActionClickListener(6, this, data);
                ((ConstraintLayout) musicHolder.binding.root).setOnClickListener(musicClickListener);
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemViewType) {
        // id holds the resource id of the view being looked up, so a failed lookup names that
        // view. Each case that uses it assigns it first, so this starting value is never reported.
        int id = R.id.tv_device_name;
        // This switches on the adapter's own viewType, not the itemViewType argument, so the
        // layout is the same for every position.
        switch (viewType) {
            case 0:
                // The parent supplies only layout parameters; attachToRoot is false because
                // RecyclerView adds the item view itself.
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device, parent, false);
                id = R.id.cl_device;
                LinearLayout deviceContainer = (LinearLayout) ViewBindings.findChildViewById(v, R.id.cl_device);
                // Each required child is checked in turn, and the first one missing skips to the
                // throw below. Example: if iv_find is absent, id is R.id.iv_find when the message
                // is built.
                if (deviceContainer != null) {
                    id = R.id.iv_device;
                    ImageView deviceImage = (ImageView) ViewBindings.findChildViewById(v, R.id.iv_device);
                    if (deviceImage != null) {
                        id = R.id.iv_find;
                        ImageView findButton = (ImageView) ViewBindings.findChildViewById(v, R.id.iv_find);
                        if (findButton != null) {
                            id = R.id.iv_remove;
                            ImageView removeButton = (ImageView) ViewBindings.findChildViewById(v, R.id.iv_remove);
                            if (removeButton != null) {
                                id = R.id.layout_device_name;
                                LinearLayout nameLayout = (LinearLayout) ViewBindings.findChildViewById(v, R.id.layout_device_name);
                                if (nameLayout != null) {
                                    id = R.id.sr_layout;
                                    SwipeRevealLayout swipeLayout = (SwipeRevealLayout) ViewBindings.findChildViewById(v, R.id.sr_layout);
                                    if (swipeLayout != null) {
                                        id = R.id.tv_device_mac;
                                        TextView macText = (TextView) ViewBindings.findChildViewById(v, R.id.tv_device_mac);
                                        if (macText != null) {
                                            id = R.id.tv_device_name;
                                            TextView nameText = (TextView) ViewBindings.findChildViewById(v, R.id.tv_device_name);
                                            if (nameText != null) {
                                                // The layout's root must be a CardView or this cast
                                                // throws. The same root becomes the holder's
                                                // itemView.
                                                androidx.cardview.widget.CardView cardView = (androidx.cardview.widget.CardView) v;
                                                DeviceItemBinding binding5 = new DeviceItemBinding(cardView, deviceContainer, deviceImage, findButton, removeButton, swipeLayout, macText, nameText);
                                                DeviceViewHolder viewHolder = new DeviceViewHolder(cardView);
                                                viewHolder.binding = binding5;
                                                return viewHolder;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // getResourceName turns the numeric id into its full resource name for the
                // message.
                throw new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(id));
            case 1:
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                // The scanned-device row is made through data binding, so no per-view presence
                // check runs here. The holder's itemView is taken from the binding's e field.
                app.ui.binding.DeviceViewHolder binding1 = (app.ui.binding.DeviceViewHolder) androidx.databinding.DataBindingUtil.bind(inflater.inflate(R.layout.item_device_scanned, parent, false));
                ScannedDeviceViewHolder viewHolder1 = new ScannedDeviceViewHolder(binding1.e);
                viewHolder1.binding = binding1;
                return viewHolder1;
            case 2:
                View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_eq_preset, parent, false);
                // tv_eq_name is the only child item_eq_preset must have; if it is absent, the
                // exception names it directly.
                TextView eqName = (TextView) ViewBindings.findChildViewById(v1, R.id.tv_eq_name);
                if (eqName != null) {
                    android.support.v4.media.session.r_2 via = new android.support.v4.media.session.r_2(3, (ConstraintLayout) v1, eqName);
                    MediaControlHolder eqViewHolder = new MediaControlHolder((ConstraintLayout) v1);
                    eqViewHolder.mediaController = via;
                    return eqViewHolder;
                } else {
                    throw new NullPointerException("Missing required view with ID: " + v1.getResources().getResourceName(R.id.tv_eq_name));
                }
            case 3:
                View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_small, parent, false);
                // item_device_small needs cl_product, iv_device and tv_device_name. Its root is
                // cast to ConstraintLayout and shared by the binding and the holder.
                id = R.id.cl_product;
                ConstraintLayout productLayout = (ConstraintLayout) ViewBindings.findChildViewById(v2, R.id.cl_product);
                if (productLayout != null) {
                    id = R.id.iv_device;
                    ImageView deviceIcon = (ImageView) ViewBindings.findChildViewById(v2, R.id.iv_device);
                    if (deviceIcon != null) {
                        id = R.id.tv_device_name;
                        TextView deviceName = (TextView) ViewBindings.findChildViewById(v2, R.id.tv_device_name);
                        if (deviceName != null) {
                            OptionItemBinding optionBinding = new OptionItemBinding((ConstraintLayout) v2, deviceIcon, deviceName, 3);
                            ListItemHolder viewHolder2 = new ListItemHolder((ConstraintLayout) v2);
                            viewHolder2.binding = optionBinding;

                            return viewHolder2;
                        }
                    }
                }

                throw new NullPointerException("Missing required view with ID: " + v2.getResources().getResourceName(id));
            case 4:
                View v3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
                // item_video needs iv_play and iv_video_image before a holder is built.
                id = R.id.iv_play;
                ImageView playIcon = (ImageView) ViewBindings.findChildViewById(v3, R.id.iv_play);
                if (playIcon != null) {
                    id = R.id.iv_video_image;
                    ImageView videoImageView = (ImageView) ViewBindings.findChildViewById(v3, R.id.iv_video_image);
                    if (videoImageView != null) {
                        ActionItemBinding videoBinding = new ActionItemBinding(3, (ConstraintLayout) v3, videoImageView);
                        OptionHolder viewHolder3 = new OptionHolder((ConstraintLayout) v3);
                        viewHolder3.binding = videoBinding;
                        return viewHolder3;
                    }
                }
                throw new NullPointerException("Missing required view with ID: " + v3.getResources().getResourceName(id));
            default:
                // This layout is used for any other viewType. The ShapeableImageView background
                // goes in first and the name second, which is how the default bind case reads
                // firstView and secondView.
                View v4 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_white_noise, parent, false);
                id = R.id.iv_bg;
                ShapeableImageView background = (ShapeableImageView) ViewBindings.findChildViewById(v4, R.id.iv_bg);
                if (background != null) {
                    id = R.id.tv_white_noise_name;
                    TextView nameView = (TextView) ViewBindings.findChildViewById(v4, R.id.tv_white_noise_name);
                    if (nameView != null) {
                        InfoItemBinding noiseBinding = new InfoItemBinding((ConstraintLayout) v4, background, nameView, 4);
                        InfoHolder viewHolder4 = new InfoHolder((ConstraintLayout) v4);
                        viewHolder4.binding = noiseBinding;
                        return viewHolder4;
                    }
                }
                throw new NullPointerException("Missing required view with ID: " + v4.getResources().getResourceName(id));
        }
    }
}
