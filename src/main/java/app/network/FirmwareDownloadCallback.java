/*
 * Streams the response body into a ".part" file beside the target and only then swaps it into
 * place, so the target name only ever holds a finished download. The listener is found by casting
 * downloadContext on each reply.
 */
package app.network;

import com.jieli.bluetooth.bean.base.BaseError;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import common.AppConstants;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Saves a downloaded firmware file as files/firmware/&lt;fileName&gt; and hands its path to the
 * download context, which must be a {@link Listener}; any failure reaches the listener's onError.
 */
public final class FirmwareDownloadCallback implements Callback<ResponseBody> {
    /** Receives the saved firmware file, or the reason there is none. */
    public interface Listener {
        void onDownloaded(String filePath);

        void onError(BaseError error);
    }

    public final Object holder;
    public final String fileName;
    public final Object downloadContext;

    public FirmwareDownloadCallback(Object holder, String fileName, Object downloadContext) {
        this.holder = holder;
        this.fileName = fileName;
        this.downloadContext = downloadContext;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // The cast comes first, so a downloadContext that is not a Listener throws
        // ClassCastException here instead of reaching onError.
        Listener listener = (Listener) downloadContext;
        ResponseBody body = response.body();
        // An HTTP error status and an empty body both end here, before anything is written to
        // disk.
        if (!response.isSuccessful() || body == null) {
            listener.onError(new BaseError());
            return;
        }
        File dir = new File(AppConstants.context.getFilesDir(), "firmware");
        File target = new File(dir, fileName);
        // For example, "fw.ufw" is written to "fw.ufw.part" and renamed only after the stream
        // ends, so a broken transfer never leaves a partial file under the real name.
        File partial = new File(dir, fileName + ".part");
        try (InputStream in = body.byteStream()) {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            try (OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            // This parses as (exists && !delete) || !rename. An old file that cannot be removed
            // and a failed rename both count as failure.
            if (target.exists() && !target.delete() || !partial.renameTo(target)) {
                throw new IOException("cannot move " + partial + " to " + target);
            }
        } catch (IOException e) {
            // Removes the partial bytes so the next attempt starts clean. The delete's own result
            // is ignored.
            partial.delete();
            listener.onError(new BaseError());
            return;
        }
        // Kept outside the try, so an IOException thrown inside the listener is not turned into a
        // second onError.
        listener.onDownloaded(target.getAbsolutePath());
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        ((Listener) downloadContext).onError(new BaseError());
    }
}
