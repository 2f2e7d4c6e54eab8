/*
 * Holds the latest non-empty feedback list, which TaggedCallback type 0 sets.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class FeedbackViewModel extends ViewModel {
    public final MutableLiveData feedbackList = new MutableLiveData();
}
