/*
 * Gathers many unrelated callback implementations and static utilities in one class. They cover
 * permission checks and requests, finding native libraries inside the installed APK and its
 * splits, number formatting, profile-install logging, media data-source setup, GIF byte export and
 * Gson object construction. The final type field, fixed at construction, selects behaviour in
 * onError, onSuccess and construct, so instances of the same class play different roles.
 * getInstance lazily shares one type-0 instance, the APK helpers all build on getApkPaths, and
 * requestPermissionsWithCallback reports back through PermissionCallback.
 */
package app.support;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Path;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import app.listener.IndexCallback;

import bytes.BufferFiles;

import com.blankj.utilcode.util.n_2;
import com.bumptech.glide.manager.f_2;
import com.google.android.gms.common.api.internal.t_2;
import com.google.firebase.components.ComponentRegistrar;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;

import common.ActionItemBinding;
import common.OptionItemBinding;

import compat.SelfPermissions;

import app.components.ComponentSpec;

import encoding.EncodeOptions;
import encoding.ResourceWriter;

import format.NumberText;

import fragments.PermissionFragment;

import gif.AnimatedGifDrawable;
import gif.FrameSequenceLoader;

import logging.Logger;

import permission.PermissionRequester;

import picker.ValueFormatter;

import pool.PoolResetter;

import profile.InstallDiagnostics;

import registrar.RegistrarProcessor;

import resource.ResourceHolder;

import tasks.MainThreadTask;

import media.MediaSourceInitializer;

import java.io.Closeable;
import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class AppHelper implements
        OnRcspActionCallback,
        IndexCallback,
        ObjectConstructor,
        t_2,
        f_2,
        ResourceWriter,
        MediaSourceInitializer,
        ValueFormatter,
        RegistrarProcessor,
        PoolResetter,
        InstallDiagnostics {

    private final void ignoreBluetoothError(BluetoothDevice device, BaseError error) {
    }

    /**
     * Type-9 instances swallow the error silently; every other type logs one debug line, and the
     * error goes no further.
     */
    @Override
    public void onError(BluetoothDevice device, BaseError error) {
        switch (type) {
            case 9:
                break;
            default:
                Logger.debug("EqModelImpl", "configEqInfo onError");
                break;
        }
    }

    /**
     * Mirrors onError: the result object is ignored in every case, and only non-9 types log.
     */
    @Override
    public void onSuccess(BluetoothDevice device, Object result) {
        switch (type) {
            case 9:
                return;
            default:
                Logger.debug("EqModelImpl", "configEqInfo onSuccess");
                return;
        }
    }


    public static AppHelper sharedInstance;
    public static AppHelper fallbackInstance;
    /**
     * Set once per instance; only onError, onSuccess and construct read it.
     */
    public final int type;

    public AppHelper(int type) {
        this.type = type;
    }


    /**
     * Double-checked creation: the unlocked read avoids locking once the instance exists, and the
     * second read inside the lock stops two threads that both saw null from each creating one.
     */
    public static AppHelper getInstance() {
        AppHelper helper = sharedInstance;
        if (helper == null) {
            synchronized (AppHelper.class) {
                helper = sharedInstance;
                if (helper == null) {
                    helper = (sharedInstance = new AppHelper(0));
                }
            }
        }
        return helper;
    }

    /**
     * Returns true for an empty array and false at the first permission not granted. Comparing
     * with 0 tests for PackageManager.PERMISSION_GRANTED, and each check uses the application
     * context.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (int i = 0; i < permissions.length; i++) {
            Context applicationContext = context.getApplicationContext();
            String perm = permissions[i];
            boolean hasPerm = SelfPermissions.checkSelfPermission(applicationContext, perm) == 0;
            if (!hasPerm) return false;
        }
        return true;
    }

    /**
     * Null is ignored and an IOException from close is swallowed, but runtime exceptions still
     * propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) closeable.close();
        } catch (IOException e2) {
        }
    }

    /**
     * Searches the base APK and then each split, in getApkPaths order, for the entry
     * lib/<abi>/<libName>, trying ABIs in the given order so an earlier ABI wins. A hit returns
     * the still-open ZipFile with its entry, and closing it is left to the caller. An APK with no
     * match is closed, and null is returned when nothing matches.
     */
    public static ActionItemBinding findNativeLibrary(Context context, String[] supportedAbis, String libName) {
        String[] apkPaths = getApkPaths(context);
        String[] arr = apkPaths;
        for (int i = 0; i < arr.length; i++) {
            String apkPath = arr[i];
            ZipFile zipFile = null;

            // Opening is tried up to five times; if every attempt fails, this APK is skipped.
            for (int k = 0; k < 5; k++) {
                try {
                    // Mode 1 is ZipFile.OPEN_READ.
                    zipFile = new ZipFile(new File(apkPath), 1);
                    break;
                } catch (IOException ignored) {}
            }

            if (zipFile == null) continue;

            for (int retry = 0; retry < 5; retry++) {
                for (int j = 0; j < supportedAbis.length; j++) {
                    String abi = supportedAbis[j];
                    char sep = File.separatorChar;
                    String path = "lib" + sep + abi + sep + libName;
                    OptionItemBinding.log("Looking for %s in APK %s...", new Object[]{path, apkPath});
                    ZipEntry entry = zipFile.getEntry(path);
                    if (entry != null) {
                        ActionItemBinding result = new ActionItemBinding(16, false);
                        result.first = zipFile;
                        result.second = entry;
                        return result;
                    }
                }
            }

            try {
                zipFile.close();
            } catch (IOException ignored2) {}
        }
        return null;
    }

    public static Path makeLinePath(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }

    public static String[] findLibraryAbiDirs(Context context, String libName) {
        char sep = File.separatorChar;
        // Builds lib/([^/]*)/<libName>, escaping the separator inside the character class so group
        // 1 is exactly one path segment. With libName libx.so, the entry lib/arm64-v8a/libx.so
        // yields arm64-v8a, while a deeper path does not match.
        String regex = "lib" + sep + "([^\\" + sep + "]*)" + sep + libName;
        Pattern pattern = Pattern.compile(regex);
        // The set drops ABIs found in more than one APK, and the returned array follows HashSet
        // order, unsorted.
        HashSet abis = new HashSet();

        for (String apkPath : getApkPaths(context)) {
            ZipFile zipFile;
            try {
                // A zip that opens here is closed once its entries have been scanned.
                zipFile = new ZipFile(new File(apkPath), 1);
            } catch (IOException ignored) {
                // An APK that cannot be opened is skipped instead of ending the scan.
                continue;
            }

            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                Matcher matcher = pattern.matcher(name);
                if (matcher.matches()) {
                    abis.add(matcher.group(1));
                }
            }
            closeQuietly(zipFile);
        }

        // The array is empty when no APK holds the library.
        String[] result = new String[abis.size()];
        return (String[]) abis.toArray(result);
    }

    public static boolean hasMediaPermission(int mediaType, Context context) {
        int sdk = Build.VERSION.SDK_INT;
        // From API 33, read access is split by media kind: type 1 needs images, 2 needs video, 3
        // needs audio, and any other type needs both images and video. Below 33, the single
        // storage permission is checked whatever mediaType is.
        if (sdk >= 33) {
            if (mediaType == 1) {
                return hasPermissions(context, new String[]{"android.permission.READ_MEDIA_IMAGES"});
            }
            if (mediaType == 2) {
                return hasPermissions(context, new String[]{"android.permission.READ_MEDIA_VIDEO"});
            }
            if (mediaType == 3) {
                return hasPermissions(context, new String[]{"android.permission.READ_MEDIA_AUDIO"});
            }
            boolean hasImages = hasPermissions(context, new String[]{"android.permission.READ_MEDIA_IMAGES"});
            if (!hasImages) return false;
            return hasPermissions(context, new String[]{"android.permission.READ_MEDIA_VIDEO"});
        }
        return hasPermissions(context, new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
    }

    public static void requestPermissionsWithCallback(PermissionFragment fragment,
                                                      String[] permissions,
                                                      PermissionCallback callback) {
        ArrayList groups = new ArrayList();
        groups.add(permissions);
        // If the activity is finishing or gone, the method returns without calling the callback at
        // all.
        if (com.bumptech.glide.WindowHelper.isFinishingOrGone(fragment.getActivity())) {
            return;
        }
        FragmentActivity activity = fragment.getActivity();

        ArrayList<String> denied = new ArrayList<>();
        Iterator it = groups.iterator();

        // Collects every permission in the group that is not granted; an empty permissions array
        // leads straight to onGranted.
        while (true) {
            if (!it.hasNext()) break;
            String[] group = (String[]) it.next();
            for (String perm : group) {
                int granted = SelfPermissions.checkSelfPermission(activity, perm);
                if (granted != PackageManager.PERMISSION_GRANTED) {
                    denied.add(perm);
                }
            }
        }

        // Only the missing permissions are requested, and the callback is stored on the fragment
        // before the request is made.
        if (denied.size() > 0) {
            fragment.permissionCallback = callback;
            String[] deniedArr = new String[denied.size()];
            denied.toArray(deniedArr);
            int requestCode = 10086;
            fragment.requestPermissions(deniedArr, requestCode);
            PermissionRequester.request(activity, deniedArr, requestCode);
        } else {
            callback.onGranted();
        }
    }

    @Override
    public java.lang.String padToTwoDigits(int value) {
        java.lang.String prefix;
        // Values below 10, negatives included, pass "0" as the prefix to NumberText.prefixed;
        // larger values pass an empty prefix.
        if (value < 10) {
            prefix = "0";
        } else {
            prefix = "";
        }
        return NumberText.prefixed(value, prefix);
    }

    /**
     * The base APK comes first, then any split APKs in the order ApplicationInfo lists them; with
     * null or empty splits the array holds only sourceDir.
     */
    public static String[] getApkPaths(Context context) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        String sourceDir = appInfo.sourceDir;
        String[] splitSourceDirs = appInfo.splitSourceDirs;
        if (splitSourceDirs == null || splitSourceDirs.length == 0) {
            return new String[]{sourceDir};
        }
        String[] result = new String[splitSourceDirs.length + 1];
        result[0] = sourceDir;
        System.arraycopy(splitSourceDirs, 0, result, 1, splitSourceDirs.length);
        return result;
    }

    @Override
    public void onIndexChanged(int index) {
        // Only index 2004 posts a MainThreadTask; every other index is ignored.
        if (index == 2004) {
            n_2.a.post(new MainThreadTask(0));
        }
    }

    @Override
    public String formatCode(int index) {
        String padding;
        // Values below 1000 are raised by 1000 and larger ones pass unchanged, so 5 becomes 1005,
        // 999 becomes 1999, 1000 stays 1000 and -5 becomes 995. The padding is empty on both
        // paths.
        if (index < 1000) {
            index += 1000;
            padding = "";
        } else {
            padding = "";
        }
        return NumberText.prefixed(index, padding);
    }

    @Override
    public String formatDigits(int digitCount) {
        String padding;
        // Same rule as padToTwoDigits: below 10 the prefix is "0", otherwise it is empty.
        if (digitCount < 10) {
            padding = "0";
        } else {
            padding = "";
        }
        return NumberText.prefixed(digitCount, padding);
    }

    @Override
    public void logCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void logInstallResult(int resultCode, Object error) {
        // Code 9 and any unlisted code leave the message empty but are still logged at debug
        // level.
        String message = "";
        switch (resultCode) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                break;
        }
        // Codes 6, 7 and 8 go to the error log with error cast to Throwable; all other codes go to
        // debug.
        switch (resultCode) {
            case 6:
            case 7:
            case 8:
                Log.e("ProfileInstaller", message, (Throwable) error);
                break;
            default:
                Log.d("ProfileInstaller", message);
                break;
        }
    }

    @Override
    public void initializeExtractor(MediaExtractor extractor, Object afd) throws IOException {
        // afd must be a ParcelFileDescriptor. The extractor reads from its raw descriptor, which
        // is not closed here.
        ParcelFileDescriptor pfd = (ParcelFileDescriptor) afd;
        FileDescriptor fd = pfd.getFileDescriptor();
        extractor.setDataSource(fd);
    }

    @Override
    public boolean encodeGifData(Object data, File file, EncodeOptions options) {
        // data must be a ResourceHolder wrapping an AnimatedGifDrawable.
        AnimatedGifDrawable gifDrawable = (AnimatedGifDrawable) ((ResourceHolder) data).get();
        try {
            FrameSequenceLoader frameLoader = (FrameSequenceLoader) gifDrawable.state.frameLoader;
            // The read-only duplicate has its own position and limit, so writing it to the file
            // leaves the decoder's buffer position unchanged.
            java.nio.ByteBuffer directBuffer = frameLoader.decoder.data.asReadOnlyBuffer();
            BufferFiles.writeToFile(directBuffer, file);
            return true;
        } catch (IOException ioe) {
            // Level 5 is Log.WARN; on an IOException the method returns false instead of throwing.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", ioe);
            }
        }
        return false;
    }

    @Override
    public int getEncodingOptions(EncodeOptions options) {
        return 1;
    }

    /**
     * Empties the given object in place, which must be a List.
     */
    @Override
    public void reset(Object list) {
        ((List) list).clear();
    }

    /**
     * Same as initializeExtractor, but for a MediaMetadataRetriever.
     */
    @Override
    public void initializeRetriever(MediaMetadataRetriever retriever, Object afd) {
        ParcelFileDescriptor pfd = (ParcelFileDescriptor) afd;
        FileDescriptor fd = pfd.getFileDescriptor();
        retriever.setDataSource(fd);
    }

    /**
     * Type 6 builds an ArrayList; every other type builds a LinkedTreeMap.
     */
    @Override
    public Object construct() {
        switch (type) {
            case 6:
                return new ArrayList<>();
            default:
                return new LinkedTreeMap(true);
        }
    }

    /**
     * Copies the registrar's components into a new ArrayList, casting each to ComponentSpec, so an
     * element of another type throws ClassCastException during the copy.
     */
    public List collectComponents(ComponentRegistrar registrar) {
        List registered = registrar.getComponents();
        ArrayList list = new ArrayList();
        for (int i = 0; i < registered.size(); i++) {
            Object component = registered.get(i);
            ComponentSpec holder = (ComponentSpec) component;

            list.add(holder);
        }
        return list;
    }
}
