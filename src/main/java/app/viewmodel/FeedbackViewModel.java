package app.viewmodel;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.r0_2;

/**
 * Holds the feedback list set by the list callback.
 */
public class FeedbackViewModel extends r0_2 {
    public final a0_2 feedbackList = new a0_2();
}
