/*
 * Shows the signed-in user's avatar, nickname, email, chosen language and app version, and lets
 * the user pick a new avatar that is scaled down, saved as a JPEG and uploaded. createBinding
 * inflates the layout and checks every required view. initData builds the language list and the
 * upload view model, and initListener gives eight views their click listeners. A picked image
 * comes back through onActivityResult to saveAvatarFromUri, which ends in viewModel.uploadImage,
 * while onResume re-reads LoginStateHolder.state so the header matches the current login. The
 * three dialog methods share one MessageDialog, so fields one call sets stay set for the next.
 */
package com.evvivo.audio.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LoginState;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import databinding.UserInfoBinding;

import com.bumptech.glide.StringAndIntentHelper;
import com.google.android.material.imageview.ShapeableImageView;
import com.evvivo.audio.R;
import com.evvivo.audio.ui.base.BaseActivity;

import app.manager.LoginStateHolder;

import androidx.viewbinding.ViewBindings;
import views.ViewUtils;

import service.ServiceHolder;

import app.listeners.UserInfoClickListener;
import app.listeners.UserInfoLanguageCallback;
import app.listeners.UserInfoCallback;

import app.dialogs.ChoosePhotoDialog;
import app.dialogs.EditTextDialog;
import app.dialogs.DialogActionListener;
import app.dialogs.MessageDialog;
import app.dialogs.OptionPickerDialog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import app.viewmodel.ImageUploadViewModel;

import app.audio.dispatch.PictureSelectionConfig;
import app.audio.dispatch.DispatchWrapper;

import picker.PictureSelectorFragment;

import app.dispatch.CallbackAdapter;

import app.callback2.ActivityHolder;

import androidx.lifecycle.ViewModelProvider;

import logging.Logger;

import app.listener.ContextHelper;

import androidx.viewbinding.ViewBinding;

public class UserInfoActivity extends BaseActivity<UserInfoBinding> {

    /**
     * Created in initData; saveAvatarFromUri calls it without a null check, so an upload needs
     * initData to have run.
     */
    public ImageUploadViewModel viewModel;

    public final EditTextDialog loadingDialog = new EditTextDialog();

    /**
     * Not final because showTipDialogSafely and showResultDialog rebuild it when null; all three
     * show methods reuse this one instance.
     */
    public MessageDialog tipsDialog = new MessageDialog();

    public static final int INITIAL_STATE = 0;
    /**
     * A REQUEST_CHANGE_AVATAR result calls saveAvatarFromUri with no Uri; a REQUEST_BROWSE_GALLERY
     * result passes the Uri from the returned Intent.
     */
    private final static int REQUEST_CHANGE_AVATAR = 0;
    private final static int REQUEST_BROWSE_GALLERY = 1;

    /**
     * Raw List filled by initData with four display strings; it is wrapped as unmodifiable, so add
     * or remove throws UnsupportedOperationException.
     */
    public List languageOptions;
    public final OptionPickerDialog permissionHelper = new OptionPickerDialog();
    public final ChoosePhotoDialog imagePickerHelper = new ChoosePhotoDialog();

    /**
     * Resets the icon to 0 and shows the cancel button before setting title, message and callback.
     * The isAdded check returns early, because adding a fragment that is already added makes the
     * FragmentManager throw.
     */
    public final void showTipDialog(final String msg, final DialogActionListener listener) {
        if (tipsDialog.isAdded()) return;
        tipsDialog.iconRes = 0;
        tipsDialog.cancelVisible = true;
        tipsDialog.title = getString(R.string.tips);
        tipsDialog.message = msg;
        tipsDialog.callback = listener;
        tipsDialog.show(this.getSupportFragmentManager(), tag);
    }

    /**
     * Unlike showTipDialog it leaves iconRes and cancelVisible as the previous call set them, so
     * after showResultDialog the tip shows that icon and no cancel button.
     */
    public final void showTipDialogSafely(final String message, final DialogActionListener listener) {
        if (tipsDialog == null) {
            tipsDialog = new MessageDialog();
        }
        if (tipsDialog.isAdded()) return;
        tipsDialog.title = getString(R.string.tips);
        tipsDialog.message = message;
        tipsDialog.callback = listener;
        tipsDialog.show(this.getSupportFragmentManager(), tag);
    }

    /**
     * Chooses ic_ok or ic_error from success and hides cancel. The title is not set, so it keeps
     * whatever the last call left, and a null listener keeps the previous callback instead of
     * clearing it.
     */
    public final void showResultDialog(boolean success, String errorMessage, final ActivityHolder listener) {
        if (tipsDialog == null) {
            tipsDialog = new MessageDialog();
        }
        if (tipsDialog.isAdded()) return;
        tipsDialog.iconRes = success ? R.drawable.ic_ok : R.drawable.ic_error;
        tipsDialog.cancelVisible = false;
        tipsDialog.message = errorMessage;
        if (listener != null) {
            tipsDialog.callback = listener;
        }
        tipsDialog.show(this.getSupportFragmentManager(), tag);
    }

    /**
     * Resolves the Uri to a file path through the MediaStore DATA column, decodes a downscaled
     * bitmap, writes it as a JPEG at quality 40 under the public Pictures directory and passes
     * that path to viewModel.uploadImage. Without a decoded bitmap nothing is written or uploaded.
     */
    public final void saveAvatarFromUri(Uri uri) {
        String picName = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        // A null Uri skips the query, so picName stays null.
        Cursor cursor = uri == null ? null : this.getContentResolver().query(uri, proj, null, null, null);
        if (cursor != null) {
            try {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                picName = cursor.getString(column_index);
            } finally {
                // Closed in finally so the cursor is released even when getColumnIndexOrThrow
                // throws for a missing column.
                cursor.close();
            }
        }
        // Sample size used when the shorter side is 200 px or less.
        int sample = 2;

        // 去读取options的Bitmap宽高等信息
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(picName, options);
        //设置sampleSize
        int min = Math.min(options.outHeight, options.outWidth);
        // Larger images sample by the shorter side divided by 100, truncated: a 3000x4000 photo
        // gives min 3000, rate 30.0, sample 30. A 250 px side gives 2.5, truncated to 2, the same
        // as the default.
        if (min > 200) {
            float rate = min / 100.0f;
            sample = (int) rate;
        }

        //第二次缩放
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bm = BitmapFactory.decodeFile(picName, options);

        File avaterFile = null;

        if (bm != null) {
            // An identity matrix, so createBitmap returns a copy of the same size.
            Matrix m = new Matrix();

            // 源图片的高度和宽度
            int width = bm.getWidth();
            int height = bm.getHeight();

            // 重新生成图片
            Bitmap newbm = Bitmap.createBitmap(bm, 0, 0, width, height, m, true);
            // Writes to shared external storage; mkdirs creates the Pictures directory when it is
            // missing.
            File dirFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }

            // 创建文件
            File myCaptureFile = new File(dirFile, System.currentTimeMillis() + ".jpg");
            // The name is the current time in milliseconds plus .jpg, so two saves in the same
            // millisecond share a name.
            String path = myCaptureFile.getAbsolutePath();
            String fileName = myCaptureFile.getName();

            try {
                File f1 = new File(path);
                if (!f1.exists()) { // 路径不存在
                    f1.mkdir(); // 创建File路径
                }
                
                // path was just created as a directory, so the JPEG is written inside it, at
                // Pictures/<millis>.jpg/<millis>.jpg.
                File myCaptureFile1 = new File(path, fileName);
                
                // try-with-resources closes the stream even if compress or flush throws; the
                // IOException is then caught below and avaterFile stays null.
                try (BufferedOutputStream bos = new BufferedOutputStream(
                        new FileOutputStream(myCaptureFile1))) {
                
                    newbm.compress(Bitmap.CompressFormat.JPEG, 40, bos);
                
                    bos.flush();
                }
                // Set only when writing ended without an IOException, and the upload below depends
                // on it.
                avaterFile = myCaptureFile1;
            } catch (IOException e) {
                e.printStackTrace();
                Logger.error("bitmap转换过程中出错", e.getMessage());
            }
        }

        if (avaterFile != null) {
            String pathFile = avaterFile.getPath();
            
            // Uploads the saved copy, not the original file, with a UserInfoCallback numbered 1 as
            // the callback.
            viewModel.uploadImage(pathFile, new UserInfoCallback(this, 1));
        }
    }

    /**
     * Reads the shared login state; when logged out nothing is changed, so the views keep what
     * they showed before.
     */
    public final void refreshUserInfo() {
        LoginState loginState = LoginStateHolder.state;
        if (loginState.loggedIn) {
            var currentUser = loginState.getUser();
            // Glide.with throws on a destroyed activity, so views are updated only while the
            // activity is alive.
            if (!this.isDestroyed()) {
                if (StringAndIntentHelper.isEmpty(currentUser.getIconUrl())) {
                    // The default image is used when the icon URL is empty.
                    binding.ivAvatar.setImageResource(R.drawable.default_avator);
                } else {
                    com.bumptech.glide.Glide.with(this)
                            .load(currentUser.getIconUrl())
                            .into(binding.ivAvatar);
                }
                // An empty nickname shows the no_login string instead; the email is set as
                // returned.
                binding.tvNickname.setText(StringAndIntentHelper.isEmpty(currentUser.getNickName()) ? getString(R.string.no_login) : currentUser.getNickName());
                binding.tvEmail.setText(currentUser.getEmail());
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only requestCode is checked, never resultCode. For the gallery request a null data
        // Intent throws on getData, which the catch below absorbs, so nothing is saved.
        if (requestCode == REQUEST_CHANGE_AVATAR) {
            saveAvatarFromUri(null);
        } else if (requestCode == REQUEST_BROWSE_GALLERY) {
            try {
                saveAvatarFromUri(data.getData());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the header shows the latest login state, not
        // only the state at creation.
        refreshUserInfo();
    }

    /**
     * Adds a PictureSelectionConfig to DispatchWrapper's shared target list, turns camera, GIF and
     * preview off and compression on, then attaches a new PictureSelectorFragment under tag "a".
     * When isFastClick returns true the config stays queued but no fragment is added.
     */
    public static void showAvatarPicker(final UserInfoActivity activity) {
        // The activity is held softly and read back with get(); a cleared reference leads to the
        // NullPointerException below.
        SoftReference<Activity> reference = new SoftReference<>(activity);
        FragmentManager fragmentManager = null;
        new SoftReference<>(null);
        // The config goes onto the dispatcher's list, cast to LinkedList, before its fields are
        // set, so readers of that list see the same object being filled in.
        PictureSelectionConfig config = new PictureSelectionConfig();
        ((LinkedList) DispatchWrapper.getInstance().target).add(config);
        config.selectionMode = 1;
        config.directReturn = true;
        config.previewEnabled = false;
        config.cameraEnabled = false;
        config.gifEnabled = false;
        config.pickerCallback = new UserInfoLanguageCallback(activity);
        config.compressEnabled = true;
        CallbackAdapter callback = new CallbackAdapter(activity, 23);

        // When ServiceHolder.isFastClick() returns true the whole launch is skipped.
        if (!ServiceHolder.isFastClick()) {
            Activity hostActivity = reference.get();
            if (hostActivity == null) {
                throw new NullPointerException("Activity cannot be null");
            }
            // started and resultCallback are set only on the launch path.
            config.started = true;
            config.resultCallback = callback;
            // A host that is not a FragmentActivity leaves fragmentManager null, which throws just
            // below.
            if (hostActivity instanceof FragmentActivity) {
                fragmentManager = ((FragmentActivity) hostActivity).getSupportFragmentManager();
            }
            if (fragmentManager == null) {
                throw new NullPointerException("FragmentManager cannot be null");
            }
            // Remove a picker fragment left from an earlier call before adding a new one
            Fragment fragment = fragmentManager.findFragmentByTag("a");
            if (fragment != null) {
                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                transaction.g(fragment);
                transaction.d(true);
            }
            // Reuses tag "a", which the lookup above finds on the next call.
            ViewUtils.addFragment(fragmentManager, "a", new PictureSelectorFragment());
        }
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflates with no parent, then looks up each required child in turn. id always holds the
        // view being checked, so the exception names the first one missing: if iv_back is absent,
        // the message ends with its full resource name, such as <package>:id/iv_back.
        // cl_title_bar, ll_app_version and tv_title must exist but are not passed to
        // UserInfoBinding.
        View view = getLayoutInflater().inflate(R.layout.activity_user_info, null, false);
        int id = R.id.cl_title_bar;
        if (ViewBindings.findChildViewById(view, R.id.cl_title_bar) != null) {
            id = R.id.iv_avatar;
            ShapeableImageView ivAvatar = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.iv_avatar);
            if (ivAvatar != null) {
                id = R.id.iv_back;
                ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
                if (ivBack != null) {
                    id = R.id.ll_about_us;
                    LinearLayout llAboutUs = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_about_us);
                    if (llAboutUs != null) {
                        id = R.id.ll_app_version;
                        if (ViewBindings.findChildViewById(view, R.id.ll_app_version) != null) {
                            id = R.id.ll_change_language;
                            LinearLayout llChangeLanguage = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_change_language);
                            if (llChangeLanguage != null) {
                                id = R.id.ll_delete_account;
                                LinearLayout llDeleteAccount = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_delete_account);
                                if (llDeleteAccount != null) {
                                    id = R.id.ll_email;
                                    LinearLayout llEmail = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_email);
                                    if (llEmail != null) {
                                        id = R.id.tv_email;
                                        TextView tvEmail = (TextView) ViewBindings.findChildViewById(view, R.id.tv_email);
                                        if (tvEmail != null) {
                                            id = R.id.tv_language;
                                            TextView tvLanguage = (TextView) ViewBindings.findChildViewById(view, R.id.tv_language);
                                            if (tvLanguage != null) {
                                                id = R.id.tv_nickname;
                                                TextView tvNickname = (TextView) ViewBindings.findChildViewById(view, R.id.tv_nickname);
                                                if (tvNickname != null) {
                                                    id = R.id.tv_sign_out;
                                                    TextView tvSignOut = (TextView) ViewBindings.findChildViewById(view, R.id.tv_sign_out);
                                                    if (tvSignOut != null) {
                                                        id = R.id.tv_title;
                                                        if (ViewBindings.findChildViewById(view, R.id.tv_title) != null) {
                                                            id = R.id.tv_version;
                                                            TextView tvVersion = (TextView) ViewBindings.findChildViewById(view, R.id.tv_version);
                                                            if (tvVersion != null) {
                                                                // The root is cast to ConstraintLayout, so the
                                                                // layout's root must be one.
                                                                return new UserInfoBinding((ConstraintLayout) view, ivAvatar, ivBack,
                                                                        llAboutUs, llChangeLanguage, llDeleteAccount, llEmail, tvEmail, tvLanguage,
                                                                        tvNickname, tvSignOut, tvVersion);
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
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        // Fixed order: follow system, Chinese, English, Korean.
        languageOptions = Collections.unmodifiableList(new ArrayList(Arrays.asList(
                getString(R.string.follow_system),
                getString(R.string.language_chinese),
                getString(R.string.language_english),
                getString(R.string.language_korean)
        )));

        // Scoped to this activity, so the same ImageUploadViewModel is returned across
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(ImageUploadViewModel.class);
    }

    @Override
    public final void initListener() {
        // Each click target gets its own UserInfoClickListener with a distinct number from 0 to 7.
        binding.ivBack.setOnClickListener(new UserInfoClickListener(this, 0));
        binding.ivAvatar.setOnClickListener(new UserInfoClickListener(this, 1));
        binding.tvNickname.setOnClickListener(new UserInfoClickListener(this, 2));
        binding.llChangeLanguage.setOnClickListener(new UserInfoClickListener(this, 3));
        binding.llEmail.setOnClickListener(new UserInfoClickListener(this, 4));
        binding.llAboutUs.setOnClickListener(new UserInfoClickListener(this, 5));
        binding.llDeleteAccount.setOnClickListener(new UserInfoClickListener(this, 6));
        binding.tvSignOut.setOnClickListener(new UserInfoClickListener(this, 7));
    }

    @Override
    public final void initView() {
        // Only language codes are compared, so zh-CN and zh-TW both show Chinese; any language
        // other than Chinese, English or Korean shows follow_system.
        final Locale lang = ContextHelper.getLocale();
        if (lang.getLanguage()
                .equals(Locale.CHINESE.getLanguage())) {
            binding.tvLanguage.setText(R.string.language_chinese);
        } else if (lang.getLanguage()
                .equals(Locale.ENGLISH.getLanguage())) {
            binding.tvLanguage.setText(R.string.language_english);
        } else if (lang.getLanguage()
                .equals(Locale.KOREAN.getLanguage())) {
            binding.tvLanguage.setText(R.string.language_korean);
        } else {
            binding.tvLanguage.setText(R.string.follow_system);
        }
        // The version label is a fixed string and is not read from the package.
        binding.tvVersion.setText("V1.0.32");
    }
}
