package app.viewmodel;

import com.evvivo.audio.data.response.UploadFileResponse;

import wd.m0;

public final class UploadCallback implements wd.f_2 {
    public final PlaybackHandler handler;

    public UploadCallback(PlaybackHandler playbackHandler) {
        this.handler = playbackHandler;
    }

    @Override
    public final void o(wd.c_2 call, Throwable error) {
        b2.a_2.q("UserViewModel", "editAvatar " + error);
        this.handler.onFailure();
    }

    /**
     * A null body or a non-zero error code counts as a failure.
     */
    @Override
    public final void p(wd.c_2 call, m0 response) {
        b2.a_2.q("UserViewModel", "uploadPic " + response);
        UploadFileResponse uploadFileResponse = (UploadFileResponse) response.c;
        PlaybackHandler playbackHandler = this.handler;
        if (uploadFileResponse == null) {
            playbackHandler.onFailure();
            return;
        }
        b2.a_2.q("UserViewModel", "uploadPic response " + uploadFileResponse);
        if (uploadFileResponse.getErrorCode() != 0) {
            playbackHandler.onFailure();
            return;
        }
        UploadFileResponse.UploadFileData data = uploadFileResponse.getData();
        // Data missing after a zero error code calls neither onSuccess nor onFailure, so the
        // handler is left waiting.
        if (data != null) {
            playbackHandler.onSuccess(data.getPath());
        }
    }
}
