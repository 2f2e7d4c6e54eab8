/*
 * Builds the settings screen from the layout's rows and switch. createBinding verifies each
 * required view. initData fixes the ordered language option labels, gets the view model and sets
 * the location switch from stored preferences. initListener attaches a SettingsClickListener with
 * indices 0 to 9 to the tappable rows, and a SettingsCheckedListener to the switch. initView
 * labels the current language from the locale's language code. The option picker, message dialog
 * and option list are public fields, reachable by the listener objects that receive this activity.
 */
package com.evvivo.audio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dialogs.MessageDialog;
import app.dialogs.OptionPickerDialog;
import app.listener.ContextHelper;
import app.listeners.SettingsCheckedListener;
import app.listeners.SettingsClickListener;
import app.viewmodel.ImageUploadViewModel;

import androidx.viewbinding.ViewBinding;

import databinding.ActivitySettingsBinding;

import com.evvivo.audio.R;
import com.evvivo.audio.ui.base.BaseActivity;

import androidx.viewbinding.ViewBindings;

import app.upload.AppPreferences;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import androidx.lifecycle.ViewModelProvider;

/**
 * Settings screen: language display and picker, the location recording switch, policy links,
 * help content (FAQ, videos, product descriptions), feedback, account management and sign out.
 */
public class SettingsActivity extends BaseActivity<ActivitySettingsBinding> {

    public static final int DEFAULT_INDEX = 0;
    /**
     * One picker instance is created with the activity and reused for every opening.
     */
    public final OptionPickerDialog helper = new OptionPickerDialog();
    public final MessageDialog dialog = new MessageDialog();
    public ImageUploadViewModel viewModel;
    /**
     * Set in initData; its order is follow system, Chinese, English, Korean.
     */
    public List<String> languageOptions;

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_settings, null, false);
        // Every view is required; the id of the first missing one is reported.
        int id = R.id.cl_title_bar;
        // cl_title_bar, linearLayout and tv_title are only checked for presence;
        // ActivitySettingsBinding does not receive them.
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_title_bar) != null) {
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
            if (ivBack != null) {
                id = R.id.linearLayout;
                if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout) != null) {
                    id = R.id.ll_account_management;
                    LinearLayout llAccountManagement = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_account_management);
                    if (llAccountManagement != null) {
                        id = R.id.ll_change_language;
                        LinearLayout llChangeLanguage = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_change_language);
                        if (llChangeLanguage != null) {
                            id = R.id.ll_privacy_policy;
                            LinearLayout llPrivacyPolicy = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_privacy_policy);
                            if (llPrivacyPolicy != null) {
                                id = R.id.ll_user_agreement;
                                LinearLayout llUserAgreement = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_user_agreement);
                                if (llUserAgreement != null) {
                                    id = R.id.sw_record_location;
                                    Switch swRecordLocation = (Switch) ViewBindings.findChildViewById(view, R.id.sw_record_location);
                                    if (swRecordLocation != null) {
                                        id = R.id.tv_language;
                                        TextView tvLanguage = (TextView) ViewBindings.findChildViewById(view, R.id.tv_language);
                                        if (tvLanguage != null) {
                                            id = R.id.tv_sign_out;
                                            TextView tvSignOut = (TextView) ViewBindings.findChildViewById(view, R.id.tv_sign_out);
                                            if (tvSignOut != null) {
                                                id = R.id.tv_title;
                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_title) != null) {
                                                    id = R.id.ll_faq;
                                                    LinearLayout llFaq = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_faq);
                                                    if (llFaq != null) {
                                                        id = R.id.ll_video;
                                                        LinearLayout llVideo = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_video);
                                                        if (llVideo != null) {
                                                            id = R.id.ll_product_info;
                                                            LinearLayout llProductInfo = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_product_info);
                                                            if (llProductInfo != null) {
                                                                id = R.id.ll_feedback;
                                                                LinearLayout llFeedback = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_feedback);
                                                                if (llFeedback != null) {
                                                                    // The root is cast to ConstraintLayout, so the
                                                                    // layout's root element must be that type.
                                                                    return new ActivitySettingsBinding((ConstraintLayout) view, ivBack,
                                                                            llAccountManagement, llChangeLanguage, llPrivacyPolicy,
                                                                            llUserAgreement, llFaq, llVideo, llProductInfo, llFeedback,
                                                                            swRecordLocation, tvLanguage, tvSignOut);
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
        // For example, if ll_feedback is absent, id was last set to R.id.ll_feedback, and the
        // exception reports its resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        // Built here rather than in a field initializer because getString needs the activity's
        // base context, which is not yet attached while fields are initialised. The list is
        // unmodifiable, so add or set throws UnsupportedOperationException.
        languageOptions = Collections.unmodifiableList(Arrays.asList(
                getString(R.string.follow_system),
                getString(R.string.language_chinese),
                getString(R.string.language_english),
                getString(R.string.language_korean)
        ));
        viewModel = new ViewModelProvider(this).get(ImageUploadViewModel.class);
        // Defaults to true, so the switch shows on until a false value is stored under
        // is_record_location.
        boolean isRecordLocation = AppPreferences.getInstance().preferences.getBoolean("is_record_location", true);
        // setChecked notifies any OnCheckedChangeListener already set. Because
        // SettingsCheckedListener is attached in initListener, the order in which the base class
        // calls these hooks decides whether this initial value reaches it.
        binding.swRecordLocation.setChecked(isRecordLocation);
    }

    @Override
    public final void initListener() {
        binding.ivBack.setOnClickListener(new SettingsClickListener(this, 0));
        // Unlike the click listeners, the checked listener is built without a reference to this
        // activity.
        binding.swRecordLocation.setOnCheckedChangeListener(new SettingsCheckedListener());
        binding.llPrivacyPolicy.setOnClickListener(new SettingsClickListener(this, 1));
        binding.llUserAgreement.setOnClickListener(new SettingsClickListener(this, 2));
        binding.llChangeLanguage.setOnClickListener(new SettingsClickListener(this, 3));
        binding.tvSignOut.setOnClickListener(new SettingsClickListener(this, 4));
        binding.llAccountManagement.setOnClickListener(new SettingsClickListener(this, 5));
        binding.llFaq.setOnClickListener(new SettingsClickListener(this, 6));
        binding.llVideo.setOnClickListener(new SettingsClickListener(this, 7));
        binding.llProductInfo.setOnClickListener(new SettingsClickListener(this, 8));
        binding.llFeedback.setOnClickListener(new SettingsClickListener(this, 9));
    }

    @Override
    public final void initView() {
        // Only the language code is compared, not the region: zh_CN and zh_TW both show the
        // Chinese label, and ko_KR shows Korean. Any other language, such as fr, falls through to
        // the follow-system label.
        Locale locale = ContextHelper.getLocale();
        if (locale.getLanguage().equals(Locale.CHINESE.getLanguage())) {
            binding.tvLanguage.setText(R.string.language_chinese);
        } else if (locale.getLanguage().equals(Locale.ENGLISH.getLanguage())) {
            binding.tvLanguage.setText(R.string.language_english);
        } else if (locale.getLanguage().equals(Locale.KOREAN.getLanguage())) {
            binding.tvLanguage.setText(R.string.language_korean);
        } else {
            binding.tvLanguage.setText(R.string.follow_system);
        }
    }
}
