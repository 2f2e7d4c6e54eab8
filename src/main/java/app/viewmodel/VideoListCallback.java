/*
 * A Retrofit callback that posts the fetched video list into the view model's videoList. This
 * happens only for a successful HTTP status with a non-null body. Failed calls and unsuccessful
 * responses leave the last list in place.
 */
package app.viewmodel;

import com.evvivo.audio.data.response.VideoListResponse;


import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import logging.Logger;

public final class VideoListCallback implements Callback {
  public final ContentViewModel viewModel;

  public VideoListCallback(ContentViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void onFailure(Call call, Throwable th) {
  }

  @Override
  public final void onResponse(Call call, Response apiResponse) {
    // Success is read from the raw response's HTTP status.
    if (apiResponse.raw().isSuccessful()) {
      VideoListResponse data = (VideoListResponse) apiResponse.body();
      if (data != null) {
        List list = data.getData()
            .getAllData();
        Logger.info("ContentViewModel", "getVideoList = " + list);
        ContentViewModel contentViewModel = viewModel;
        // setValue must run on the main thread.
        contentViewModel.videoList
            .setValue(list);
      }
    }
  }
}
