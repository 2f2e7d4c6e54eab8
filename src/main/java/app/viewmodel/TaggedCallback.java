/*
 * Acts as one adapter for many unrelated callback interfaces, choosing its behavior by an integer
 * type fixed at construction and casting the shared target to whatever that behavior expects. For
 * Retrofit calls, types 0 and 1 push parsed bodies into FeedbackViewModel or WhiteNoiseViewModel
 * LiveData, type 11 completes a CompletableFuture, and any other type resumes a coroutine
 * continuation. The remaining methods build media-stream payload readers, handle a Uri result and
 * back a boolean preference delegate, among others. A target of the wrong class fails with a
 * ClassCastException at the cast of the method that runs.
 */
package app.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.LocaleList;
import android.text.TextUtils;

import androidx.appcompat.widget.c0_2;
import androidx.lifecycle.LiveData;

import com.google.common.collect.ImmutableList;

import com.google.android.exoplayer2.Format;
import com.evvivo.audio.data.response.FeedbackData;
import com.evvivo.audio.data.response.FeedbackListResponse;
import com.evvivo.audio.data.response.MusicData;
import com.evvivo.audio.data.response.MusicListData;
import com.evvivo.audio.data.response.MusicListResponse;
import com.evvivo.audio.viewmodel.WhiteNoiseViewModel;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;

import t4.a0_2;
import t4.e0_2;

import wd.m0;

public final class TaggedCallback
        implements retrofit2.Callback, ba.e_2, ba.a_2, androidx.activity.result.a_2, ga.i_2, q3.a_2, b4.c_2 {
    /**
     * Object the active behavior works on; each method casts it to the class it needs without an
     * instanceof check.
     */
    public final Object target;
    /**
     * Selects the branch in onFailure and onResponse: 0, 1 and 11 have their own branches, and
     * every other value takes the continuation path.
     */
    public final int type;

    /**
     * Fixes type 7 and wraps the context and the resolver in a p9.d_2 target.
     */
    public TaggedCallback(Context context, r3.b_2 resolver) {
        this.type = 7;
        this.target = new p9.d_2(context, resolver);
    }

    /**
     * Type 8 with an empty ImmutableList target, which parseCaptionServices returns as the default
     * when it finds no tag-134 descriptor.
     */
    public TaggedCallback() {
        this.type = 8;
        ImmutableList emptyList = ImmutableList.of();
        this.target = emptyList;
    }

    /**
     * The caller must pair each type with the target class that its methods cast to.
     */
    public TaggedCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    // no-op failure handler
    private void ignoreFailure(retrofit2.Call call, Throwable error) {
    }

    // no-op failure handler
    private void discardFailure(retrofit2.Call call, Throwable error) {
    }

    @Override
    public final void onFailure(retrofit2.Call call, Throwable error) {
        // Types 0 and 1 drop failures, so their LiveData keep their previous values; type 11
        // passes the error to whoever waits on the future.
        switch (this.type) {
            case 0:
            case 1:
                return;
            case 11:
                ((CompletableFuture) this.target).completeExceptionally(error);
                return;
            default:
                // checkNotNullParameter throws on a null call before the continuation is resumed
                // with a failed Result wrapping the error.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
                ((kotlinx.coroutines.CancellableContinuation) this.target).resumeWith(kotlin.ResultKt.createFailure(error));
                return;
        }
    }

    @Override
    public final void onResponse(retrofit2.Call call, retrofit2.Response response) {
        switch (this.type) {
            case 0:
                okhttp3.Response rawResponse = response.raw();
                // isSuccessful holds for HTTP codes 200 to 299; a null body, or a null or empty
                // data list, leaves feedbackList unchanged.
                if (rawResponse.isSuccessful()) {
                    FeedbackListResponse feedbackListResponse = (FeedbackListResponse) response.body();
                    if (feedbackListResponse != null) {
                        List<FeedbackData> data = feedbackListResponse.getData();
                        if (data != null && !data.isEmpty()) {
                            ((FeedbackViewModel) this.target).feedbackList.setValue(data);
                        }
                    }
                }
                return;
            case 1:
                WhiteNoiseViewModel whiteNoiseViewModel = (WhiteNoiseViewModel) this.target;
                okhttp3.Response rawResponse2 = response.raw();
                Object body = response.body();
                if (rawResponse2.isSuccessful()) {
                    logging.Logger.info("WhiteNoiseViewModel", "response == " + body);
                    MusicListResponse musicListResponse = (MusicListResponse) body;
                    if (musicListResponse != null) {
                        MusicListData musicListData = musicListResponse.getData();
                        androidx.lifecycle.MutableLiveData listLiveData = whiteNoiseViewModel.musicList;
                        LiveData currentMusic = whiteNoiseViewModel.musicLiveData;
                        // The list is published before the current track is checked, so musicList
                        // observers get the new data even when no track change follows.
                        listLiveData.setValue(musicListData);
                        // With no saved track, the first recommended entry becomes current;
                        // otherwise the saved track is replaced only when its lang differs from
                        // the app language.
                        if (currentMusic.getValue() == null) {
                            whiteNoiseViewModel.saveCurrentMusic((MusicData) musicListData.getRecommendList().get(0));
                        } else {
                            String lang = ((MusicData) currentMusic.getValue()).getLang();
                            Locale locale = app.listener.ContextHelper.getLocale();
                            // An empty language from ContextHelper falls back to the first default
                            // locale. Any Chinese locale then maps to "zh" and all others to "en",
                            // so a saved track with lang "en" under a Chinese locale is swapped
                            // for the first recommendation.
                            if (TextUtils.isEmpty(locale.getLanguage())) {
                                locale = LocaleList.getDefault().get(0);
                            }
                            String appLang = Locale.CHINESE.getLanguage().equals(locale.getLanguage()) ? "zh" : "en";
                            if (!lang.equals(appLang)) {
                                whiteNoiseViewModel.saveCurrentMusic((MusicData) musicListData.getRecommendList().get(0));
                            }
                        }
                    }
                }
                return;
            case 11:
                CompletableFuture completableFuture = (CompletableFuture) this.target;
                okhttp3.Response rawResponse3 = response.raw();
                // A non-2xx reply fails the future with an HttpException carrying the response, so
                // HTTP errors and transport errors both reach callers as exceptional completion.
                if (rawResponse3.isSuccessful()) {
                    completableFuture.complete(response.body());
                } else {
                    completableFuture.completeExceptionally(new retrofit2.HttpException(response));
                }
                return;
            default:
                ((kotlinx.coroutines.CancellableContinuation) this.target).resumeWith(response);
                return;
        }
    }

    /**
     * Maps a stream-type number to a payload reader and returns null for any type not listed;
     * label comes from the stream info's b field and is passed to the readers that take a string.
     */
    public final e0_2 createPayloadReader(int streamType, ae.a_2 streamInfo) {
        String label = (String) streamInfo.b;
        switch (streamType) {
            case 2:
                // Types 2, 16, 27 and 36 need formats from parseCaptionServices, which casts
                // target to ImmutableList, so these cases work only on an instance whose target is
                // such a list.
                return new t4.v_2(new t4.j(new n2.l_2(parseCaptionServices(streamInfo))));
            case 3:
            case 4:
                return new t4.v_2(new t4.t_2(label));
            case 15:
                return new t4.v_2(new t4.e_2(false, label));
            case 16:
                return new t4.v_2(new t4.m_2(new n2.l_2(parseCaptionServices(streamInfo))));
            case 17:
                return new t4.v_2(new t4.s_2(label));
            case 21:
                return new t4.v_2(new t4.g_2());
            case 27:
                return new t4.v_2(new t4.p(new n2.c_2(parseCaptionServices(streamInfo)), false, false));
            case 36:
                return new t4.v_2(new t4.r_2(new n2.c_2(parseCaptionServices(streamInfo))));
            case 89:
                // Type 89 passes the stream info's c field as the list instead of parsed caption
                // formats.
                return new t4.v_2(new t4.g_2((List) streamInfo.c));
            // 129 and 135 share this reader with flag 0, while 172 uses the same reader class with
            // flag 1.
            case 129:
            case 135:
                return new t4.v_2(new t4.b_2(label, 0));
            case 134:
                // Types 134 and 257 use an a0_2 wrapper with a fixed MIME type instead of the
                // t4.v_2 wrapper that the other cases use.
                return new a0_2(new t4.m0("application/x-scte35"));
            case 138:
                return new t4.v_2(new t4.f_2(label));
            case 172:
                return new t4.v_2(new t4.b_2(label, 1));
            case 257:
                return new a0_2(new t4.m0("application/vnd.dvb.ait"));
            default:
                return null;
        }
    }

    @Override
    public final Object b() {
        // Builds a new w2.i_2 on each call from the c and d fields of the c0_2 target.
        c0_2 holder = (c0_2) this.target;
        return new w2.i_2((g.a_2) holder.c, (m0) holder.d);
    }

    @Override
    public final void c(Object obj) {
        Uri uri = (Uri) obj;
        u9.b_2 selector = (p9.o_2) this.target;
        // A null Uri and a nonzero result from l both lead to C(); only a zero result reaches n().
        if (uri == null) {
            selector.C();
            return;
        }
        LocalMedia media = selector.j(uri.toString());
        // media.b keeps its value when j4.h_2.p() is true and is otherwise overwritten with
        // media.c.
        media.b = j4.h_2.p() ? media.b : media.c;
        int result = selector.l(media, false);
        if (result != 0) {
            selector.C();
            return;
        } else {
            selector.n();
            return;
        }
    }

    @Override
    public final void d() {
        // The null check on g skips the call when no listener is set.
        p9.j listener = ((r9.r_2) this.target).g;
        if (listener != null) {
            listener.a();
        }
    }

    // Reads the caption service descriptors (tag 134) into formats; otherwise keeps the default list.
    public final List parseCaptionServices(ae.a_2 streamInfo) {
        // Starts from the target list, so with no tag-134 descriptor the default comes back
        // unchanged, and a later tag-134 descriptor replaces the formats of an earlier one.
        List result = (ImmutableList) this.target;
        p3.b_2 buffer = new p3.b_2((byte[]) streamInfo.d);
        while (buffer.a() > 0) {
            int tag = buffer.o();
            // end is computed before the body is read, and y(end) runs after every descriptor, so
            // unmatched tags are passed over whole and reading after a 134 body resumes at its
            // end.
            int end = buffer.o() + buffer.b;
            if (tag == 134) {
                ArrayList formats = new ArrayList();
                // Only the low five bits give the service count, so at most 31 entries are read.
                int serviceCount = buffer.o() & 31;
                for (int index = 0; index < serviceCount; index++) {
                    String language = buffer.m(3, b8.c_2.c);
                    int flags = buffer.o();
                    // Bit 7 marks a CEA-708 service whose channel is the low six bits: flags 0x85
                    // gives channel 5, while flags 0x05 gives CEA-608 on channel 1.
                    boolean isDigital = (flags & 128) != 0;
                    String mimeType = "application/cea-608";
                    int channel = 1;
                    if (isDigital) {
                        channel = flags & 63;
                        mimeType = "application/cea-708";
                    }
                    // Bit 6 of the next byte becomes one byte of initialization data, [1] if set
                    // and [0] if not; only 708 services get it, and 608 services get null.
                    byte flagByte = (byte) buffer.o();
                    buffer.z(1);
                    List initData = isDigital ? Collections.singletonList((flagByte & 64) != 0 ? new byte[]{1} : new byte[]{0}) : null;
                    app.media.FormatBuilder builder = new app.media.FormatBuilder();
                    builder.sampleMimeType = mimeType;
                    builder.language = language;
                    builder.accessibilityChannel = channel;
                    builder.initializationData = initData;
                    formats.add(new Format(builder));
                }
                result = formats;
            }
            buffer.y(end);
        }
        return result;
    }

    @Override
    public final void f(Object obj) {
        // Casts the result to int[] and forwards it with the target to the static p9.n_2.M.
        int[] values = (int[]) obj;
        p9.n_2.M((p9.n_2) this.target, values);
    }

    /**
     * The property's name is the preferences key, and false is returned when that key is absent;
     * the Lazy yields the same SharedPreferences once it has been initialized.
     */
    public final Object getValue(Object thisRef, kotlin.reflect.KProperty property) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
        return ((SharedPreferences) ((kotlin.Lazy) ((app.libversion.SettingsDelegates) this.target).preferences).getValue()).getBoolean(property.getName(), false);
    }

    @Override
    public final String q(Object obj) {
        // Passes obj to the target's a as an Integer, so an argument of any other class fails the
        // cast.
        return ((v3.a_2) this.target).a((Integer) obj);
    }

    /**
     * Type 14 with an a3.f_2 target built from the context and the constant 3.
     */
    public TaggedCallback(Context context) {
        this.type = 14;
        this.target = new a3.f_2(context, 3);
    }
}
