/*
 * One class plays many unrelated callback and helper roles. The Int `kind` and the constructor
 * that was used decide which role an instance has. That constructor also decides what the two
 * untyped slots `first` and `second` hold. Each interface method casts those slots to the types it
 * expects, so calling a method on an instance built for another role fails with a
 * ClassCastException. The companion flags are shared by every instance, so the TLS setup and the
 * imprint and config listener registration done by `uploadReport` happen once per process.
 * `uploadReport` also walks a host list and returns the first accepted response.
 */
package app.upload

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.text.TextUtils
import android.view.ActionMode
import android.view.Menu
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.work.impl.WorkDatabase_Impl
import com.bumptech.glide.load.data.d_2
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout
import com.google.android.exoplayer2.Format
import com.evvivo.audio.R
import com.evvivo.audio.data.response.CommonResponse
import com.evvivo.audio.ui.UserInfoActivity
import com.jieli.bluetooth.bean.base.BaseError
import com.jieli.bluetooth.impl.rcsp.RCSPController
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback
import app.dialogs.DialogActionListener
import app.listeners.DeviceNameStateObserver
import app.manager.DeviceManager
import app.manager.DeviceManagerHolder
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.bugly.crashreport.biz.UserInfoBean
import com.tencent.bugly.proguard.ah
import com.tencent.bugly.proguard.al
import com.tencent.bugly.proguard.r_2
import app.actionmode.CallbackWrapper
import app.actionmode.SupportActionMode
import app.callback.ValueCallback
import android.util.ArrayMap
import android.util.ArraySet
import app.constraints.ConstraintListener
import app.constraints.ConstraintState
import databinding.UserInfoBinding
import kotlinx.coroutines.flow.Flow
import app.flow.NullSymbol
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import app.imageload.LoadData
import app.imageload.SourceLoader
import app.libversion.DispatchingCallback
import app.errors.ErrorLogger
import app.libversion.IoUtils
import logging.Logger
import app.libversion.NetUtils
import app.libversion.SettingsDelegates
import common.CommonUtils
import app.manager.LoginStateHolder
import app.media.FormatBuilder
import app.media.MediaSize
import app.media.extractor.ExtractorOutput
import app.media.extractor.TrackIdGenerator
import app.media.extractor.TrackOutput
import app.media.util.ByteReader
import app.media.util.Checks
import app.menu.MenuWrapper
import app.menu.SupportMenu
import app.net.HostFormatter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.prefs.PrefUtils
import app.stats.ConfigHolder
import app.stats.DeviceInfo
import app.stats.Domains
import app.stats.ImprintManager
import app.stats.ImprintValueHandler
import app.stats.FieldConfigListener
import app.stats.RequestStats
import app.stats.UploadHosts
import app.text.Strings
import app.listeners.UserInfoCallback
import androidx.viewbinding.ViewBinding
import app.view.InsetsCompat
import app.view.ViewAnimations
import app.viewmodel.ResultCallback
import app.work.RunToken
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.net.URL
import java.net.UnknownHostException
import java.security.SecureRandom
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicReference
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLHandshakeException
import kotlin.reflect.KProperty
import org.apache.http.conn.ssl.SSLSocketFactory

/**
 * Each interface is served by a different `kind`, and the methods for one interface do not check
 * which roles the other methods expect.
 */
class PickerViews : ViewBinding, ah, ResultCallback, FlowCollector<Any?>, Callback<CommonResponse>,
    ValueCallback, d_2, OnRcspActionCallback<Int?>, DialogActionListener {
    // Selects which of the behaviours below this instance provides
    @JvmField
    val kind: Int
    /**
     * Its meaning depends on the constructor. Examples are a lock object, an image-load request, a
     * Context, a ResultCallback or a list of caption formats.
     */
    @JvmField
    var first: Any? = null
    /**
     * Its meaning also depends on the constructor. It is usually the collaborator that receives
     * results, such as a loader, a callback, a map or request statistics.
     */
    @JvmField
    var second: Any? = null

    /**
     * These flags are process-wide and are only ever set to true, so the work each one guards runs
     * once for the life of the process.
     */
    companion object {
        @JvmField
        var sslConfigured = false
        @JvmField
        var imprintCallbackRegistered = false
        @JvmField
        var configCallbackRegistered = false
    }

    /**
     * The arguments are swapped on purpose: `o1` is stored in `second` and `o2` in `first`, and
     * the methods read them in that arrangement.
     */
    constructor(kind: Int, o1: Any?, o2: Any?) {
        this.kind = kind; this.second = o1; this.first = o2
    }

    /**
     * The flag is ignored, and both slots stay null until they are assigned directly.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Unlike the three-argument constructor above, this one keeps the arguments in order: `o1`
     * goes to `first` and `o2` to `second`.
     */
    constructor(o1: Any?, o2: Any?, kind: Int, flag: Boolean) {
        this.kind = kind; this.first = o1; this.second = o2
    }

    /**
     * The flow itself is not kept. `emit` compares each value with `previous.element` and passes
     * changed values on to `downstream`.
     */
    constructor(flow: Flow<*>, previous: Ref.ObjectRef<Any?>, downstream: FlowCollector<Any?>) {
        this.kind = 18; this.first = previous; this.second = downstream
    }

    /**
     * For kind 6, `first` is the lock and `second` is the token map used by the run-token methods.
     * Kind 10 pairs a main-thread handler with a handler on a new background thread. Any kind not
     * listed gets the RCSP controller singleton in `first`.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            6 -> { first = Any(); second = LinkedHashMap<Any, Any>() }
            9 -> { first = AtomicReference<Any>(); second = ArraySet<Any?>() }
            10 -> {
                first = Handler(Looper.getMainLooper())
                // The thread must be started before `looper` is read, because a HandlerThread has
                // no looper until it runs.
                val ht = HandlerThread("handlerThread").apply { start() }
                second = Handler(ht.looper)
            }
            else -> first = RCSPController.getInstance()
        }
    }

    /**
     * This is the kind 0 helper, built over the work database with a QueryAdapter of type 3.
     */
    constructor(database: WorkDatabase_Impl) {
        this.kind = 0; this.first = database; this.second = QueryAdapter(database, 3)
    }

    /**
     * Only the root layout and the wheel layout are stored; the two text views are accepted but
     * not kept.
     */
    constructor(layout: ConstraintLayout, titleView: TextView, selectionView: TextView, wheelLayout: OptionWheelLayout) {
        this.kind = 2; this.first = layout; this.second = wheelLayout
    }

    /**
     * The track array starts empty and gets one slot per caption format. `initTrackOutputs` fills
     * it, and `parseBox` writes into it.
     */
    constructor(viewFinder: List<*>) {
        kind = 14; first = viewFinder; second = arrayOfNulls<TrackOutput>(viewFinder.size)
    }

    /**
     * Only kind 3 prints its two strings as a name/version pair; every other kind uses the
     * default.
     */
    override fun toString(): String =
        if (kind == 3) "RomInfo{name=" + (first as String?) + ", version=" + (second as String?) + "}"
        else super.toString()

    /**
     * A failure is reported only while the loader's current load is still this request. A late
     * callback from a load that has been replaced is dropped.
     */
    override fun c(e: Exception) {
        val h = second as SourceLoader; val j = first as LoadData?
        val current = h.loadingData
        if (current != null && current === j) {
            val loader = second as SourceLoader
            val request = first as LoadData
            val fetcher = request.fetcher
            loader.callback.onDataFetcherFailed(loader.originalKey, e, fetcher, fetcher.d())
        }
    }

    /**
     * Like `c`, this only acts for the loader's current request. If the data is non-null and the
     * cache policy accepts the fetcher's data source, the data is parked in `dataToCache` and
     * `reschedule(2)` is called instead of delivering it. Otherwise, including when the data is
     * null, it goes straight to `onDataFetcherReady`.
     */
    override fun g(data: Any?) {
        val h = second as SourceLoader; val j = first as LoadData?
        val current = h.loadingData
        if (current != null && current === j) {
            val loader = second as SourceLoader
            val request = first as LoadData
            val cachePolicy = loader.helper.cachePolicy
            if (data != null && cachePolicy.isDataCacheable(request.fetcher.d())) {
                loader.dataToCache = data
                loader.callback.reschedule(2)
                return
            }
            val fetcher = request.fetcher
            loader.callback.onDataFetcherReady(request.sourceKey, data, fetcher, fetcher.d(), loader.originalKey)
        }
    }

    /**
     * The client callback is told first, and only then is the delegate's action-mode UI torn down.
     */
    fun onDestroyActionMode(mode: SupportActionMode) {
        val h = first as CallbackWrapper
        (h.wrappedCallback as ActionMode.Callback).onDestroyActionMode(h.getActionModeWrapper(mode))
        val pas = second as androidx.appcompat.app.AppCompatDelegateImpl
        if (pas.w != null) pas.l.decorView.removeCallbacks(pas.x)
        // Any running animation is cancelled before the fade to alpha 0 starts, so two animations
        // never drive the same view.
        if (pas.v != null) {
            pas.y?.cancel()
            val anim = ViewAnimations.animate(pas.v)
            anim.alpha(0f)
            pas.y = anim
            anim.setListener(androidx.appcompat.app.p(pas, 2))
        }
        // `u` is cleared before insets are requested and `I()` runs, so both of those see no
        // active mode.
        pas.u = null; InsetsCompat.requestApplyInsets(pas.A); pas.I()
    }

    /**
     * The wrapper for a framework menu is cached in `menus` and created only on a miss, so
     * repeated prepares of one menu pass the client the same MenuWrapper object.
     */
    fun onPrepareActionMode(mode: SupportActionMode, menu: Menu): Boolean {
        InsetsCompat.requestApplyInsets((second as androidx.appcompat.app.AppCompatDelegateImpl).A)
        val h = first as CallbackWrapper
        val cb = h.wrappedCallback as ActionMode.Callback; val wrapped = h.getActionModeWrapper(mode)
        val map = h.menus as ArrayMap<Menu, Menu>
        var clientMenu = map.getOrDefault(menu, null) as Menu?
        if (clientMenu == null) { clientMenu = MenuWrapper(h.context as Context, menu as SupportMenu); map.put(menu, clientMenu) }
        return cb.onPrepareActionMode(wrapped, clientMenu)
    }

    /**
     * Each caption format gets one track, opened with type 3 under a fresh id. Each track receives
     * a format with a generated id that copies the mime, selection flags, language, accessibility
     * channel and initialization data of the source format.
     */
    fun initTrackOutputs(output: ExtractorOutput, builder: TrackIdGenerator) {
        val tracks = second as Array<TrackOutput?>; val subtitleFormats = first as List<Format>; val value = builder
        for (i in tracks.indices) {
            // A new id is generated for every track before it is opened, so no two tracks share an
            // id.
            value.generateNewId(); value.checkInitialized()
            val track = output.track(value.trackId, 3)
            val format = subtitleFormats[i]
            val mime = format.l
            // The condition handed to the check is that the mime is exactly the 608 or the 708
            // caption type.
            Checks.checkArgument("Invalid closed caption mime type provided: $mime",
                "application/cea-608" == mime || "application/cea-708" == mime)
            val flags = FormatBuilder()
            value.checkInitialized()
            flags.id = value.formatId
            flags.sampleMimeType = mime
            flags.selectionFlags = format.d
            flags.language = format.c
            flags.accessibilityChannel = format.D
            flags.initializationData = format.n
            track.format(Format(flags))
            tracks[i] = track
        }
    }

    override suspend fun emit(value: Any?) {
        // Kind 8 skips the de-duplication and passes each state straight to the constraint
        // listener, together with the work spec in `second`.
        if (kind == 8) {
            (first as ConstraintListener).onConstraintStateChanged(second as models.WorkSpec, value as ConstraintState)
            return
        }
        // Forwards a value only when it differs from the previous one
        val previous = first as Ref.ObjectRef<Any?>
        val last = previous.element
        // The NULL sentinel always lets a value through. If `previous` starts at NULL, the inputs
        // 1, 1, 2 pass on only 1 and 2.
        if (last === NullSymbol.NULL || last != value) {
            previous.element = value
            (second as FlowCollector<Any?>).emit(value)
        }
    }

    fun parseBox(id: Long, box: ByteReader) {
        // The header is two Ints plus one byte, 9 bytes in total. A shorter box is skipped without
        // reading anything.
        if (box.bytesLeft() < 9) return
        val secondWord = box.readInt(); val fourcc = box.readInt(); val majorBrand = box.readUnsignedByte()
        // All three values must match. Only then is the rest of the box given to
        // CaptionUtil.consume with the track outputs; otherwise the bytes that were read are
        // simply discarded.
        if (secondWord == 434 && fourcc == 1195456820 && majorBrand == 3) CaptionUtil.consume(id, box, second as Array<TrackOutput?>)
    }

    override fun onSuccess(response: Any?) {
        // The Boolean is not used, so any success call shows the success dialog and puts the
        // nickname from `first` in the view.
        val flag = response as Boolean?
        val h = second as UserInfoCallback
        val c = h.activity as UserInfoActivity
        c.showResultDialog(true, c.getString(R.string.modification_successful), null)
        (c.binding as UserInfoBinding).tvNickname.text = first as String?
    }

    override fun onResult(result: Any?) {
        val sizes = result as MediaSize
        val media = first as LocalMedia
        val v = sizes.width
        // Only positive sizes replace the stored ones. Width 0 with height 720 keeps the old `s`,
        // sets `t` to 720 and reports both.
        if (v > 0) media.s = v
        val v2 = sizes.height
        if (v2 > 0) media.t = v2
        (second as ValueCallback?)?.onResult(intArrayOf(media.s, media.t))
    }

    override fun onFailure() {
        // This shows the failure dialog, and the nickname view keeps its old text.
        val c = (second as UserInfoCallback).activity as UserInfoActivity
        c.showResultDialog(false, c.getString(R.string.modification_failed), null)
    }

    /**
     * Nothing happens when the upload fails. On success, each bean gets the same timestamp in `f`
     * and is passed to `r_2.a` with true.
     */
    override fun a(z: Boolean, str: String?) {
        if (z) {
            al.c("[UserInfo] Successfully uploaded user info.")
            val time = System.currentTimeMillis()
            for (b in first as List<UserInfoBean>) { b.f = time; r_2.a(second as r_2, b, true) }
        }
    }

    /**
     * The string is read under the property's name, and `second` is the default. Reading `value`
     * on the lazy preferences creates them on first use.
     */
    fun getValue(thisRef: Any, property: KProperty<*>): Any? {
        return (((first as SettingsDelegates).preferences as Lazy<*>).value as SharedPreferences)
            .getString(property.name, second as String?)
    }

    /**
     * `apply` updates the in-memory preferences at once and writes to disk in the background, so a
     * `getValue` that follows already sees the new string.
     */
    fun setValue(thisRef: Any, property: KProperty<*>, value: Any?) {
        val v = value as String?
        val editor: SharedPreferences.Editor = (((first as SettingsDelegates).preferences as Lazy<*>).value as SharedPreferences).edit()
            .putString(property.name, v)
        editor.apply()
    }

    override fun onResponse(c: Call<CommonResponse>, f: Response<CommonResponse>) {
        val cb = first as ResultCallback
        Logger.debug("UserViewModel", "editAvatar $f")
        val wrapper = f.body()
        // A missing body counts as a failure without checking the HTTP status.
        if (wrapper == null) { cb.onFailure(); return }
        Logger.debug("UserViewModel", "editAvatar response $f")
        // Only error code 0 counts as success. Every kind other than 12 stores `second` as the
        // icon URL.
        if (wrapper.errorCode == 0) {
            // Kind 12 sent a new nickname, kind 11 a new avatar URL: the session's user takes it.
            if (kind == 12) LoginStateHolder.state.getUser().setNickName(second as String?)
            else LoginStateHolder.state.getUser().setIconUrl(second as String?)
            cb.onSuccess(true)
        } else cb.onFailure()
    }

    /**
     * A transport failure reaches the same `onFailure` as a missing body or a non-zero error code.
     */
    override fun onFailure(c: Call<CommonResponse>, e: Throwable) { (first as ResultCallback).onFailure() }

    /**
     * Kind 5: the earbuds answered the new name held in `first`. Result 0 means they took it: the
     * known device keeps it (saved on the manager's thread); any other result is a refusal. The
     * rename screen's observer in `second` shows the result.
     */
    override fun onSuccess(device: BluetoothDevice?, message: Int?) {
        when (kind) {
            5 -> {
                if (message != 0) { (second as DeviceNameStateObserver).showEditResult(false); return }
                val manager = DeviceManagerHolder.instance
                // A null device falls back to the address the manager currently holds. If no info
                // is known for that address, success is still shown but nothing is stored.
                val info = DeviceManager.getDeviceInfo(device?.address ?: manager.address)
                if (info != null) {
                    info.setDeviceName(first as String?)
                    manager.updateDevice(info)
                    manager.handler?.post(androidx.appcompat.app.f0_2(8, manager, info))
                }
                (second as DeviceNameStateObserver).showEditResult(true)
            }
            else -> throw IllegalStateException("PickerViews: kind $kind reads no device")
        }
    }

    override fun onError(device: BluetoothDevice?, error: BaseError?) {
        when (kind) {
            // Any error from the device counts as a failed rename.
            5 -> (second as DeviceNameStateObserver).showEditResult(false)
            else -> throw IllegalStateException("PickerViews: kind $kind reads no device")
        }
    }

    /** Kind 10: the scan permissions in `second` are asked for from the first-pair page in `first`. */
    override fun onConfirm() {
        when (kind) {
            10 -> (first as Fragment).requestPermissions(second as Array<String>, 10)
            else -> throw IllegalStateException("PickerViews: kind $kind confirms nothing")
        }
    }

    /**
     * Cancelling leaves everything unchanged, so the permissions are not requested.
     */
    override fun onCancel() {}

    /**
     * Every map method locks on `first`. A key always maps to one token: the first call creates
     * it, and later calls return the same object until it is removed.
     */
    fun getOrCreateRequest(spec: WorkSpecKey): RunToken {
        synchronized(first!!) {
            val map = second as LinkedHashMap<WorkSpecKey, RunToken>
            var r = map[spec]
            if (r == null) { r = RunToken(spec); map[spec] = r }
            return r
        }
    }

    fun removeRequest(spec: WorkSpecKey): RunToken? =
        synchronized(first!!) { (second as LinkedHashMap<WorkSpecKey, RunToken>).remove(spec) }

    /**
     * Matches are gathered first and removed afterwards, so the map is never changed while it is
     * being iterated. With keys (a,1), (a,2) and (b,1), asking for "a" returns two tokens and
     * leaves only (b,1).
     */
    fun removeByWorkSpecId(workSpecId: String): List<RunToken> {
        synchronized(first!!) {
            val map = second as LinkedHashMap<WorkSpecKey, RunToken>
            val grp = LinkedHashMap<WorkSpecKey, RunToken>()
            for ((key, value) in map) { if (key.workSpecId == workSpecId) grp[key] = value }
            for (key in grp.keys) map.remove(key)
            return grp.values.toList()
        }
    }

    fun hasRequest(spec: WorkSpecKey): Boolean =
        synchronized(first!!) { (second as LinkedHashMap<WorkSpecKey, RunToken>).containsKey(spec) }

    // Posts the envelope to each upload host in turn and returns the first thrift response body
    fun uploadReport(data: ByteArray, list: Boolean, isCompressed: Boolean, endpoint: String): ByteArray? {
        // The domains are reset to the overseas defaults before the saved overrides are applied,
        // so an empty preference keeps the default.
        Domains.primary = Domains.overseaPrimary; Domains.secondary = Domains.overseaSecondary
        val ctx = first as Context
        var str = PrefUtils.getString(ctx, "domain_p", ""); var str2 = PrefUtils.getString(ctx, "domain_s", "")
        if (!TextUtils.isEmpty(str)) Domains.primary = NetUtils.resolveDomain(str)
        if (!TextUtils.isEmpty(str2)) Domains.secondary = NetUtils.resolveDomain(str2)
        str = PrefUtils.getString(ctx, "oversea_domain_p", ""); str2 = PrefUtils.getString(ctx, "oversea_domain_s", "")
        if (!TextUtils.isEmpty(str)) Domains.overseaPrimary = NetUtils.resolveDomain(str)
        if (!TextUtils.isEmpty(str2)) Domains.overseaSecondary = NetUtils.resolveDomain(str2)
        // By default, hosts are tried in this order: overseas primary, then overseas secondary.
        UploadHosts.hosts = arrayOf(Domains.overseaPrimary, Domains.overseaSecondary)
        // Operator codes starting with 460 or 461 use the primary domains instead
        if (!TextUtils.isEmpty(DeviceInfo.operatorCode) && (DeviceInfo.operatorCode.startsWith("460") || DeviceInfo.operatorCode.startsWith("461")))
            UploadHosts.hosts = arrayOf(Domains.primary, Domains.secondary)

        var result: ByteArray? = null
        var index = 0

        // The host list is read again on every pass, and each host is tried once. If every host
        // fails, `result` is still null from the last attempt and null is returned.
        while (true) {
            val hosts = UploadHosts.hosts
            if (index >= hosts.size) return result
            val host = hosts[index]
            if (isCompressed) {
                // Compressed uploads register both the `iscfg` callback and a `cfgfd` listener,
                // while other uploads register only a `cfgfd` listener. Each flag limits its own
                // branch to one run per process.
                if (!imprintCallbackRegistered) {
                    CommonUtils.logTrace("MobclickRT", "--->>> 注册零号报文 imprint 应答处理回调。")
                    ImprintManager.getInstance(ctx)
                    ImprintManager.registerImprintCallback("iscfg", ImprintValueHandler(this))
                    ImprintManager.getInstance(ctx)
                    ImprintManager.registerValueListener("cfgfd", FieldConfigListener(this, 1))
                    imprintCallbackRegistered = true
                }
            } else if (!configCallbackRegistered) {
                ImprintManager.getInstance(ctx)
                ImprintManager.registerValueListener("cfgfd", FieldConfigListener(this, 0))
                configCallbackRegistered = true
            }

            val fullUrl = Strings.concat(HostFormatter.format(host), File.separator, endpoint)
            CommonUtils.logInfo("MobclickRT", "[有状态] 上报url: $fullUrl")

            var connection: HttpsURLConnection? = null
            var outputStream: OutputStream? = null

            result = try {
                // The start time is stamped before the connection opens. It later gives both the
                // elapsed time and `lastReq`.
                val requestStats = second as RequestStats?
                if (requestStats != null) requestStats.lastRequestTime = System.currentTimeMillis()

                val conn = URL(fullUrl).openConnection() as HttpsURLConnection
                connection = conn
                // This setup runs only while the shared flag is false, which means on the first
                // connection made in the process.
                if (!sslConfigured) {
                    conn.hostnameVerifier = SSLSocketFactory.STRICT_HOSTNAME_VERIFIER
                    val sc = SSLContext.getInstance("TLS")
                    sc.init(null, null, SecureRandom())
                    conn.sslSocketFactory = sc.socketFactory
                    sslConfigured = true
                }

                conn.setRequestProperty("X-Umeng-UTC", System.currentTimeMillis().toString())
                HeaderConfig.init(ctx)
                val headers = ConfigHolder.config
                conn.setRequestProperty("X-Umeng-Sdk", headers.first as String?)
                HeaderConfig.init(ctx)
                conn.setRequestProperty("Content-Type", headers.second as String?)
                conn.setRequestProperty("Msg-Type", "envelope/json")
                conn.setRequestProperty("X-Umeng-Pro-Ver", "1.0.0")
                conn.setRequestProperty("SM-IMP", "1")
                conn.setRequestProperty("User-Agent", NetUtils.userAgent())
                // Connecting and reading may each take up to 30 seconds per host.
                conn.connectTimeout = 30000
                conn.readTimeout = 30000
                conn.requestMethod = "POST"
                conn.doOutput = true
                conn.doInput = true
                conn.useCaches = false

                // Getting the output stream already opens the connection, so the body is sent here
                // and the later `connect()` adds nothing.
                val out = conn.outputStream
                outputStream = out
                out.write(data)
                out.flush()

                conn.connect()

                val stats = second as RequestStats?
                if (stats != null) stats.lastRequestSpentMs = (System.currentTimeMillis() - stats.lastRequestTime).toInt()

                val code = conn.responseCode
                val contentType = conn.getHeaderField("Content-Type")
                val isThrift = !TextUtils.isEmpty(contentType) && contentType.equals("application/thrift", ignoreCase = true)

                // Only status 200 with a thrift content type, compared without regard to case,
                // yields bytes. Anything else gives null, and the next host is tried.
                if (code == 200 && isThrift) {
                    val input = conn.inputStream
                    try { IoUtils.readBytes(input) } finally { IoUtils.closeQuietly(input) }
                } else null
            } catch (ignored: SSLHandshakeException) {
                null
            } catch (ignored: UnknownHostException) {
                null
            } catch (ignored: Throwable) {
                null
            } finally {
                // Cleanup runs on success and on failure. An error while closing the body stream
                // is reported, and the connection is always disconnected.
                val openStream = outputStream
                if (openStream != null) { try { openStream.close() } catch (ex: Exception) { ErrorLogger.report(ctx, ex) } }
                val openConnection = connection
                if (openConnection != null) {
                    try { openConnection.inputStream.close() } catch (ignored: IOException) { }
                    openConnection.disconnect()
                }
            }

            if (result != null) {
                val stats = second as RequestStats?
                if (stats != null) { stats.successfulRequests++; if (list) stats.lastReq = stats.lastRequestTime }
                return result
            }
            val stats = second as RequestStats?
            if (stats != null) stats.failedRequests++
            index++
        }
    }

    /**
     * This is only valid for the kind 2 constructor, which stores the ConstraintLayout in `first`.
     */
    override fun getRoot(): View = first as ConstraintLayout
}
