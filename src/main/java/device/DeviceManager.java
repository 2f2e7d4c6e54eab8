/*
 * One class implements many unrelated factory, callback and stream interfaces, and the mode given
 * at construction picks its behavior only in onError, onSuccess and construct. The other overrides
 * behave the same in every mode. The bitmap methods call Bitmap directly, the sample stream
 * reports a fixed result, and three of the extractor-output methods throw. Static helpers turn an
 * OkHttp protocol list into names or length-prefixed bytes, and getInstance lazily builds a shared
 * mode-0 instance.
 */
package device;

import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import androidx.fragment.app.z0;

import binding.FaqItemBinding;

import kotlin.collections.CollectionsKt;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.manager.j;
import com.bumptech.glide.manager.n_2;
import com.google.gson.internal.ObjectConstructor;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;

import decoder.DecoderInputBuffer;

import events.EventListener;

import app.media.extractor.ExtractorOutput;
import app.media.extractor.SeekMap;
import app.media.extractor.TrackOutput;

import okhttp3.Protocol;

import okio.Buffer;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeMap;

import kotlin.jvm.internal.Intrinsics;

import loader.LiveDataCallback;
import loader.ModelLoader;
import loader.ModelLoaderFactory;
import loader.MultiLoaderFactory;
import loader.UrlModelLoader;

import logging.Logger;

import media.ByteBufferDataSource;
import media.MediaSourceInitializer;

import scan.BluetoothScanCallback;

import source.SampleStream;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

public class DeviceManager implements ModelLoaderFactory, Lifecycle, n_2, ObjectConstructor, MediaSourceInitializer,
        OnRcspActionCallback, SampleStream, ExtractorOutput, BluetoothScanCallback, SupportSQLiteOpenHelper.Factory, EventListener {

    /**
     * The switches here test only 8 and 5, so every other value takes their default branches.
     */
    public final int mode;

    public DeviceManager(int mode) {
        this.mode = mode;
    }

    /**
     * Ignores both arguments and fixes mode at 4, which reaches only default branches.
     */
    public DeviceManager(j manager, z0 fragmentHost) {
        this.mode = 4;
    }

    public static DeviceManager fallbackInstance;

    /**
     * Removes HTTP_1_0 and then maps the rest to their toString names in the same order. For
     * example, [HTTP_1_0, HTTP_1_1, HTTP_2] gives ["http/1.1", "h2"]. Any element that is not a
     * Protocol throws ClassCastException.
     */
    public static ArrayList toProtocolNames(List protocols) {
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        ArrayList filtered = new ArrayList();
        for (Object next : protocols) {
            if (((Protocol) next) != Protocol.HTTP_1_0) {
                filtered.add(next);
            }
        }
        ArrayList names = new ArrayList(CollectionsKt.collectionSizeOrDefault(filtered, 10));
        Iterator it = filtered.iterator();
        while (true) {
            if (!it.hasNext()) {
                return names;
            }
            names.add(((Protocol) it.next()).toString());
        }
    }

    /**
     * Writes each name as one length byte followed by its UTF-8 text, then drains the buffer into
     * an array. For example, ["h2"] becomes the bytes 2, 'h', '2'.
     */
    public static byte[] encodeProtocols(List protocols) throws EOFException {
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        Buffer buffer = new Buffer();
        Iterator it = toProtocolNames(protocols).iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            buffer.writeByte(str.length());
            buffer.writeUtf8(str);
        }
        return buffer.readByteArray(buffer.size());
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration config) {
        // Passes the configuration's fields straight to a framework-backed helper.
        return new FrameworkSQLiteOpenHelper(config.context, config.name, config.callback, config.useNoBackupDirectory, config.allowDataLossOnRecovery);
    }

    public static DeviceManager instance;

    /**
     * Checks again inside the class lock, so two threads that both pass the first null check still
     * build only one instance.
     */
    public static DeviceManager getInstance() {
        if (instance == null) {
            synchronized (DeviceManager.class) {
                if (instance == null) {
                    instance = new DeviceManager(0);
                }
            }
        }
        return instance;
    }

    @Override
    public Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        // Makes a new bitmap on each call, as allocateBitmap does; nothing is pooled.
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public Bitmap allocateBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    public static boolean isDalvik() {
        return "Dalvik".equals(System.getProperty("java.vm.name"));
    }

    @Override
    public void recycleBitmap(Bitmap bitmap) {
        bitmap.recycle();
    }

    private final void ignoreError(BluetoothDevice device, BaseError error) {}

    @Override
    public int readData(FaqItemBinding binding, DecoderInputBuffer inputBuffer, int readFlags) {
        // Sets the buffer's flags to 4 and returns -4 on every call, without using the binding or
        // readFlags.
        inputBuffer.flags = 4;
        return -4;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void addListener(LifecycleListener listener) {
        // Calls onStart at once and stores nothing, which is why removeListener has nothing to
        // undo.
        listener.onStart();
    }

    @Override
    public void teardown() {}

    @Override
    public void removeListener(LifecycleListener listener) {}

    @Override
    public ModelLoader build(MultiLoaderFactory factory) {
        // Wraps the factory's LiveDataCallback-to-InputStream loader in a UrlModelLoader and
        // passes it the value 1.
        return new UrlModelLoader(factory.build(LiveDataCallback.class, InputStream.class), 1);
    }

    @Override
    public int skipData(long time) {
        // Skips nothing and reports zero items skipped.
        return 0;
    }

    @Override
    public void initializeExtractor(MediaExtractor extractor, Object source) throws IOException {
        // The source must be a ByteBuffer, or the cast throws ClassCastException; the extractor
        // reads the buffer through ByteBufferDataSource.
        ByteBuffer buffer = (ByteBuffer) source;
        extractor.setDataSource(new ByteBufferDataSource(buffer));
    }

    @Override
    public void seekMap(SeekMap seekMap) {
        // seekMap, endTracks and track all throw, so this object cannot take extractor output.
        throw new UnsupportedOperationException();
    }

    @Override
    public void endTracks() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void accept(Object value) {}

    @Override
    public TrackOutput track(int id, int type) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onError(BluetoothDevice device, BaseError error) {
        // Logs only in mode 8 and does nothing in every other mode; onSuccess follows the same
        // pattern.
        switch (mode) {
            case 8:
                Logger.log("DeviceManager", "stopAdvNotify onError");
                return;
            default:
                return;
        }
    }

    @Override
    public void onSuccess(BluetoothDevice device, Object result) {
        switch (mode) {
            case 8:
                Logger.log("DeviceManager", "stopAdvNotify onSuccess");
                return;
            default:
                return;
        }
    }

    @Override
    public void update(int value) {}

    @Override
    public void initializeRetriever(MediaMetadataRetriever retriever, Object source) {
        ByteBuffer buffer = (ByteBuffer) source;
        // Needs a ByteBuffer source, just as initializeExtractor does.
        retriever.setDataSource(new ByteBufferDataSource(buffer));
    }

    @Override
    public Object construct() {
        // Mode 5 gives an empty LinkedHashSet, and any other mode gives an empty TreeMap.
        switch (mode) {
            case 5:
                return new LinkedHashSet<>();
            default:
                return new TreeMap<>();
        }
    }

    @Override
    public void maybeThrowError() {}

}
