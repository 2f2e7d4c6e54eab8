/*
 * Feeds each new FAQ list to the activity's adapter and loads the first question's page into the
 * content web view.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import databinding.FaqBinding;
import com.evvivo.audio.data.response.QuestionData;
import com.evvivo.audio.ui.FaqListActivity;

import java.util.List;

public final class FaqListObserver implements Observer<List<QuestionData>>{

   public final FaqListActivity faqActivity;
    public  FaqListObserver(FaqListActivity activity) {
        faqActivity = activity;
    }

    @Override
    public void onChanged(List<QuestionData> questionData) {
        faqActivity.faqAdapter.submitList(questionData);
        // The adapter gets the list even when it is null or empty, but the web view loads a page
        // only when there is at least one question, so it keeps its previous page otherwise.
        if (questionData != null && !questionData.isEmpty()) {
            ((FaqBinding) faqActivity.binding).contentWebView.loadUrl(questionData.get(0).getQuestionPage());
        }
    }
}
