// Stand-in for ExoPlayer's TextOutput (under the name this app gives it): receives the subtitle cues to show.
package text;

import java.util.List;

public interface TextOutput {
    void onCues(List cues);
}
