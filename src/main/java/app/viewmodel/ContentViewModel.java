/*
 * Holds live-data holders for the video list, question list and placeholder, all empty at start.
 * VideoListCallback and QuestionListCallback post fetched lists into videoList and questionList.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ContentViewModel extends ViewModel {
    public final MutableLiveData placeholderData;
    public final MutableLiveData videoList;
    public final MutableLiveData questionList;

    public ContentViewModel() {
        new MutableLiveData();
        videoList = new MutableLiveData();
        questionList = new MutableLiveData();
        placeholderData = new MutableLiveData();
    }
}
