package app.viewmodel;

import com.evvivo.audio.data.response.QuestionListResponse;

import http.HttpResult;

import java.util.List;

import net.ApiResponse;
import net.Call;
import net.ResponseCallback;

import util.Logger;

public final class QuestionListCallback implements ResponseCallback {
  public final ContentViewModel viewModel;

  public QuestionListCallback(ContentViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void onFailure(Call call, Throwable th) {
  }

  @Override
  public final void onResponse(Call call, ApiResponse apiResponse) {
    // Nothing is posted on an unsuccessful response, a null body or a failure, so observers keep
    // the previous list.
    if (((HttpResult) apiResponse.raw).isSuccessful()) {
      QuestionListResponse data = (QuestionListResponse) apiResponse.body;
      if (data != null) {
        // Assumes getData() is non-null whenever the body is; a null there throws.
        List list = data.getData()
            .getAllData();
        Logger.logInfo("ContentViewModel", "getQuestionList = " + list);
        ContentViewModel contentViewModel = viewModel;
        contentViewModel.questionList
            .k(list);
      }
    }
  }
}
