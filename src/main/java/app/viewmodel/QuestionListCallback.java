/*
 * A Retrofit callback that posts the fetched question list into the view model's questionList.
 * This happens only for a successful HTTP status with a non-null body. Failed calls and
 * unsuccessful responses change nothing, so the last list stays.
 */
package app.viewmodel;

import com.evvivo.audio.data.response.QuestionListResponse;


import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import logging.Logger;

public final class QuestionListCallback implements Callback {
  public final ContentViewModel viewModel;

  public QuestionListCallback(ContentViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void onFailure(Call call, Throwable th) {
  }

  @Override
  public final void onResponse(Call call, Response apiResponse) {
    // Success is read from the raw response's HTTP status.
    if (apiResponse.raw().isSuccessful()) {
      QuestionListResponse data = (QuestionListResponse) apiResponse.body();
      if (data != null) {
        List list = data.getData()
            .getAllData();
        Logger.info("ContentViewModel", "getQuestionList = " + list);
        ContentViewModel contentViewModel = viewModel;
        // setValue must run on the main thread.
        contentViewModel.questionList
            .setValue(list);
      }
    }
  }
}
