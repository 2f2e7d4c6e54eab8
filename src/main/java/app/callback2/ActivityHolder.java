/*
 * Bundles many unrelated callbacks into one object, where each interface method casts the shared
 * target field to the type it needs and kind picks the branch in the constructors, onConfirm and
 * onCancel. Menu, popup, HTTP, dialog, Bluetooth, image, pooling and Gson hooks each work only
 * when target holds their matching type, and otherwise throw ClassCastException. Event reporting
 * runs through reportEvent, which checks attributes with isValidPayload, builds a JSON event and
 * calls loadTrackList. loadTrackList rebuilds the JSONObject of tracked-id flags in target through
 * putTrackFlag and persists it with saveTrackList. The static appContext must be set before any of
 * the event or tracking methods run.
 */
package app.callback2;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.app.z_2;
import androidx.appcompat.widget.n2_2;
import androidx.appcompat.widget.p;
import androidx.appcompat.widget.LoginState;
import androidx.lifecycle.Observer;

import screen.FeedbackBinding;
import databinding.RegisterBinding;

import com.google.gson.internal.ObjectConstructor;
import com.evvivo.audio.R;
import com.evvivo.audio.data.response.CommonResponse;
import com.evvivo.audio.data.response.MusicListData;
import com.evvivo.audio.data.response.ResponseCode;
import com.evvivo.audio.ui.AccountManageActivity;
import com.evvivo.audio.ui.DeviceFindActivity;
import com.evvivo.audio.ui.EditEmailActivity;
import com.evvivo.audio.ui.EditPasswordActivity;
import com.evvivo.audio.ui.FeedbackActivity;
import com.evvivo.audio.ui.HomeActivity;
import com.evvivo.audio.ui.LoginActivity;
import com.evvivo.audio.ui.RegisterActivity;
import com.evvivo.audio.ui.SettingsActivity;
import com.evvivo.audio.ui.WhiteNoiseActivity;
import com.evvivo.audio.ui.base.BaseActivity;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.device.double_connect.ConnectedBtInfo;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;

import app.manager.ActivityCallbacks;
import app.manager.ActivityStack;
import app.manager.LoginStateHolder;

import kotlin.io.CloseableKt;
import app.common.EventConstants;
import app.common.SessionManager;

import app.listeners.UserInfoDialogCallback;
import app.listeners.EditPasswordCallback;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import app.http.HttpCallback;
import java.nio.charset.StandardCharsets;
import okio.BufferedSource;

import app.dialogs.OnSelectionListener;
import app.dialogs.CountrySelectListener;
import app.dialogs.DialogActionListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.tasks.DeferredAction;

import app.menu.CascadingPopup;
import app.menu.MenuCloseCallback;
import app.menu.MenuEntry;
import menu.MenuBuilder;
import app.menu.PopupInfo;

import app.viewmodel.ResultCallback;

import app.listener.IndexCallback;
import app.device.RingMode;
import app.upload.CountryDialogBinding;
import app.upload.AppPreferences;
import app.dispatch.CallbackAdapter;
import app.stats.PrefsHelper;
import app.devices.DeviceListFragment;
import app.libversion.DispatchingCallback;
import app.command.EmptyCallback;
import app.config.ConfigHolder;
import app.tracking.AppInfo;
import work.WorkDispatch;
import app.tracking.TrackingPrefs;
import dispatch.EventHandler;
import store.ProcessState;
import app.pool.BufferPool;
import app.pool.PoolKey;
import app.registry.EncoderEntry;
import app.image.ZoomAttacher;
import logging.Logger;
import app.core.CoreApp;
import refresh.TokenRefresher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.encode.DataEncoder;
import encoding.EncodeOptions;

import app.navigation.ActivityNavigator;

import app.util.IoUtils;

public final class ActivityHolder implements DataEncoder, MenuCloseCallback, p, HttpCallback,
        com.google.android.material.button.a_2, ObjectConstructor, OnRcspActionCallback,
        DialogActionListener, ResultCallback, OnSelectionListener,
        CountrySelectListener, Observer, n2_2 {
    /**
     * Set by every constructor and never changed; the int-only constructor uses it to choose
     * target's starting container, and onConfirm and onCancel switch on it.
     */
    public final int kind;
    /**
     * Holds whatever the active callback works on, for example a delegate, a popup, a JSONObject
     * of flags, an ArrayList of EncoderEntry or an ArrayDeque of PoolKey; loadTrackList replaces
     * it with a new JSONObject.
     */
    public Object target;
    /**
     * Static and shared by every instance; reportEvent, loadTrackList and saveTrackList read it,
     * and when it is null reportEvent gets no event handler.
     */
    public static Context appContext;

    private final void release(){
    }
    private final void reset(){
    }


    @Override
    public void onMenuClosed(MenuBuilder menu, boolean b) {
        AppCompatDelegateImpl na=(AppCompatDelegateImpl)this.target;

        // The panel search compares against the root menu, so a closing submenu is swapped for its
        // root before the lookup.
        MenuBuilder root = menu.getRootMenu();
        boolean isSubMenu = root != menu;
        if (isSubMenu) {
            menu = root;
        }

        z_2[] panels = na.L;
        // A null panel array counts as zero panels, so no panel matches and nothing further runs.
        int count = panels != null ? panels.length : 0;
        z_2 panelN3=null;
        for (int i = 0; i < count; i++) {
            z_2 panel = panels[i];
            if (panel != null && panel.h == menu) {
                panelN3 = panel;
                break;
            }
        }

        if(panelN3!=null){
            // For a submenu, q receives the root and then s is called with true whatever b was; a
            // top-level close passes b straight to s.
            if(isSubMenu){
                na.q(panelN3.a, panelN3, root);
                na.s(panelN3, true);
            }else{
                na.s(panelN3, b);
            }
        }


    }

    /**
     * Shows the failure dialog with the modification_failed text and no follow-up callback; target
     * must be an EditPasswordActivity.
     */
    @Override
    public void onFailure() {
        ((EditPasswordActivity) this.target).showResultDialog(false, ((EditPasswordActivity) this.target).getString(R.string.modification_failed), null);
    }

    @Override
    public void onRequestResult(okhttp3.Response result) {

        IndexCallback d=(IndexCallback)this.target;

        // A non-success status is passed on as the HTTP code itself, for example 404 becomes
        // onIndexChanged(404), while every other failure path reports -1.
        boolean successful = result.isSuccessful();
        String message = result.message();
        int code = result.code();
        if (!successful) {
            Object[] args = {"Request failed " + code + "_" + message};
            com.blankj.utilcode.util.d_2.c.a();
            com.blankj.utilcode.util.d_2.c(6, "", args);

            d.onIndexChanged(code);
            return;
        }

        ResponseBody o;
        BufferedSource bufferedSource;
        // A missing body makes o.source() throw, which is reported as -1.
        try {
            o = result.body();
            bufferedSource = o.source();
        } catch (final Exception ex) {
            ex.getMessage();
            d.onIndexChanged(-1);
            return;
        }
        String text;
        try {
            MediaType o3 = o.contentType();
            Charset o2;
            // Without a content type or a declared charset, the text is read as
            // StandardCharsets.UTF_8, and readBomAsCharset can still choose a different charset from a
            // byte-order mark.
            if (o3 == null) {
                o2 = null;
            } else {
                o2 = o3.charset(StandardCharsets.UTF_8);
            }
            text = bufferedSource.readString(okhttp3.internal.Util.readBomAsCharset(bufferedSource, o2 == null ? StandardCharsets.UTF_8 : o2));
        } catch (final Throwable t) {
            // A read failure closes the source through closeFinally before rethrowing, and the
            // inner catch turns the rethrown exception into -1.
            try {
                CloseableKt.closeFinally(bufferedSource, t);
                throw t;
            } catch (final Exception ex) {
                ex.getMessage();
                d.onIndexChanged(-1);
                return;
            }
        }
        // The parsed response is never passed on; every path ends by reporting -1.
        try {
            bufferedSource.close();
            if (com.blankj.utilcode.util.c_2.a(text) == null) {
                Object[] args = {"Request", null};
                com.blankj.utilcode.util.d_2.c.a();
                com.blankj.utilcode.util.d_2.c(3, "", args);
                throw null;
            }
            throw new ClassCastException();
        } catch (final Exception ex) {
            ex.getMessage();
            d.onIndexChanged(-1);
        }

    }

    @Override
    public void d(MenuBuilder menu, MenuEntry b) {
        CascadingPopup na=((CascadingPopup)this.target);

        // Every handler call below uses this one handler, so removals and posts act on the same
        // message queue.
        Handler handler = na.handler;
        PopupInfo f = null;
        // A null token removes every pending callback and message, so at most one deferred action
        // from this popup is waiting after the post below.
        handler.removeCallbacksAndMessages((Object)null);
        ArrayList infos = na.infos;
        int size = infos.size();
        // n stays -1 when no popup entry owns this menu, and in that case nothing is scheduled.
        int n = -1;
        for(int i = 0; i < size; ++i) {
            if(menu == ((PopupInfo) infos.get(i)).menu) {
                n = i; break;
            }
        }

        if(n!=-1){
            // The entry after the matched one is handed to the deferred action if there is one;
            // with three entries and a match at index 2, n2 is 3 and f stays null.
            final int n2 = n + 1;
            if(n2 < infos.size()) {
                f = (PopupInfo) infos.get(n2);
            }
            // The menu is the post token, so f can cancel this action by menu, and it runs 200 ms
            // after the current uptime.
            handler.postAtTime(new DeferredAction(this, f, b, menu, 1), menu, SystemClock.uptimeMillis() + 200L);

        }


    }

    @Override
    public void onRequestFailed(IOException e) {
        e.printStackTrace();
        Object[] args = {"Request failed " + e.getMessage()};
        com.blankj.utilcode.util.d_2.c.a();
        com.blankj.utilcode.util.d_2.c(6, "", args);
        IndexCallback dialogActionListener=(IndexCallback)this.target;

        e.getMessage();
        dialogActionListener.onIndexChanged(-1);
    }

    @Override
    public void f(MenuBuilder menu, MenuItem menuItem) {
        CascadingPopup na=((CascadingPopup)this.target);

        // Removes only callbacks posted with this menu as token, which is how d schedules them, so
        // other menus' pending actions survive.
        na.handler.removeCallbacksAndMessages(menu);


    }

    /**
     * Syncs the flag object in target with the '!'-separated id list stored under "track_list" and
     * keeps existing flag values for ids still listed; for example "a!b!c" with target {a:true,
     * x:false} becomes {a:true, b:false, c:false}.
     */
    public void loadTrackList() {
        try {
            final String property = TrackingPrefs.getString(ActivityHolder.appContext, "track_list", "");
            // An empty or missing preference leaves target untouched and skips the save.
            if (!TextUtils.isEmpty(property)) {
                final String[] split = property.split("!");
                final JSONObject jsonObject2 = new JSONObject();
                // With a null target nothing carries over, so every listed id starts at false.
                if ((JSONObject) this.target != null) {
                    for (int i = 0; i < split.length; ++i) {
                        final String f = IoUtils.normalize(split[i]);
                        if (((JSONObject)this.target).has(f)) {
                            jsonObject2.put(f, ((JSONObject)this.target).get(f));
                        }
                    }
                }
                // A fresh object drops ids that are no longer listed.
                this.target = new JSONObject();
                // At most the first 10 ids are kept; for a list of 12 ids, the last 2 get no flag.
                if (split.length >= 10) {
                    for (int i = 0; i < 10; ++i) {
                        final String f2 = IoUtils.normalize(split[i]);
                        if (jsonObject2.has(f2)) {
                            // A stored value that is not a Boolean makes the cast throw, the outer
                            // catch swallows it, and target stays partly rebuilt and unsaved.
                            this.putTrackFlag(f2, (Boolean)jsonObject2.get(f2));
                        }
                        else {
                            this.putTrackFlag(f2, false);
                        }
                    }
                } else {
                    for (int i = 0; i < split.length; ++i) {
                        final String f3 = IoUtils.normalize(split[i]);
                        if (jsonObject2.has(f3)) {
                            this.putTrackFlag(f3, (Boolean)jsonObject2.get(f3));
                        }
                        else {
                            this.putTrackFlag(f3, false);
                        }
                    }
                }
                saveTrackList();
            }
        }
        catch (Exception ex) {}
    }

    /**
     * Validates an event id and its attributes, builds a JSON event with session, extra
     * properties, app name and a first-occurrence marker, then hands it to WorkDispatch; any rule
     * failure or exception drops the event with no result to the caller.
     */
    public void reportEvent(final String s, final HashMap hashMap, final String str) {
        // The handler is looked up before any validation, and it is null when appContext is null.
        EventHandler b2 = appContext != null ? (EventHandler) CallbackAdapter.getInstance(appContext).handler : null;
        try {
            boolean validId;
            try {
                // The id is measured in bytes after trimming and must be 1 to 128; a null id
                // throws and counts as invalid, and an id of spaces only measures 0 and is
                // rejected.
                int length = s.trim().getBytes().length;
                validId = length > 0 && length <= 128;
            } catch (Exception e) {
                validId = false;
            }
            if (!validId) {
                return;
            }
            // isValidPayload rejects an empty map, so every event needs at least one attribute.
            if (!ActivityHolder.isValidPayload(hashMap)) {
                return;
            }
            // A map of 101 or more attributes drops the whole event.
            if (hashMap.size() > 100) {
                return;
            } else if (Arrays.asList(EventConstants.reservedIds).contains(s)) {
                return;
            } else {
                final JSONObject jsonObject = new JSONObject();
                jsonObject.put("id", s);
                jsonObject.put("ts", System.currentTimeMillis());
                jsonObject.put("__t", 2049);
                jsonObject.toString();
                for (final Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                    // A single reserved key drops the whole event, not only that entry.
                    if (Arrays.asList(EventConstants.reservedIds).contains(entry.getKey())) {
                        return;
                    }
                    final Object value = entry.getValue();
                    // Only these scalar types pass as they are; a Boolean, Byte or Character value
                    // is not an array, so it drops the event.
                    if (!(value instanceof String) && !(value instanceof Integer) && !(value instanceof Long) && !(value instanceof Short) && !(value instanceof Float) && !(value instanceof Double)) {
                        if (!value.getClass().isArray()) {
                            return;
                        }

                        // Arrays of up to 10 numbers or strings are stored as JSON arrays.
                        JSONArray module = new JSONArray();
                        if (value instanceof int[]) {
                            int[] ints = (int[])value;
                            if (ints.length > 10) {
                                return;
                            }
                            for (int j = 0; j < ints.length; j++) {
                                module.put(ints[j]);
                            }
                        }
                        else if (value instanceof double[]) {
                            double[] doubles = (double[])value;
                            if (doubles.length > 10) {
                                return;
                            }
                            for (int j = 0; j < doubles.length; j++) {
                                module.put(doubles[j]);
                            }
                        }
                        else if (value instanceof long[]) {
                            long[] doubles = (long[])value;
                            if (doubles.length > 10) {
                                return;
                            }
                            for (int j = 0; j < doubles.length; j++) {
                                module.put(doubles[j]);
                            }
                        }
                        else if (value instanceof float[]) {
                            float[] doubles = (float[])value;
                            if (doubles.length > 10) {
                                return;
                            }
                            for (int j = 0; j < doubles.length; j++) {
                                module.put(doubles[j]);
                            }
                        }
                        else if (value instanceof short[]) {
                            short[] shorts = (short[])value;
                            if (shorts.length > 10) {
                                return;
                            }
                            for (int j = 0; j < shorts.length; j++) {
                                module.put(shorts[j]);
                            }
                        }
                        else if (value instanceof String[]) {
                            String[] strings = (String[])value;
                            if (strings.length > 10) {
                                return;
                            }
                            for (int j = 0; j < strings.length; j++) {
                                String item = strings[j];
                                // A null element or an element longer than 256 bytes after
                                // trimming drops the whole event.
                                if (item == null) return;
                                boolean validItem;
                                try {
                                    validItem = item.trim().getBytes().length <= 256;
                                } catch (Exception e) {
                                    validItem = false;
                                }
                                if (!validItem) return;
                                module.put(strings[j]);
                            }
                        }
                        else {
                            // Arrays of any other type, such as boolean[], drop the event.
                            return;
                        }
                        jsonObject.put((String)entry.getKey(), (Object)module);
                        continue;
                    }
                    jsonObject.put((String) entry.getKey(), value);
                }

                String sessionid;
                // The main process looks up the session id by app key, while a secondary process
                // creates one from this event's ts; an empty result is sent as "-1".
                if (!ProcessState.isSecondary(appContext)) {
                    sessionid = SessionManager.getInstance().getSessionId(CountryDialogBinding.getAppKey(appContext));
                } else {
                    SessionManager manager = SessionManager.getInstance();
                    CountryDialogBinding.getAppKey(appContext);
                    sessionid = manager.createSessionId(jsonObject.getLong("ts"));
                }
                jsonObject.put("__i", TextUtils.isEmpty(sessionid) ? "-1" : sessionid);

                // Extra properties must be a JSON object string; invalid JSON is ignored and an
                // empty object is left out.
                if (!TextUtils.isEmpty(str)) {
                    try {
                        final JSONObject jsonObject2 = new JSONObject(str);
                        if (jsonObject2.length() > 0) {
                            jsonObject.put("_$sp", (Object)jsonObject2);
                        }
                    }
                    catch (JSONException ex) {}
                }

                jsonObject.put("ds", 0);

                CountryDialogBinding.prepare(appContext);
                CountryDialogBinding config = ConfigHolder.instance;
                Context context = appContext;
                // The app name is cached on the shared config and computed only while it is empty,
                // preferring the config's own context over appContext.
                if (TextUtils.isEmpty((String) config.cachedName)) {
                    if (context != null) {
                        Context configContext = (Context) config.context;
                        if (configContext != null) {
                            config.cachedName = AppInfo.getName(configContext);
                        } else {
                            config.cachedName = AppInfo.getName(context);
                        }
                    } else {
                        config.cachedName = AppInfo.getName((Context) config.context);
                    }
                }
                jsonObject.put("pn", (String) config.cachedName);


                // Refreshing target first ensures the flag check below sees the current tracked-id
                // list.
                loadTrackList();

                JSONObject flags = (JSONObject) target;
                // Only the first event for a tracked id whose flag is false gets $st_fl=1, and the
                // flag is then set and saved; with track list "open!play", the first
                // reportEvent("play") is marked and later ones are not, while untracked ids are
                // never marked.
                if (flags != null && flags.has(s) && !(Boolean) ((JSONObject) target).get(s)) {
                    jsonObject.put("$st_fl", 1);
                    ((JSONObject)target).put(s, true);
                    saveTrackList();
                }

                jsonObject.toString();
                final Context eventContext = appContext;
                CallbackAdapter.getInstance(eventContext);
                // Sends the finished object together with the handler looked up at the start.
                WorkDispatch.sendEvent(eventContext, 4355, b2, jsonObject);
                return;
            }
        }
        catch (Throwable t) {
        }
    }


    /**
     * Checks attribute keys and string values, but leaves non-string values to reportEvent; a
     * string under "_$!url" of 600 bytes passes, while the same string under any ordinary key
     * fails the 256-byte limit.
     */
    public static boolean isValidPayload(final HashMap map) {
        try {
            if (map.isEmpty())
                return false;
            for (final Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                boolean b;
                final String s = (String)entry.getKey();
                // Keys must be non-null and 1 to 128 bytes after trimming, and any null value
                // rejects the map.
                if (s != null) {
                    try {
                        int length = s.trim().getBytes().length;
                        b = length > 0 && length <= 128;
                    } catch (Exception e) {
                        b = false;
                    }
                } else {
                    b = false;
                }
                if (!b) {
                    return false;
                }

                if (entry.getValue() == null) {
                    return false;
                }

                if (!(entry.getValue() instanceof String)) {
                    continue;
                }

                // The "_$!link" and "_$!url" keys allow string values up to 1024 bytes, and every
                // other key allows 256.
                if ("_$!link".equals(entry.getKey())) {
                    final String value = entry.getValue().toString();

                    b = true;
                    if (value != null) {
                        try {
                            b = value.trim().getBytes().length <= 1024;
                        } catch (Exception e) {
                            b = false;
                        }
                    }

                    if (b) {
                        continue;
                    }
                }
                else if ("_$!url".equals(entry.getKey())) {
                    final String value2 = entry.getValue().toString();

                    b = true;
                    if (value2 != null) {
                        try {
                            b = value2.trim().getBytes().length <= 1024;
                        } catch (Exception e) {
                            b = false;
                        }
                    }

                    if (b) {
                        continue;
                    }
                }
                else {
                    final String value3 = entry.getValue().toString();

                    b = true;
                    if (value3 != null) {
                        try {
                            b = value3.trim().getBytes().length <= 256;
                        } catch (Exception e) {
                            b = false;
                        }
                    }

                    if (b) {
                        continue;
                    }

                }
                return false;
            }
        }
        catch (Exception ex) {
        }
        return true;

    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        AppCompatDelegateImpl delegate = (AppCompatDelegateImpl) this.target;
        // Only a root menu, with delegate.F set, a window callback present and delegate.Q false,
        // triggers onMenuOpened; the method returns true in every case.
        if (menu == menu.getRootMenu() && delegate.F) {
            Window.Callback callback = delegate.l.getCallback();
            if (callback != null && !delegate.Q) {
                callback.onMenuOpened(108, menu);
            }
        }
        return true;
    }

    @Override
    public void onSelected(int index, String s) {
        FeedbackActivity feedbackActivity = (FeedbackActivity) this.target;
        ((FeedbackBinding) feedbackActivity.binding).tvFeedbackType.setText(s);
        // Stores the chosen index on the activity next to the displayed label.
        feedbackActivity.selectedTypeIndex = index;
    }

    /**
     * Adds a flag only when the key is new and is none of $st_fl, du, id or ts, so existing values
     * are never overwritten; for the list "a!a", the first a is written and the second is skipped.
     */
    public void putTrackFlag(final String s, final boolean b) {
        try {
            if (!"$st_fl".equals(s) && !"du".equals(s) && !"id".equals(s) && !"ts".equals(s) && !((JSONObject)this.target).has(s)) {
                ((JSONObject)this.target).put(s, b);
            }
        }
        catch (Exception ex) {}
    }


    /**
     * The first entry in list order whose dataClass is the class or a supertype wins, so with
     * entries for Object then InputStream, a FileInputStream gets Object's encoder; null means no
     * match.
     */
    public synchronized DataEncoder findAdapter(final Class clazz) {
        for (int i = ((ArrayList) this.target).size(), n = 0; n < i; ++n) {
            final EncoderEntry entry = (EncoderEntry) ((ArrayList) this.target).get(n);
            if (entry.dataClass.isAssignableFrom(clazz)) {
                return entry.encoder;
            }
        }
        return null;
    }

    public void applyImageTransform(final float n, final float px, final float py, final float dx, final float dy) {
        final ZoomAttacher attacher = (ZoomAttacher) this.target;

        // Zooming in is allowed only while the current scale is below maxScale, and zooming out
        // always is; the check uses the scale before this step, so 2.9 times 1.2 with maxScale 3
        // still applies.
        if (attacher.getScale() < attacher.maxScale || n < 1.0f) {
            // The scale about the pivot comes first and the translation is applied after it.
            attacher.matrix.postScale(n, n, px, py);
            attacher.matrix.postTranslate(dx, dy);
            attacher.applyMatrix();
        }
    }

    /**
     * Writes target's JSON text under "fs_lc_tl_uapp" with a synchronous commit; a null target
     * writes nothing and errors are swallowed.
     */
    public void saveTrackList() {
        try {
            if ((JSONObject) this.target != null) {
                PrefsHelper.getPrefs(ActivityHolder.appContext).edit().putString("fs_lc_tl_uapp", ((JSONObject)this.target).toString()).commit();
            }
        }
        catch (Throwable t) {}
    }

    @Override
    public void onSelect(String country) {
        BaseActivity registerActivity=(RegisterActivity)this.target;
        ((RegisterBinding)registerActivity.binding).tvAreaCode.setText("+" + country);

    }

    /**
     * Reuses a pooled PoolKey from the deque when one is available and creates one otherwise; both
     * fields are overwritten, so no earlier values carry over.
     */
    public PoolKey obtainHelper(int type, final Class clazz) {
        PoolKey poll = (PoolKey) ((ArrayDeque) this.target).poll();
        if (poll == null) {
            poll = new PoolKey(this);
        }
        poll.size = type;
        poll.arrayClass = clazz;
        return poll;
    }

    /**
     * Gson needs the enum class to create an EnumSet, so only a parameterized type whose first
     * argument is a Class works, and EnumSet<Color> yields an empty EnumSet.noneOf(Color.class); a
     * raw type or a wildcard or type-variable argument throws JsonIOException.
     */
    @Override
    public Object construct() {
        final Type type = (Type)this.target;
        if (type instanceof ParameterizedType) {
            final Type type2 = ((ParameterizedType)type).getActualTypeArguments()[0];
            if (type2 instanceof Class) {
                return EnumSet.noneOf((Class) type2);
            }
            throw new com.google.gson.JsonIOException("Invalid EnumSet type: " + type.toString());
        }
        throw new com.google.gson.JsonIOException("Invalid EnumSet type: " + type.toString());
    }

    @Override
    public void onChanged(Object o) {
        ((WhiteNoiseActivity)this.target).playerHelper.items=((MusicListData)o).getRecommendList();
    }

    @Override
    public void onConfirm() {

        // Cases 12 and 20 send the user to login and close SettingsActivity and HomeActivity
        // through the shared activity stack; target is nested in CallbackAdapter, and for case 12
        // also in DispatchingCallback, to reach the activity.
        switch (kind){
            case 12:
                CallbackAdapter adapter2=(CallbackAdapter)this.target;
                AccountManageActivity accountManageActivity=(AccountManageActivity)((DispatchingCallback)adapter2.target).target;

                ActivityNavigator.start(accountManageActivity, LoginActivity.class);
                ((AccountManageActivity)((DispatchingCallback)adapter2.target).target).finish();

                ActivityStack stack2 = ActivityCallbacks.stack;

                stack2.finishActivity(SettingsActivity.class);
                stack2.finishActivity(HomeActivity.class);

                break;
            case 13:
                ((DeviceFindActivity)this.target).viewModel.setMode(RingMode.NORMAL);
                break;
            case 14:
                ((EditEmailActivity)((CallbackAdapter)this.target).target).finish();
                break;
            // Logout is enqueued without waiting for a reply, then both the in-memory login state
            // and the stored token are cleared before the login screen opens.
            case 18:
                SettingsActivity settingsActivity=(SettingsActivity)this.target;
                settingsActivity.viewModel.api.logout().enqueue(new EmptyCallback(14));
                LoginState userState3 = LoginStateHolder.state;
                userState3.loggedIn = false;
                userState3.token = "";
                AppPreferences.getInstance().putString("user_token", "");

                ActivityNavigator.start(settingsActivity, LoginActivity.class);
                settingsActivity.finish();

                ActivityCallbacks.stack.finishActivity(HomeActivity.class);
                break;
            case 20:
                UserInfoDialogCallback userInfoDialogCallback=((UserInfoDialogCallback)((CallbackAdapter)this.target).target);
                ActivityNavigator.start(userInfoDialogCallback.activity, LoginActivity.class);
                userInfoDialogCallback.activity.finish();
                ActivityStack stack = ActivityCallbacks.stack;

                stack.finishActivity(SettingsActivity.class);
                stack.finishActivity(HomeActivity.class);

                break;
            // Every kind not listed, not just one value, lands here and treats target as a
            // DeviceListFragment that opens the system Bluetooth settings.
            default:
                DeviceListFragment deviceListFragment=(DeviceListFragment)this.target;
                deviceListFragment.startActivity(new Intent("android.settings.BLUETOOTH_SETTINGS"));
                break;


        }

    }

    @Override
    public void onCancel() {
        // Mirrors onConfirm for kinds 12, 13, 14 and 20, but kind 18 and every other kind do
        // nothing, so cancelling never logs out or opens Bluetooth settings.
        switch (kind){
            case 12:
                CallbackAdapter adapter2=(CallbackAdapter)this.target;
                AccountManageActivity accountManageActivity=(AccountManageActivity)((DispatchingCallback)adapter2.target).target;

                ActivityNavigator.start(accountManageActivity, LoginActivity.class);
                ((AccountManageActivity)((DispatchingCallback)adapter2.target).target).finish();

                ActivityStack stack2 = ActivityCallbacks.stack;

                stack2.finishActivity(SettingsActivity.class);
                stack2.finishActivity(HomeActivity.class);
                break;
            case 13:
                ((DeviceFindActivity)this.target).viewModel.setMode(RingMode.NORMAL);
                break;
            case 14:
                ((EditEmailActivity)((CallbackAdapter)this.target).target).finish();
                break;
            case 20:
                UserInfoDialogCallback userInfoDialogCallback=((UserInfoDialogCallback)((CallbackAdapter)this.target).target);
                ActivityNavigator.start(userInfoDialogCallback.activity, LoginActivity.class);
                userInfoDialogCallback.activity.finish();

                ActivityStack stack = ActivityCallbacks.stack;

                stack.finishActivity(SettingsActivity.class);
                stack.finishActivity(HomeActivity.class);
                break;
            case 18:
            default:
                break;
        }



    }

    @Override
    public void onError(BluetoothDevice device, BaseError error) {
        com.google.android.material.textfield.i_2 i_2=(com.google.android.material.textfield.i_2)this.target;

        // On error, e receives an empty list, where onSuccess passes the device's info list.
        i_2.e(new ArrayList<>());

    }

    @Override
    public void onSuccess(BluetoothDevice device, Object response) {
        ConnectedBtInfo connectedBtInfo=(ConnectedBtInfo)response;
        com.google.android.material.textfield.i_2 i_2=(com.google.android.material.textfield.i_2)this.target;
        // A null response skips e but is still logged.
        if (connectedBtInfo != null) {
            i_2.e(connectedBtInfo.getDeviceBtInfoList());
        }
        Logger.log("DoubleConnectModelImpl", "getConnectedPhoneBtInfo: " + connectedBtInfo);


    }

    @Override
    public void onSuccess(Object o) {
        CommonResponse response3 = (CommonResponse)o;
        EditPasswordActivity editPasswordActivity=(EditPasswordActivity)this.target;
        // An error code of 0 shows the success dialog with an EditPasswordCallback wrapping this
        // instance, and any other code shows the message ResponseCode gives for it.
        if (response3.getErrorCode() == 0) {
            editPasswordActivity.showResultDialog(true, editPasswordActivity.getString(R.string.modification_successful), new EditPasswordCallback(this));
            return;
        }
        editPasswordActivity.showResultDialog(false, ResponseCode.getCodeString(editPasswordActivity, response3.getErrorCode()), null);

    }

    /**
     * Copies the stream to the file through a 64 KiB buffer borrowed from the BufferPool in
     * target, and returns false on any IOException; inputStream itself is not closed here.
     */
    @Override
    public boolean writeStreamToFile(Object data, final File file, EncodeOptions encodeStrategy) {
        InputStream inputStream = (InputStream) data;
        BufferPool pool = (BufferPool)this.target;

        byte[] buffer = (byte[]) pool.get(65536, byte[].class);
        boolean success = true;
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
            // On success the stream is closed here and again in finally, and the second close of a
            // FileOutputStream has no effect.
            os.close();
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
            success = false;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    // Do nothing.
                }
            }
            // The buffer goes back to the pool on every path, including failures.
            pool.release(buffer);
        }

        return success;
    }


    /**
     * The boolean is ignored, and target stays null until set by the caller.
     */
    public ActivityHolder(int kind, boolean flag) {
        this.kind=kind;
    }

    public ActivityHolder(int kind)    {

        this.kind=kind;

        // Kind 7 gets a HashMap, kind 26 an ArrayList as used by findAdapter, and any other kind
        // an ArrayDeque of initial capacity 20 as used by obtainHelper.
        switch (kind){
            case 7:
                target=new HashMap();
                break;
            case   26:
                target=new ArrayList();
                return;
            default:
                target=new ArrayDeque(20);
                break;


        }


    }

    public ActivityHolder(Object target,int kind)    {
        this.kind=kind;
        this.target=target;
    }

    /**
     * Fixes kind at 25 and calls ensureAlive before reading the app's context, then stores a
     * TokenRefresher as target before passing the application context to c_2.b and this instance
     * to c_2.e.a.
     */
    public ActivityHolder(CoreApp app) {
        this.kind=25;
        app.ensureAlive();
        final Context context = app.context;

        TokenRefresher r = new TokenRefresher(app);
        this.target=r;
        com.google.android.gms.common.api.internal.c_2.b((Application)context.getApplicationContext());
        com.google.android.gms.common.api.internal.c_2.e.a(new com.google.android.gms.common.api.internal.d0_2(this, 1));
    }



}
