/*
 * Backs several unrelated roles through one class, with constructors picking the role and filling
 * five untyped slots. The request builder collects a method, headers, body and tags and freezes
 * them in build. The upload sender's processFile reads a file and derives flags and a tag from its
 * name. It wraps the bytes in an envelope and hands the envelope to addBundle, which parses a
 * response and saves configuration on success. The component lookup answers only keys from its
 * declared sets, and the subtitle role turns a parsed tree into cues and sorted event times. The
 * double-connect role talks to the earbuds through the RCSP controller and relays pushed state to
 * the screen's consumers.
 */
package app.device2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaCodec;
import android.service.media.MediaBrowserService;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import androidx.fragment.app.a0_2;
import androidx.media.MediaBrowserServiceCompat;

import app.common.FileUtil;
import app.prefs.PrefUtils;
import app.components.ComponentLookup;
import app.components.ComponentSpec;
import app.components.DependencyKey;
import app.components.DependencySpec;
import app.components.GuardedPublisher;
import app.components.InstanceFactory;
import app.crypto.CryptoPatternHolder;
import app.env.DeviceEnv;
import app.errors.ErrorLogger;
import app.events.EventPublisher;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;
import app.inject.ValueProvider;
import kotlin.jvm.internal.Intrinsics;
import util.Util;
import app.naming.FileNames;
import store.ProcessState;
import app.protocol.BinaryReader;
import app.protocol.ByteArrayTransport;
import app.protocol.DefaultScheme;
import app.protocol.SchemeSupplier;
import app.response.ResponseMessage;
import app.service.BrowserServiceBridge;
import app.service.CallbackAdapter;
import dispatch.EventHandler;
import work.WorkDispatch;
import app.silent.SilentPrefs;
import app.stats.PrefsHelper;
import app.stats.RequestStats;
import app.stats.SendState;
import app.subtitle.CueTimeline;
import app.subtitle.SubtitleCue;
import app.subtitle.SubtitleCueBuilder;
import common.CommonUtils;
import app.ttml.RemovedTextSpan;
import app.ttml.SubtitleNode;
import app.ttml.SubtitleRegion;
import app.upload.AppPreferences;
import app.upload.PickerViews;
import okhttp3.internal.http.HttpMethod;
import app.zero.ZeroResponseHandler;

import com.google.firebase.auth.FirebaseAuthRegistrar;
import android.bluetooth.BluetoothDevice;

import app.viewmodel.ConnectionResult;
import app.viewmodel.Event;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.device.double_connect.ConnectedBtInfo;
import com.jieli.bluetooth.bean.device.double_connect.DeviceBtInfo;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import logging.Logger;

import config.ConfigManager;
import config.SendNotifier;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * One class serves several roles, chosen by kind. The five Object slots mean different things for
 * each kind, and a method used with the wrong kind fails on its casts. Kinds: 1 request builder, 2
 * crypto info, 3 key factory, 4 restricted component lookup, 5 media browser bridge, 6 three
 * lists, 7 font request, 8 subtitle timeline, 9 upload sender, any other RCSP callback (the
 * double-connect screen's model, made with no argument).
 */
public class DoubleConnectModel implements InstanceFactory, ComponentLookup, CueTimeline {

    /**
     * Selects the role, and toString branches on it; methods do not check it before casting the
     * slots.
     */
    public int kind;
    /**
     * Holds the URL (1), RCSP controller (default), declared instance keys (4), subtitle root (8),
     * font authority (7), envelope builder (9), a list (5) or a key (3).
     */
    public Object primary;
    /**
     * Holds the method (1), provider keys (4), event times (8), configuration manager (9), font
     * package (7), bridged service after onCreate (5), a list (6) or the state consumer (RCSP).
     */
    public Object secondary;
    /**
     * Holds the body (1), crypto info (2), set-provider keys (4), regions (8), certificates (7),
     * device environment (9), the compat service (5) or a list (6).
     */
    public Object tertiary;
    /**
     * Holds the header builder (1), set keys (4), styles (8), query (7), send notifier (9) or the
     * phone-list consumer (RCSP).
     */
    public Object quaternary;
    /**
     * Holds the tags (1), pattern holder (2), wrapped lookup (4), images (8), font id (7), context
     * (9), compat service (5) or the registered RCSP callback.
     */
    public Object delegate;
    /** Kind 4: the event types the component may publish, which its GuardedPublisher lets through. */
    public Set publishedTypes;

    /**
     * Only kinds 1, 2 and 6 get their own setup. Every other value takes the default branch and
     * registers an RCSP event callback. Kind 1 starts as GET with empty headers and tags.
     */
    public DoubleConnectModel(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.delegate = new LinkedHashMap<>();
                this.secondary = "GET";
                this.quaternary = new Headers.Builder();
                return;
            case 2: {
                MediaCodec.CryptoInfo cryptoInfo;
                tertiary = cryptoInfo = new MediaCodec.CryptoInfo();
                // The pattern holder exists only on SDK 24 and later; below that delegate stays
                // null.
                delegate = Util.SDK_INT >= 24 ? new CryptoPatternHolder(cryptoInfo) : null;
                return;
            }
            case 6:
                secondary = new ArrayList<>();
                tertiary = new ArrayList<>();
                delegate = new ArrayList<>();
                return;
            default: {
                RCSPController controller = RCSPController.getInstance();
                primary = controller;
                DoubleConnectEventCallback callback = new DoubleConnectEventCallback(this, 2);
                delegate = callback;
                controller.addBTRcspEventCallback(callback);
                return;
            }
        }
    }

    public DoubleConnectModel(boolean isPositive) {
        this.kind = 1;
    }

    /**
     * The double-connect screen's model (the RCSP role): the event callback reports the link
     * state through {@code secondary} and the phones holding a link through {@code quaternary}.
     */
    public DoubleConnectModel() {
        // Passing 0 takes the default branch, which stores the controller and registers the
        // callback before the two consumers the callback calls are set.
        this(0);
        secondary = (java.util.function.Consumer<Boolean>) this::publishConnectionState;
        quaternary = (java.util.function.Consumer<List<DeviceBtInfo>>) this::publishConnectedPhones;
    }

    /**
     * The compat service is stored in both delegate and tertiary; onCreate later wraps delegate.
     */
    public DoubleConnectModel(MediaBrowserServiceCompat mediaBrowserServiceCompat) {
        kind = 5;
        delegate = mediaBrowserServiceCompat;
        kind = 5;
        tertiary = mediaBrowserServiceCompat;
        primary = new ArrayList<>();
    }

    /**
     * Kind 9 wires the configuration manager's callback back to this model through
     * CallbackAdapter.
     */
    public DoubleConnectModel(Context context) {
        kind = 9;
        quaternary = null;
        tertiary = null;
        delegate = context;
        ConfigManager.getInstance(context).getClass();
        tertiary = DeviceEnv.collect(context);
        SharedPreferences preferences = PrefsHelper.getPrefs(context);
        preferences.getLong("thtstart",  0L);
        preferences.getInt("gkvc", 0);
        preferences.getInt("ekvc", 0);
        PrefUtils.getString(context, "track_list", null);
        ConfigManager configManager = ConfigManager.getInstance(context);
        secondary = configManager;
        configManager.callback = new CallbackAdapter(this);
        // The notifier is created only outside the secondary process; otherwise quaternary stays
        // null and processFile skips it.
        if (!ProcessState.isSecondary(context)) {
            quaternary = SendNotifier.create(context);
        }
        // The envelope builder keeps the context and request stats, which processFile uses to wrap
        // file bytes.
        PickerViews envelopeBuilder = new PickerViews(15, false);
        envelopeBuilder.first = context;
        primary = envelopeBuilder;
        envelopeBuilder.second = RequestStats.getInstance(context);
    }

    /**
     * Note the parameter order: the third key goes to quaternary and the fourth to tertiary, and
     * create passes them on in that same argument order.
     */
    public DoubleConnectModel( final DependencyKey primary,  final DependencyKey secondary,  final DependencyKey quaternary,  final DependencyKey tertiary,  final DependencyKey delegate) {
        this.kind = 3;
        this.primary = primary;
        this.secondary = secondary;
        this.quaternary = quaternary;
        this.tertiary = tertiary;
        this.delegate = delegate;
    }

    /**
     * Sorts each dependency into one set. Injection 0 with type 2 goes to set lookups, otherwise
     * to instance lookups. Injection 2 is collected but kept nowhere. Any other injection goes to
     * set providers for type 2, else to providers. Example: injection 1, type 2 lands in tertiary,
     * served by getSetProviderByKey.
     */
    public DoubleConnectModel(final ComponentSpec componentSpec,  final ComponentLookup lookup) {
        this.kind = 4;
        final HashSet<DependencyKey> primary = new HashSet<DependencyKey>();
        final HashSet<DependencyKey> secondary = new HashSet<DependencyKey>();
        final HashSet<DependencyKey> hashSet = new HashSet<DependencyKey>();
        final HashSet<DependencyKey> quaternary = new HashSet<DependencyKey>();
        final HashSet<DependencyKey> tertiary = new HashSet<DependencyKey>();
        for (final DependencySpec dependency : (Set<DependencySpec>) componentSpec.dependencies) {
            final boolean direct = dependency.injection == 0;
            final DependencyKey key = dependency.key;
            Set<DependencyKey> set;
            if (direct) {
                if (dependency.type == 2) {
                    set = quaternary;
                }
                else {
                    set = primary;
                }
                set.add(key);
            }
            else if (dependency.injection == 2) {
                hashSet.add(key);
            }
            else if (dependency.type == 2) {
                tertiary.add(key);
            }
            else {
                secondary.add(key);
            }
        }
        // A component that publishes any event type may ask for EventPublisher, so that key joins
        // the instance set and get can wrap it.
        if (!componentSpec.publishedTypes.isEmpty()) {
            primary.add(DependencyKey.of(EventPublisher.class));
        }
        // The sets are wrapped read-only, so the declared keys cannot change after construction.
        this.primary = Collections.unmodifiableSet((Set<?>)primary);
        this.secondary = Collections.unmodifiableSet((Set<?>)secondary);
        Collections.unmodifiableSet((Set<?>)hashSet);
        this.quaternary = Collections.unmodifiableSet((Set<?>)quaternary);
        this.tertiary = Collections.unmodifiableSet((Set<?>)tertiary);
        this.delegate = lookup;
        this.publishedTypes = componentSpec.publishedTypes;
    }

    /**
     * A TreeSet sorts the event times and drops duplicates, which the binary search in getNextEventIndex
     * depends on. Example: times 0, 500, 500, 1000 become [0, 500, 1000].
     */
    public DoubleConnectModel(final SubtitleNode root,  final HashMap globalStyles, final HashMap regions, final HashMap images) {
        this.kind = 8;
        this.primary = root;
        this.tertiary = regions;
        this.delegate = images;
        this.quaternary = Collections.unmodifiableMap(globalStyles);
        final TreeSet set = new TreeSet();
        int index = 0;
        root.collectEventTimes(set, false);
        final long[] eventTimes = new long[set.size()];
        // TreeSet iteration is ascending, so the array comes out sorted with one slot per distinct
        // time.
        for (final Object time : set) {
            eventTimes[index] = (Long) time;
            ++index;
        }
        this.secondary = eventTimes;
    }

    /**
     * Authority, package and certificates must be non-null; query may be null. Example: "a", "b",
     * "q" gives id "a-b-q", and a null query gives "a-b-null".
     */
    public DoubleConnectModel(final String primary, final String secondary, final String quaternary, final List tertiary) {
        this.kind = 7;
        this.primary = Objects.<String>requireNonNull(primary);
        this.secondary = Objects.<String>requireNonNull(secondary);
        this.quaternary = quaternary;
        this.tertiary = Objects.requireNonNull((List<Object>)tertiary);
        this.delegate = new StringBuilder(primary).append("-").append(secondary).append("-").append(quaternary).toString();
    }

    /**
     * Only dependencies declared in primary are served. A request for EventPublisher returns a
     * GuardedPublisher around the delegate's instance, limited to the published types.
     */
    @Override
    public Object get(final Class clazz) {
        if (((Set)this.primary).contains(DependencyKey.of(clazz))) {
            final Object instance = ((ComponentLookup)this.delegate).get(clazz);
            if (!clazz.equals(EventPublisher.class)) {
                return instance;
            }
            final EventPublisher publisher = (EventPublisher)instance;
            return new GuardedPublisher(this.publishedTypes, publisher);
        }
        else {
            throw new a0_2("Attempting to request an undeclared dependency " + clazz + ".");
        }
    }

    /**
     * Parses data as a response message. Code 1 updates and saves the configuration and returns 2;
     * any other code returns 3. A throw is reported, and the return still follows respCode, so a
     * failure after code 1 was read still returns 2.
     */
    public int addBundle( byte[] data) {
        ConfigManager configManager = (ConfigManager) secondary;
        ResponseMessage response = new ResponseMessage();
        response.issetBits = 0;
        ByteArrayTransport transport = new ByteArrayTransport();
        BinaryReader reader = new BinaryReader( transport);
        // The reader runs non-strict and gets fresh 1-, 2-, 4- and 8-byte scratch buffers for each
        // direction.
        reader.strictRead = false;
        reader.writeBuffer1 = new byte[1];
        reader.writeBuffer2 = new byte[2];
        reader.writeBuffer4 = new byte[4];
        reader.writeBuffer8 = new byte[8];
        reader.readBuffer1 = new byte[1];
        reader.readBuffer2 = new byte[2];
        reader.readBuffer4 = new byte[4];
        reader.readBuffer8 = new byte[8];

        try {
            try {
                int length = data.length;
                // The transport reads the whole array, from position 0 to its length.
                transport.buffer = data;
                transport.position = 0;
                transport.end = length;
                ((SchemeSupplier) ResponseMessage.schemes.get(DefaultScheme.class)).getScheme().read(reader, response);
            } finally {
                // Runs even when the read throws, so the transport does not keep the caller's
                // array.
                transport.buffer = null;
            }

            if (response.respCode == 1) {
                configManager.update(response.payload);
                configManager.save();
            }

        } catch (Throwable e) {
            ErrorLogger.report((Context)this.delegate, e);
        }

        return response.respCode == 1 ? 2 : 3;
    }

    /**
     * The first letter of the file name sets flags: "a" analytics, "z" zero file, "h" heartbeat.
     * An empty name or a read failure returns false before anything is sent.
     */
    public boolean processFile(File file) {
        Context context = (Context) this.delegate;
        byte[] bytes;
        boolean analytics;
        boolean zeroFile;
        boolean heartbeat;
        String encodedTag;
        boolean noTag;
        String tag;
        try {
            // Bytes are read before the name is checked, so a missing file fails here and is
            // reported.
            bytes = FileUtil.readBytes(file.getPath());
            String name = file.getName();
            if (TextUtils.isEmpty(name)) {
                return false;
            }
            AppPreferences.init(context);
            // The send state learns the file name before the upload result is known.
            SendState.instance.onFileSending(name);
            analytics = !TextUtils.isEmpty(name) ? name.startsWith("a") : false;
            if (!TextUtils.isEmpty(name)) {
                name.startsWith("t");
            }
            if (!TextUtils.isEmpty(name)) {
                zeroFile = name.startsWith("z");
            } else {
                zeroFile = false;
            }
            if (!TextUtils.isEmpty(name)) {
                heartbeat = name.startsWith("h");
            } else {
                heartbeat = false;
            }
            // A tag embedded in the name is used after Base64 decoding. Without one, the tag is
            // "heartbeat", then "zcfg", then "unify_logs", in that order of precedence. Example:
            // an "h" file with no tag uses "heartbeat".
            encodedTag = FileNames.extractTag(name);
            noTag = TextUtils.isEmpty(encodedTag);
            tag = "";
        } catch (Throwable e) {
            ErrorLogger.report(context, e);
            return false;
        }
        try {
            // A decode failure is swallowed, leaving the tag empty.
            tag = !noTag ? new String(Base64.decode(encodedTag, 0))
                    : heartbeat ? "heartbeat" : zeroFile ? "zcfg" : "unify_logs";
        } catch (Throwable ignored) {
        }
        try {
            // The builder wraps the raw bytes with the flags and tag; its result is what addBundle
            // parses.
            byte[] envelope = ((PickerViews) primary).uploadReport(bytes, analytics, zeroFile, tag);
            int result;
            // A null envelope gives result 1. That matches neither branch below, so nothing is
            // saved and false is returned.
            if (envelope == null) {
                result = 1;
            } else {
                result = addBundle(envelope);
            }
            if (result != 2) {
                // Stats are saved on result 3. Only zero files are handled further and
                // counted as processed.
                if (result == 3) {
                    RequestStats.getInstance(context).save();
                    if (zeroFile) {
                        ZeroResponseHandler.handle(context);
                        CommonUtils.logInfo("MobclickRT",
                                "--->>> \u96f6\u53f7\u62a5\u6587\u5e94\u7b54\u5185\u5bb9\u62a5\u9519!!! \uff0c\u7279\u6b8a\u5904\u7406!\uff0c\u7ee7\u7eed\u6b63\u5e38\u6d41\u7a0b\u3002");
                        // After the zero-file handling, a work event goes to the app's dispatch
                        // handler before returning true.
                        WorkDispatch.sendEvent(context, 32784, (EventHandler) app.dispatch.CallbackAdapter.getInstance(context).handler, null);
                        return true;
                    }
                }
            } else {
                // The notifier is null in the secondary process, so success is only signalled
                // elsewhere.
                SendNotifier notifier = (SendNotifier) quaternary;
                if (notifier != null) {
                    notifier.onSuccess();
                }
                RequestStats.getInstance(context).save();
                // After a successful heartbeat, the stored silent state decides the update. "1"
                // stamps lastReqTime with now. "0" resets lastReqTime to 0 and clean to false.
                // Empty or other values change nothing.
                if (heartbeat) {
                    String silentState = PrefUtils.getString(context, "iss", "");
                    if (!TextUtils.isEmpty(silentState)) {
                        if ("1".equalsIgnoreCase(silentState)) {
                            CommonUtils.logInfo("MobclickRT",
                                    "--->>> \u66f4\u65b0\u9759\u9ed8\u5fc3\u8df3\u6700\u540e\u4e00\u6b21\u6210\u529f\u8bf7\u6c42\u65f6\u95f4.");
                            long currentTimeMillis = System.currentTimeMillis();
                            SharedPreferences sharedPreferences = context.getApplicationContext()
                                    .getSharedPreferences(SilentPrefs.NAME, 0);
                            if (sharedPreferences != null) {
                                // commit writes synchronously, so the time is stored before
                                // processFile returns.
                                sharedPreferences.edit().putLong("lastReqTime", currentTimeMillis).commit();
                            }
                        } else if ("0".equalsIgnoreCase(silentState)) {
                            CommonUtils.logInfo("MobclickRT",
                                    "--->>> \u9759\u9ed8\u6a21\u5f0f -> \u6b63\u5e38\u6a21\u5f0f\u3002\u91cd\u7f6e last req time");
                            Context applicationContext = context.getApplicationContext();
                            String silentPrefsName = SilentPrefs.NAME;
                            SharedPreferences sharedPreferences = applicationContext.getSharedPreferences(silentPrefsName, 0);
                            if (sharedPreferences != null) {
                                sharedPreferences.edit().putLong("lastReqTime", 0L).commit();
                            }
                            SharedPreferences cleanPreferences = context.getApplicationContext()
                                    .getSharedPreferences(silentPrefsName, 0);
                            if (cleanPreferences != null) {
                                cleanPreferences.edit().putBoolean("clean", false).commit();
                            }
                        }
                    }
                }
            }
            if (result == 2) {
                return true;
            }
        } catch (Throwable e) {
            ErrorLogger.report(context, e);
            return false;
        }
        return false;
    }

    @Override
    public Set getSetByKey(final DependencyKey key) {
        // Only keys declared for set lookups reach the wrapped lookup; others throw.
        if (((Set)this.quaternary).contains(key)) {
            return ((ComponentLookup)this.delegate).getSetByKey(key);
        }
        throw new a0_2("Attempting to request an undeclared dependency Set<" + key + ">.");
    }

    @Override
    public ValueProvider getProvider(final Class clazz) {
        // Goes through getProviderByKey, so the provider set decides whether the class is allowed.
        return this.getProviderByKey(DependencyKey.of(clazz));
    }

    @Override
    public Object create(final ComponentLookup container) {
        // Hands the five stored keys and the container to the registrar's component factory.
        return FirebaseAuthRegistrar._lambda$getComponents$0((DependencyKey)this.primary, (DependencyKey)this.secondary, (DependencyKey)this.quaternary, (DependencyKey)this.tertiary, (DependencyKey)this.delegate, container);
    }

    @Override
    public ValueProvider getProviderByKey(final DependencyKey key) {
        if (((Set)this.secondary).contains(key)) {
            return ((ComponentLookup)this.delegate).getProviderByKey(key);
        }
        throw new a0_2("Attempting to request an undeclared dependency Provider<" + key + ">.");
    }

    @Override
    public Object getByKey(final DependencyKey key) {
        if (((Set)this.primary).contains(key)) {
            return ((ComponentLookup)this.delegate).getByKey(key);
        }
        throw new a0_2("Attempting to request an undeclared dependency " + key + ".");
    }

    @Override
    public ValueProvider getSetProviderByKey(final DependencyKey key) {
        if (((Set)this.tertiary).contains(key)) {
            return ((ComponentLookup)this.delegate).getSetProviderByKey(key);
        }
        throw new a0_2("Attempting to request an undeclared dependency Provider<Set<" + key + ">>.");
    }

    @Override
    public List getCues(final long n) {
        final SubtitleNode root = (SubtitleNode)this.primary;
        final Map map = (Map)this.quaternary;
        final HashMap map2 = (HashMap)this.tertiary;
        final HashMap map3 = (HashMap)this.delegate;
        final ArrayList list = new ArrayList();
        root.collectImages(n, root.regionId, list);
        final TreeMap treeMap = new TreeMap();
        root.collectText(n, false, root.regionId, treeMap);
        root.applyStyles(n, map, map2, root.regionId, treeMap);
        final ArrayList list2 = new ArrayList();
        for (final Pair pair : (List<Pair>)list) {
            final String s = (String)map3.get(pair.second);
            // An image id with no stored Base64 data is skipped rather than failing.
            if (s == null) {
                continue;
            }
            final byte[] decode = Base64.decode(s, 0);
            final Bitmap decodeByteArray = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            // Region fields supply line, anchor, position and size; the remaining arguments are
            // fixed.
            final SubtitleRegion region = (SubtitleRegion)map2.get(pair.first);
            final float position = region.position;
            final float line = region.line;
            final int lineAnchor = region.lineAnchor;
            final float width = region.width;
            final float height = region.height;
            final int verticalType = region.verticalType;
            list2.add(new SubtitleCue(null, null, null, decodeByteArray, line, 0, lineAnchor, position, 0, Integer.MIN_VALUE, -3.4028235E38f, width, height, false, -16777216, verticalType, 0.0f));
        }
        for (final Map.Entry entry : (Set<Map.Entry>) treeMap.entrySet()) {
            final SubtitleRegion region = (SubtitleRegion)map2.get(entry.getKey());
            // Throws NullPointerException when a text region id has no entry in the regions map.
            region.getClass();
            final SubtitleCueBuilder cueBuilder = (SubtitleCueBuilder) entry.getValue();
            final CharSequence text = cueBuilder.text;
            text.getClass();
            final SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder)text;
            // Text marked with RemovedTextSpan is cut out before whitespace is cleaned.
            final RemovedTextSpan[] array = spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), RemovedTextSpan.class);
            for (int length = array.length, l = 0; l < length; ++l) {
                final RemovedTextSpan span = array[l];
                spannableStringBuilder.replace(spannableStringBuilder.getSpanStart(span), spannableStringBuilder.getSpanEnd(span), "");
            }
            // collapse runs of spaces into a single space
            int i = 0;
            while (i < spannableStringBuilder.length()) {
                if (spannableStringBuilder.charAt(i) != ' ') {
                    ++i;
                }
                else {
                    int end = i + 1;
                    while (end < spannableStringBuilder.length() && spannableStringBuilder.charAt(end) == ' ') {
                        ++end;
                    }
                    // Example: "a   b" has i at 1 and end at 4, so n2 is 2 and delete(1, 3) leaves
                    // "a b".
                    final int n2 = end - (i + 1);
                    if (n2 > 0) {
                        spannableStringBuilder.delete(i, i + n2);
                    }
                    ++i;
                }
            }
            // After collapsing, at most one leading space remains, so one deletion is enough.
            if (spannableStringBuilder.length() > 0 && spannableStringBuilder.charAt(0) == ' ') {
                spannableStringBuilder.delete(0, 1);
            }
            int n3 = 0;
            // Drops the space right after each newline. Example: "x\n y" becomes "x\ny".
            while (n3 < spannableStringBuilder.length() - 1) {
                if (spannableStringBuilder.charAt(n3) == '\n' && spannableStringBuilder.charAt(n3 + 1) == ' ') {
                    spannableStringBuilder.delete(n3 + 1, n3 + 2);
                }
                ++n3;
            }
            if (spannableStringBuilder.length() > 0 && spannableStringBuilder.charAt(spannableStringBuilder.length() - 1) == ' ') {
                spannableStringBuilder.delete(spannableStringBuilder.length() - 1, spannableStringBuilder.length());
            }
            int n4 = 0;
            // Drops a space right before each newline, so "x \ny" becomes "x\ny".
            while (n4 < spannableStringBuilder.length() - 1) {
                if (spannableStringBuilder.charAt(n4) == ' ' && spannableStringBuilder.charAt(n4 + 1) == '\n') {
                    spannableStringBuilder.delete(n4, n4 + 1);
                }
                ++n4;
            }
            // Only one trailing newline is removed.
            if (spannableStringBuilder.length() > 0 && spannableStringBuilder.charAt(spannableStringBuilder.length() - 1) == '\n') {
                spannableStringBuilder.delete(spannableStringBuilder.length() - 1, spannableStringBuilder.length());
            }
            // The region's layout and text size are copied onto the builder before it builds the
            // cue.
            final float line = region.line;
            final int lineType = region.lineType;
            cueBuilder.line = line;
            cueBuilder.lineType = lineType;
            cueBuilder.lineAnchor = region.lineAnchor;
            cueBuilder.position = region.position;
            cueBuilder.size = region.width;
            final float textSize = region.textSize;
            final int textSizeType = region.textSizeType;
            cueBuilder.textSize = textSize;
            cueBuilder.textSizeType = textSizeType;
            cueBuilder.verticalType = region.verticalType;
            list2.add(cueBuilder.build());
        }
        return list2;
    }

    @Override
    public long getEventTime(final int n) {
        // n indexes the sorted distinct times; an out-of-range n throws.
        return ((long[])this.secondary)[n];
    }

    @Override
    public int getNextEventIndex(final long n) {
        final long[] array = (long[])this.secondary;
        final int index = Util.binarySearchCeil(array, n, false);
        int n2;
        // A search result past the last time means no later event and is reported as -1. Example:
        // with three times, an index of 3 becomes -1.
        if (index < array.length) {
            n2 = index;
        }
        else {
            n2 = -1;
        }
        return n2;
    }

    @Override
    public int getEventCount() {
        return ((long[])this.secondary).length;
    }

    @Override
    public String toString() {
        // Only font requests (kind 7) print their fields; every other kind uses the default Object
        // text.
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 7: {
                final List list = (List)this.tertiary;
                final StringBuilder sb = new StringBuilder();
                sb.append("FontRequest {mProviderAuthority: " + (String) primary + ", mProviderPackage: " + (String) secondary + ", mQuery: " + (String) quaternary + ", mCertificates:");
                // Each certificate group prints as a bracketed list of Base64 strings.
                for (int i = 0; i < list.size(); ++i) {
                    sb.append(" [");
                    final List list2 = (List)list.get(i);
                    for (int j = 0; j < list2.size(); ++j) {
                        sb.append(" \"");
                        sb.append(Base64.encodeToString((byte[])list2.get(j), 0));
                        sb.append("\"");
                    }
                    sb.append(" ]");
                }
                sb.append("}");
                sb.append("mCertificatesArray: " + 0);
                return sb.toString();
            }
        }
    }

    public void addHeader(final String s, final String s2) {
        // Appends, so earlier values under the same name stay; setHeader replaces them instead.
        Intrinsics.checkParameterIsNotNull(s2, "value");
        ((Headers.Builder)this.quaternary).add(s, s2);
    }

    public okhttp3.Request build() {
        HttpUrl url = (HttpUrl) this.primary;
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        String method = (String) this.secondary;
        Headers headers = ((Headers.Builder) this.quaternary).build();
        RequestBody body = (RequestBody) this.tertiary;
        Map tags = (LinkedHashMap) this.delegate;
        byte[] emptyBytes = okhttp3.internal.Util.EMPTY_BYTE_ARRAY;
        // The tags are copied into a new read-only map, so later putInstance calls do not change a
        // built request; an empty map becomes the shared empty map.
        Intrinsics.checkParameterIsNotNull(tags, "<this>");
        Map immutableTags;
        if (tags.isEmpty()) {
            immutableTags = kotlin.collections.MapsKt.emptyMap();
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
            Intrinsics.checkNotNullExpressionValue(immutableTags, "{\n    Collections.unmodi\u2026(LinkedHashMap(this))\n  }");
        }
        return new okhttp3.Request(url, method, headers, body, immutableTags);
    }

    public void setHeader(final String s, final String s2) {
        Intrinsics.checkParameterIsNotNull(s2, "value");
        Headers.Builder headers = (Headers.Builder)this.quaternary;
        // Name and value are checked before the old values are removed, so a rejected header
        // leaves the builder unchanged.
        com.bumptech.glide.HeaderAndPasswordHelper.checkHeaderName(s);
        com.bumptech.glide.HeaderAndPasswordHelper.checkHeaderValue(s2, s);
        headers.removeAll(s);
        headers.addUnsafeNonAscii(s, s2);
    }

    public void method(String method, RequestBody body) {
        Intrinsics.checkParameterIsNotNull(method, "method");
        // An empty method is rejected. POST, PUT, PATCH, PROPPATCH and REPORT need a body. A body
        // is rejected when HttpMethod does not permit one. Method and body are stored only after
        // every check passes.
        if (method.length() <= 0) {
            throw new IllegalArgumentException("method.isEmpty() == true");
        }
        if (body == null) {
            if (method.equals("POST") || method.equals("PUT") || method.equals("PATCH") || method.equals("PROPPATCH")
                    || method.equals("REPORT")) {
                String message = android.support.v4.media.f_2.m("method ", method, " must have a request body.");
                throw new IllegalArgumentException(message.toString());
            }
        } else if (!HttpMethod.permitsRequestBody(method)) {
            String message = android.support.v4.media.f_2.m("method ", method, " must not have a request body.");
            throw new IllegalArgumentException(message.toString());
        }
        this.secondary = method;
        this.tertiary = body;
    }

    /**
     * secondary stays null until this runs; the bridge gets both the compat service and this
     * model.
     */
    public void onCreate() {
        MediaBrowserService service = new BrowserServiceBridge((MediaBrowserServiceCompat) this.delegate, this);
        this.secondary = service;
        service.onCreate();
    }

    /**
     * A null instance removes the tag for that type. Otherwise cast throws when the instance is
     * not of that type, and an empty map is swapped for a fresh LinkedHashMap before the put.
     */
    public void putInstance(Class classObj, Object instance) {
        Intrinsics.checkParameterIsNotNull(classObj, "type");
        if (instance == null) {
            ((LinkedHashMap) this.delegate).remove(classObj);
        } else {
            if (((Map) this.delegate).isEmpty()) {
                this.delegate = new LinkedHashMap();
            }

            Map map = (LinkedHashMap) this.delegate;
            Object cast = classObj.cast((Object)instance);
            Intrinsics.checkNotNull(cast);

            map.put(classObj, cast);
        }
    }

    // ---- the double-connect screen's model (no-argument constructor) ----

    public java.util.function.Consumer<Boolean> stateCallback;
    /**
     * Receives the other phones' names as one comma-separated string.
     */
    public java.util.function.Consumer<String> nameCallback;
    /**
     * Receives the full phone list wrapped in an Event.
     */
    public java.util.function.Consumer<Event> eventsCallback;
    /** The last link state the earbuds reported, or null before the first report. */
    public Boolean lastConnectionState;

    public void setConnectionStateCallback(java.util.function.Consumer<Boolean> callback) {
        stateCallback = callback;
    }

    public void setNameCallback(java.util.function.Consumer<String> callback) {
        nameCallback = callback;
    }

    public void setEventsCallback(java.util.function.Consumer<Event> callback) {
        eventsCallback = callback;
    }

    /** Asks the earbuds whether dual connection is on; the callback hears the reported state. */
    public void queryDoubleConnectionState(java.util.function.Consumer<Boolean> callback) {
        // With no device in use the callback is never called.
        RCSPController controller = (RCSPController) primary;
        BluetoothDevice device = controller.getUsingDevice();
        if (device == null) {
            return;
        }
        controller.queryDoubleConnectionState(device, new OnRcspActionCallback<Boolean>() {
            @Override
            public void onSuccess(BluetoothDevice d, Boolean result) {
                // The callback receives lastConnectionState rather than the result argument, and
                // is skipped while no state has been published.
                if (lastConnectionState != null && callback != null) {
                    callback.accept(lastConnectionState);
                }
            }

            @Override
            public void onError(BluetoothDevice d, BaseError error) {
                Logger.log("DoubleConnectModelImpl", "queryDoubleConnectionState onError " + error);
            }
        });
    }

    public boolean isSupportDoubleConnection() {
        RCSPController controller = (RCSPController) primary;
        BluetoothDevice device = controller.getUsingDevice();
        // False when no device is in use.
        return device != null && controller.isSupportDoubleConnection(device);
    }

    /**
     * Tells the earbuds this phone's address and name and asks which phones hold a link; the
     * callback hears the names of the other phones.
     */
    public void queryConnectedPhoneBtInfo(java.util.function.Consumer<String> callback) {
        RCSPController controller = (RCSPController) primary;
        BluetoothDevice device = controller.getUsingDevice();
        if (device == null) {
            return;
        }
        // This phone identifies itself with the adapter's address and name from the helpers below.
        controller.queryConnectedPhoneBtInfo(device, new DeviceBtInfo(localAddress(), localName()),
                new OnRcspActionCallback<ConnectedBtInfo>() {
                    @Override
                    public void onSuccess(BluetoothDevice d, ConnectedBtInfo info) {
                        if (info != null && callback != null) {
                            callback.accept(otherPhoneNames(info.getDeviceBtInfoList()));
                        }
                    }

                    @Override
                    public void onError(BluetoothDevice d, BaseError error) {
                        Logger.log("DoubleConnectModelImpl", "queryConnectedPhoneBtInfo onError " + error);
                    }
                });
    }

    /**
     * Asks the earbuds to link (enable) or unlink the phone at address; the callback hears their
     * answer. The lists follow from the phone list the earbuds push after a change.
     */
    public void setDeviceConnectionOrDisConnected(String address, boolean enable,
                                                  java.util.function.Consumer<ConnectionResult> callback) {
        RCSPController controller = (RCSPController) primary;
        BluetoothDevice device = controller.getUsingDevice();
        if (device == null) {
            if (callback != null) {
                // Without a device in use, the callback hears a failure at once and nothing is
                // sent.
                callback.accept(new ConnectionResult(address, enable, false, "Device not connected."));
            }
            return;
        }
        // The target phone is named by address only; its name is left null.
        controller.setPhoneConnection(device, new DeviceBtInfo(address, null), enable, new OnRcspActionCallback<Boolean>() {
            @Override
            public void onSuccess(BluetoothDevice d, Boolean result) {
                if (callback != null) {
                    callback.accept(new ConnectionResult(address, enable, true, null));
                }
            }

            @Override
            public void onError(BluetoothDevice d, BaseError error) {
                Logger.log("DoubleConnectModelImpl", "setDeviceConnectionOrDisConnected onError " + error);
                if (callback != null) {
                    // The failure message is null when no error object arrives.
                    callback.accept(new ConnectionResult(address, enable, false, error == null ? null : error.getMessage()));
                }
            }
        });
    }

    /** Drops the screen's callbacks and stops listening to the earbuds. */
    public void removeCallbacks() {
        stateCallback = null;
        nameCallback = null;
        eventsCallback = null;
        // The listener is removed only when the slots hold the controller and callback, so other
        // kinds just clear the three fields.
        if (primary instanceof RCSPController && delegate instanceof DoubleConnectEventCallback) {
            ((RCSPController) primary).removeBTRcspEventCallback((DoubleConnectEventCallback) delegate);
        }
    }

    void publishConnectionState(Boolean on) {
        // Stored before notifying, so a later queryDoubleConnectionState can replay it.
        lastConnectionState = on;
        if (stateCallback != null) {
            stateCallback.accept(on);
        }
    }

    /**
     * One pushed phone list feeds both consumers, each skipped when unset.
     */
    void publishConnectedPhones(List<DeviceBtInfo> phones) {
        if (nameCallback != null) {
            nameCallback.accept(otherPhoneNames(phones));
        }
        if (eventsCallback != null) {
            eventsCallback.accept(new Event(phones));
        }
    }

    /** The names of the listed phones other than this one, comma separated. */
    static String otherPhoneNames(List<DeviceBtInfo> phones) {
        // Example: "Phone A", this phone, "Phone B" gives "Phone A, Phone B"; no other phones
        // gives "".
        StringBuilder names = new StringBuilder();
        for (DeviceBtInfo phone : otherPhones(phones)) {
            if (names.length() > 0) {
                names.append(", ");
            }
            names.append(phone.getBtName());
        }
        return names.toString();
    }

    /** The listed phones other than this one (told apart by name), without nameless entries. */
    public static List<DeviceBtInfo> otherPhones(List<DeviceBtInfo> phones) {
        // This phone is recognised by the adapter name, so another phone with the same name is
        // dropped too; a null local name drops only nameless entries.
        String self = localName();
        List<DeviceBtInfo> others = new ArrayList<>();
        if (phones != null) {
            for (DeviceBtInfo phone : phones) {
                String name = phone.getBtName();
                if (name != null && !name.isEmpty() && !name.equals(self)) {
                    others.add(phone);
                }
            }
        }
        return others;
    }

    /**
     * Returns null when there is no adapter or the name may not be read.
     */
    static String localName() {
        android.bluetooth.BluetoothAdapter adapter = android.bluetooth.BluetoothAdapter.getDefaultAdapter();
        try {
            return adapter == null ? null : adapter.getName();
        } catch (SecurityException e) {
            return null;
        }
    }

    static String localAddress() {
        android.bluetooth.BluetoothAdapter adapter = android.bluetooth.BluetoothAdapter.getDefaultAdapter();
        String address = null;
        try {
            address = adapter == null ? null : adapter.getAddress();
        } catch (SecurityException e) {
            address = null;
        }
        // The adapter address is used only when checkBluetoothAddress accepts it; otherwise the
        // fixed literal below is returned.
        return address != null && android.bluetooth.BluetoothAdapter.checkBluetoothAddress(address)
                ? address : "00:00:00:00:00:00";
    }
}
