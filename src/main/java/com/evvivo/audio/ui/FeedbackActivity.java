/*
 * Builds a feedback form screen. It binds the layout by looking up each required view and failing
 * fast if one is absent. It then fills the form with three feedback categories, the connected
 * device's type and the names of all device types. Picked image paths are shown as up to three
 * thumbnails. Each interactive view gets a FeedbackClickListener built from this activity and an
 * integer code, and the state it may work with (imagePaths, selectedTypeIndex, deviceType, the two
 * name lists and the dialogs) is held in public fields. The slots only change on screen when
 * refreshImageSlots runs after imagePaths has changed.
 */
package com.evvivo.audio.ui;

import device.DeviceType;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.audio.dispatch.DispatchWrapper;
import app.audio.dispatch.PictureSelectionConfig;
import app.listeners.FeedbackClickListener;
import app.dialogs.LoadingDialog;
import app.dialogs.MessageDialog;
import app.dialogs.OptionPickerDialog;
import app.manager.DeviceManager;
import app.manager.DeviceManagerHolder;
import media.MediaLoader;
import app.viewmodel.AudioConfig;
import app.viewmodel.ImageUploadViewModel;

import androidx.viewbinding.ViewBinding;

import screen.FeedbackBinding;

import com.bumptech.glide.Glide;
import com.dd.ShadowLayout;
import com.evvivo.audio.R;
import com.evvivo.audio.ui.base.BaseActivity;

import views.ViewUtils;

import selector.ActionItemBinding;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.HashMap;

public class FeedbackActivity extends BaseActivity<FeedbackBinding> {
    /**
     * One dialog instance is reused for every result message, and showResultDialog rewrites its
     * icon, cancel flag and message before each show.
     */
    public final MessageDialog resultDialog = new MessageDialog();
    public final LoadingDialog loadingDialog = new LoadingDialog();
    public final OptionPickerDialog pickerDialog = new OptionPickerDialog();
    /**
     * Feedback categories in display order. Index 0 is the suggestion entry, which
     * DEFAULT_TYPE_INDEX and the initial label both point to.
     */
    public final ArrayList<String> feedbackTypes = new ArrayList<>();
    /**
     * Names of every DeviceType, in the enum's declaration order.
     */
    public final ArrayList<String> deviceTypes = new ArrayList<>();
    /**
     * Picked image paths in slot order. refreshImageSlots reads only indexes 0 to 2, so any entry
     * past the third never gets a thumbnail.
     */
    public final ArrayList<String> imagePaths = new ArrayList<>();
    public final HashMap<String, Object> extraParams = new HashMap<>();
    public static final int DEFAULT_TYPE_INDEX = 0;
    /**
     * Position in feedbackTypes of the chosen category, set to DEFAULT_TYPE_INDEX when data is
     * initialised.
     */
    public int selectedTypeIndex;
    /**
     * Obtained through ViewModelProvider in initData, so it is null until that runs and is scoped
     * to this activity.
     */
    public ImageUploadViewModel feedbackViewModel;
    /**
     * The device type shown on the form. After initData it is never null, because of the
     * EVVIVO_LINK fallback.
     */
    public DeviceType deviceType;

    // Shows each picked image in its slot and opens the next empty slot for adding.
    public final void refreshImageSlots() {
        // Every slot is first reset to its empty look: slots 2 and 3 hidden, each add icon shown,
        // each delete icon hidden and each picture cleared. Without this, a slot whose path was
        // removed would keep its old thumbnail and delete icon.
        binding.clImage2.setVisibility(View.INVISIBLE);
        binding.clImage3.setVisibility(View.INVISIBLE);
        binding.ivAdd1.setVisibility(View.VISIBLE);
        binding.ivImage1.setImageDrawable(null);
        // Empty image views stay enabled so a tap reaches their click listener. Filled ones are
        // disabled below, and a disabled view does not deliver clicks.
        binding.ivImage1.setEnabled(true);
        binding.ivDelete1.setVisibility(View.INVISIBLE);
        binding.ivAdd2.setVisibility(View.VISIBLE);
        binding.ivImage2.setImageDrawable(null);
        binding.ivImage2.setEnabled(true);
        binding.ivDelete2.setVisibility(View.INVISIBLE);
        binding.ivAdd3.setVisibility(View.VISIBLE);
        binding.ivImage3.setImageDrawable(null);
        binding.ivImage3.setEnabled(true);
        binding.ivDelete3.setVisibility(View.INVISIBLE);
        // Each filled slot reveals the next one, so the visible slots are the filled ones plus one
        // empty slot. For example, with two paths, slots 1 and 2 show thumbnails with delete icons
        // and slot 3 shows only its add icon. With zero paths only slot 1 is visible.
        if (imagePaths.size() > 0) {
            // Glide.with(this) ties the load to this activity's lifecycle, so a load still pending
            // when the activity is destroyed is dropped.
            Glide.with(this)
                    .load(imagePaths.get(0))
                    .into(binding.ivImage1);
            binding.clImage2.setVisibility(View.VISIBLE);
            binding.ivAdd1.setVisibility(View.INVISIBLE);
            binding.ivDelete1.setVisibility(View.VISIBLE);
            binding.ivImage1.setEnabled(false);
        }
        if (imagePaths.size() > 1) {
            Glide.with(this)
                    .load(imagePaths.get(1))
                    .into(binding.ivImage2);
            binding.clImage3.setVisibility(View.VISIBLE);
            binding.ivAdd2.setVisibility(View.INVISIBLE);
            binding.ivDelete2.setVisibility(View.VISIBLE);
            binding.ivImage2.setEnabled(false);
        }
        // The third slot has no following slot to reveal. With three paths every add icon is
        // hidden, so the form offers no further empty slot.
        if (imagePaths.size() > 2) {
            Glide.with(this)
                    .load(imagePaths.get(2))
                    .into(binding.ivImage3);
            binding.ivAdd3.setVisibility(View.INVISIBLE);
            binding.ivDelete3.setVisibility(View.VISIBLE);
            binding.ivImage3.setEnabled(false);
        }
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent and without attaching. The root is later cast to
        // ConstraintLayout, so the layout's root must be one.
        View view = getLayoutInflater().inflate(R.layout.activity_feedback, null, false);
        // missingId always holds the ID about to be looked up, so when a lookup returns null the
        // exception below names exactly that view. For example, if iv_arrow is absent, the walk
        // stops right after missingId is set to R.id.iv_arrow.
        int missingId = R.id.cl_image1;
        // Some views are only checked for presence and are not passed into the binding: cl_image1,
        // ll_contact, the three ShadowLayouts, title_bar, tv_add_image and tv_title.
        if ((ConstraintLayout) ViewUtils.findChild(view, R.id.cl_image1) != null) {
            missingId = R.id.cl_image2;
            ConstraintLayout clImage2 = (ConstraintLayout) ViewUtils.findChild(view, R.id.cl_image2);
            if (clImage2 != null) {
                missingId = R.id.cl_image3;
                ConstraintLayout clImage3 = (ConstraintLayout) ViewUtils.findChild(view, R.id.cl_image3);
                if (clImage3 != null) {
                    missingId = R.id.et_contact;
                    EditText etContact = (EditText) ViewUtils.findChild(view, R.id.et_contact);
                    if (etContact != null) {
                        missingId = R.id.et_feedback;
                        EditText etFeedback = (EditText) ViewUtils.findChild(view, R.id.et_feedback);
                        if (etFeedback != null) {
                            missingId = R.id.iv_add1;
                            ImageView ivAdd1 = (ImageView) ViewUtils.findChild(view, R.id.iv_add1);
                            if (ivAdd1 != null) {
                                missingId = R.id.iv_add2;
                                ImageView ivAdd2 = (ImageView) ViewUtils.findChild(view, R.id.iv_add2);
                                if (ivAdd2 != null) {
                                    missingId = R.id.iv_add3;
                                    ImageView ivAdd3 = (ImageView) ViewUtils.findChild(view, R.id.iv_add3);
                                    if (ivAdd3 != null) {
                                        missingId = R.id.iv_arrow;
                                        ImageView ivArrow = (ImageView) ViewUtils.findChild(view, R.id.iv_arrow);
                                        if (ivArrow != null) {
                                            missingId = R.id.iv_delete1;
                                            ImageView ivDelete1 = (ImageView) ViewUtils.findChild(view, R.id.iv_delete1);
                                            if (ivDelete1 != null) {
                                                missingId = R.id.iv_delete2;
                                                ImageView ivDelete2 = (ImageView) ViewUtils.findChild(view, R.id.iv_delete2);
                                                if (ivDelete2 != null) {
                                                    missingId = R.id.iv_delete3;
                                                    ImageView ivDelete3 = (ImageView) ViewUtils.findChild(view, R.id.iv_delete3);
                                                    if (ivDelete3 != null) {
                                                        missingId = R.id.iv_image1;
                                                        ImageView ivImage1 = (ImageView) ViewUtils.findChild(view, R.id.iv_image1);
                                                        if (ivImage1 != null) {
                                                            missingId = R.id.iv_image2;
                                                            ImageView ivImage2 = (ImageView) ViewUtils.findChild(view, R.id.iv_image2);
                                                            if (ivImage2 != null) {
                                                                missingId = R.id.iv_image3;
                                                                ImageView ivImage3 = (ImageView) ViewUtils.findChild(view,
                                                                        R.id.iv_image3);
                                                                if (ivImage3 != null) {
                                                                    missingId = R.id.ll_contact;
                                                                    if ((LinearLayout) ViewUtils.findChild(view, R.id.ll_contact)
                                                                            != null) {
                                                                        missingId = R.id.ll_device_type;
                                                                        LinearLayout llDeviceType = (LinearLayout) ViewUtils.findChild(view,
                                                                                R.id.ll_device_type);
                                                                        if (llDeviceType != null) {
                                                                            missingId = R.id.ll_feedback_type;
                                                                            LinearLayout llFeedbackType = (LinearLayout) ViewUtils.findChild(view,
                                                                                    R.id.ll_feedback_type);
                                                                            if (llFeedbackType != null) {
                                                                                missingId = R.id.sl_content;
                                                                                if ((ShadowLayout) ViewUtils.findChild(view,
                                                                                        R.id.sl_content) != null) {
                                                                                    missingId = R.id.sl_type;
                                                                                    if ((ShadowLayout) ViewUtils.findChild(view, R.id.sl_type)
                                                                                            != null) {
                                                                                        missingId = R.id.sl_upload_image;
                                                                                        if ((ShadowLayout) ViewUtils.findChild(view,
                                                                                                R.id.sl_upload_image) != null) {
                                                                                            missingId = R.id.title_bar;
                                                                                            if ((ConstraintLayout) ViewUtils.findChild(view,
                                                                                                    R.id.title_bar) != null) {
                                                                                                missingId = R.id.tv_add_image;
                                                                                                if ((TextView) ViewUtils.findChild(view, R.id.tv_add_image)
                                                                                                        != null) {
                                                                                                missingId = R.id.tv_device_type;
                                                                                                TextView tvDeviceType = (TextView) ViewUtils.findChild(view,
                                                                                                        R.id.tv_device_type);
                                                                                                if (tvDeviceType != null) {
                                                                                                missingId = R.id.tv_feedback_type;
                                                                                                TextView tvFeedbackType = (TextView) ViewUtils.findChild(view,
                                                                                                        R.id.tv_feedback_type);
                                                                                                if (tvFeedbackType != null) {
                                                                                                missingId = R.id.tv_my_feedback;
                                                                                                TextView tvMyFeedback = (TextView) ViewUtils.findChild(view,
                                                                                                        R.id.tv_my_feedback);
                                                                                                if (tvMyFeedback != null) {
                                                                                                missingId = R.id.tv_submit;
                                                                                                TextView tvSubmit = (TextView) ViewUtils.findChild(view,
                                                                                                        R.id.tv_submit);
                                                                                                if (tvSubmit != null) {
                                                                                                missingId = R.id.tv_title;
                                                                                                if ((TextView) ViewUtils.findChild(view, R.id.tv_title)
                                                                                                        != null) {
                                                                                                // Reached only when every lookup has succeeded.
                                                                                                // Adding a view to the binding means adding a lookup
                                                                                                // in this chain and a matching constructor argument
                                                                                                // here.
                                                                                                return new FeedbackBinding((ConstraintLayout) view, clImage2,
                                                                                                        clImage3, etContact, etFeedback, ivAdd1, ivAdd2,
                                                                                                        ivAdd3, ivArrow, ivDelete1, ivDelete2, ivDelete3,
                                                                                                        ivImage1, ivImage2, ivImage3, llDeviceType, llFeedbackType,
                                                                                                        tvDeviceType, tvFeedbackType, tvMyFeedback, tvSubmit);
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
        // Reached when any lookup fails. getResourceName turns the numeric ID into its readable
        // package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        // ViewModelProvider hands back the instance already held for this activity if there is
        // one, instead of creating another.
        feedbackViewModel = (ImageUploadViewModel) new ViewModelProvider(this).get(ImageUploadViewModel.class);
        selectedTypeIndex = DEFAULT_TYPE_INDEX;
        // The label is set to the same string that becomes feedbackTypes index 0, which keeps it
        // in step with selectedTypeIndex.
        binding.tvFeedbackType.setText(getString(R.string.suggest));
        // Order matters because selectedTypeIndex is a position in this list. Entries are appended
        // and do not replace earlier ones.
        feedbackTypes.add(getString(R.string.suggest));
        feedbackTypes.add(getString(R.string.inquire));
        feedbackTypes.add(getString(R.string.complain));
        // With no device connected, or an unrecognised one, the form falls back to EVVIVO_LINK so
        // the device label is never empty.
        deviceType = DeviceManager.getDeviceType(DeviceManagerHolder.instance.address);
        if (deviceType == null) {
            deviceType = DeviceType.EVVIVO_LINK;
        }
        binding.tvDeviceType.setText(deviceType.getName());

        // Every enum constant is listed, so the fallback type always has a matching name in
        // deviceTypes.
        for (DeviceType type : DeviceType.values()) {
            deviceTypes.add(type.getName());
        }
    }

    @Override
    public final void initListener() {
        // Each view gets its own FeedbackClickListener holding this activity and an integer code.
        // Codes 0 to 10 are each used once. The code is the only thing that differs between these
        // listeners, so moving a code to another view changes what that view does.
        binding.ivArrow.setOnClickListener(new FeedbackClickListener(this, 0));
        binding.tvSubmit.setOnClickListener(new FeedbackClickListener(this, 3));
        // Images and delete icons pair up by slot: codes 4 to 6 go to the images of slots 1 to 3
        // and codes 7 to 9 to their delete icons.
        binding.ivImage1.setOnClickListener(new FeedbackClickListener(this, 4));
        binding.ivImage2.setOnClickListener(new FeedbackClickListener(this, 5));
        binding.ivImage3.setOnClickListener(new FeedbackClickListener(this, 6));
        binding.ivDelete1.setOnClickListener(new FeedbackClickListener(this, 7));
        binding.ivDelete2.setOnClickListener(new FeedbackClickListener(this, 8));
        binding.ivDelete3.setOnClickListener(new FeedbackClickListener(this, 9));
        binding.llFeedbackType.setOnClickListener(new FeedbackClickListener(this, 1));
        binding.llDeviceType.setOnClickListener(new FeedbackClickListener(this, 10));
        binding.tvMyFeedback.setOnClickListener(new FeedbackClickListener(this, 2));
    }

    @Override
    public final void initView() {
        // The slots are drawn once from imagePaths. With the list still empty, only slot 1 shows,
        // with its add icon.
        refreshImageSlots();
    }

    public final void showResultDialog(String msg, boolean isSuccess) {
        // If the dialog is already showing, the new message is dropped rather than adding the same
        // fragment a second time.
        if (resultDialog.isAdded()) return;
        // Success gets ic_ok and failure gets ic_error. The cancel option is turned off in both
        // cases.
        resultDialog.iconRes = isSuccess ? R.drawable.ic_ok : R.drawable.ic_error;
        resultDialog.cancelVisible = false;
        resultDialog.message = msg;
        resultDialog.show(getSupportFragmentManager(), tag);
    }

    // Opens the image picker; results come back through the dispatch callback.
    public final void showPickerDialog() {
        // A fresh config, selector and loader are built on each call, so no picker settings carry
        // over between openings.
        AudioConfig config = new AudioConfig(this);
        ActionItemBinding selector = new ActionItemBinding(config);
        MediaLoader loader = new MediaLoader(this);
        // settings is the selector's own config object, so the two assignments below change the
        // selector itself before forResult runs.
        PictureSelectionConfig settings = selector.config;
        settings.pickerCallback = loader;
        settings.compressEnabled = true;
        // The wrapper carries this activity and code 16. forResult comes last so the picker
        // callback and the compression flag are already set.
        selector.forResult(new DispatchWrapper(this, 16));
    }
}
