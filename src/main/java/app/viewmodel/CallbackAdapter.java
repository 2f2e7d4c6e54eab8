/*
 * One adapter object serves several unrelated interfaces, all backed by a single stored target.
 * Each method casts that target to the type it needs: a Format for codec scoring, a TrackSource
 * for mapping, an input view for IME content, and a DependencyKey for building an InfoCollector. A
 * method called on an adapter whose target has a different type throws ClassCastException.
 */
package app.viewmodel;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.InputContentInfo;

import androidx.appcompat.widget.z_2;

import com.google.android.exoplayer2.Format;

import java.util.concurrent.Executor;

import agent.UserAgentSource;
import app.core.CoreApp;
import callbacks.InfoCollector;
import callbacks.RcspEqCallback;
import codec.CodecInfo;
import codec.DecoderQueryException;
import codec.ScoreProvider;
import app.components.ComponentLookup;
import app.components.DependencyKey;
import app.components.InstanceFactory;
import functions.Mapper;
import input.ContentInfoWrapper;
import inputcompat.ContentInfoImpl;
import media.TrackData;
import media.TrackSource;
import platform.ContentBuilder31;
import viewcompat.ContentBuilder;
import viewcompat.ContentBuilderImpl;
import viewcompat.ViewCompatHelper;

public final class CallbackAdapter implements InstanceFactory, Mapper, ScoreProvider {
    public final Object target;

    public CallbackAdapter(Object obj) {
        this.target = obj;
    }

    @Override
    public int getScore(Object obj) {
        // Scores are 1 when the codec supports the format and 0 when it does not. They are -1 when
        // the support query itself throws.
        Format format = (Format) this.target;
        CodecInfo codecInfo = (CodecInfo) obj;
        try {
            return codecInfo.isFormatSupported(format) ? 1 : 0;
        } catch (DecoderQueryException e) {
            return -1;
        }
    }

    @Override
    public Object apply(Object obj) {
        TrackSource source = (TrackSource) this.target;
        TrackData data = (TrackData) obj;
        // The data is returned unchanged. The getClass() call only makes a null target throw
        // NullPointerException.
        source.getClass();
        return data;
    }

    /**
     * Turns content committed by an input method into a ContentInfo and hands it to the view. It
     * returns true only when the view handles all of it.
     */
    public boolean onCommitContent(ContentInfoWrapper content, int flags, Bundle bundle) {
        z_2 view = (z_2) this.target;
        int sdk = Build.VERSION.SDK_INT;
        // From API 25, when flag bit 1 is set, read permission is requested first. If that request
        // fails, the content is refused with a warning log and false.
        if (sdk >= 25 && (flags & 1) != 0) {
            try {
                ((ContentInfoImpl) content.impl).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo info = (InputContentInfo) ((ContentInfoImpl) content.impl).unwrap();
            // The caller's bundle is copied rather than changed, and a null bundle becomes a new
            // empty one.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        ContentInfoImpl impl = (ContentInfoImpl) content.impl;
        // The clip holds a single item, built from the description and content URI.
        ClipData data = new ClipData(impl.getDescription(), new ClipData.Item(impl.getContentUri()));
        ContentBuilder builder;
        // API 31+ uses the platform-backed builder and older versions fill the legacy builder
        // directly. Both use source 2.
        if (sdk >= 31) {
            builder = new ContentBuilder31(data, 2);
        } else {
            ContentBuilderImpl legacyBuilder = new ContentBuilderImpl();
            builder = legacyBuilder;
            legacyBuilder.clip = data;
            legacyBuilder.source = 2;
        }
        builder.setLinkUri(impl.getLinkUri());
        builder.setExtras(bundle);
        // performReceiveContent returns whatever part of the content was not consumed, so null
        // means everything was handled.
        return ViewCompatHelper.performReceiveContent(view, builder.build()) == null;
    }

    @Override
    public Object create(ComponentLookup lookup) {
        DependencyKey executorType = (DependencyKey) this.target;
        // The collector gets the app Context, the CoreApp key, the set bound to RcspEqCallback, a
        // provider of UserAgentSource and the Executor registered under this adapter's key.
        return new InfoCollector((Context) lookup.get(Context.class), ((CoreApp) lookup.get(CoreApp.class)).getKey(),
                lookup.getSetByKey(DependencyKey.of(RcspEqCallback.class)), lookup.getProvider(UserAgentSource.class), (Executor) lookup.getByKey(executorType));
    }
}
