/*
 * Turns an upload Retrofit reply into a single success or failure call on a ResultCallback. A
 * transport failure, a null body, a nonzero error code or missing data each end in onFailure; only
 * a zero error code with data passes its path to onSuccess. Each outcome is logged under the
 * UserViewModel tag.
 */
package app.viewmodel;

import com.evvivo.audio.data.response.UploadFileResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UploadCallback implements Callback<UploadFileResponse> {
    public final ResultCallback handler;

    public UploadCallback(ResultCallback playbackHandler) {
        this.handler = playbackHandler;
    }

    @Override
    public final void onFailure(Call<UploadFileResponse> call, Throwable error) {
        logging.Logger.info("UserViewModel", "editAvatar " + error);
        this.handler.onFailure();
    }

    @Override
    public final void onResponse(Call<UploadFileResponse> call, Response<UploadFileResponse> response) {
        logging.Logger.info("UserViewModel", "uploadPic " + response);
        UploadFileResponse uploadFileResponse = response.body();
        ResultCallback playbackHandler = this.handler;
        // A null body also covers non-2xx replies, since Retrofit leaves body null for those.
        if (uploadFileResponse == null) {
            playbackHandler.onFailure();
            return;
        }
        logging.Logger.info("UserViewModel", "uploadPic response " + uploadFileResponse);
        if (uploadFileResponse.getErrorCode() != 0) {
            playbackHandler.onFailure();
            return;
        }
        UploadFileResponse.UploadFileData data = uploadFileResponse.getData();
        // Data missing after a zero error code is reported as a failure.
        if (data != null) {
            playbackHandler.onSuccess(data.getPath());
        } else {
            playbackHandler.onFailure();
        }
    }
}
