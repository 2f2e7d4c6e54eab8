/*
 * Passes each observed video list straight to the activity's adapter through submitList, with no
 * copying, filtering or null check in between.
 */
package app.listeners;

import androidx.lifecycle.Observer;
import com.evvivo.audio.ui.VideoListActivity;

import java.util.List;

public final class VideoListObserver implements Observer {
    public final VideoListActivity activity;

    public VideoListObserver(VideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object obj) {
        List list = (List) obj;
        activity.videoAdapter.submitList(list);
    }
}
