package app.viewmodel;

import com.evvivo.audio.data.response.VideoListResponse;

import http.HttpResult;

import java.util.List;

import net.ApiResponse;
import net.Call;
import net.ResponseCallback;

import util.Logger;

public final class VideoListCallback implements ResponseCallback {
  public final ContentViewModel viewModel;

  public VideoListCallback(ContentViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void onFailure(Call call, Throwable th) {
  }

  @Override
  public final void onResponse(Call call, ApiResponse apiResponse) {
    // Failures, unsuccessful responses and null bodies leave videoList unchanged.
    if (((HttpResult) apiResponse.raw).isSuccessful()) {
      VideoListResponse data = (VideoListResponse) apiResponse.body;
      if (data != null) {
        // getData() must be non-null when the body is, or this throws.
        List list = data.getData()
            .getAllData();
        Logger.logInfo("ContentViewModel", "getVideoList = " + list);
        ContentViewModel contentViewModel = viewModel;
        contentViewModel.videoList
            .k(list);
      }
    }
  }
}
