// Stand-in for ExoPlayer's FormatHolder (under the name this app gives it): the format a sample stream read.
package binding;

import com.google.android.exoplayer2.Format;

public final class FaqItemBinding {
    public Format format;

    public void clear() {
        format = null;
    }
}
