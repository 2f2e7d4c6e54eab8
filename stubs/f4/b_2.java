// Stand-in for ExoPlayer's AudioAttributes (kept under its shrunk name b_2): the attributes of played audio.
package f4;

import android.media.AudioAttributes;

public final class b_2 {
    /** The default: music content, media usage. */
    public static final b_2 b = new b_2(AudioAttributes.CONTENT_TYPE_MUSIC, 0, AudioAttributes.USAGE_MEDIA);

    public final int contentType;
    public final int flags;
    public final int usage;
    private AudioAttributes platformAttributes;

    public b_2(int contentType, int flags, int usage) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
    }

    /** getAudioAttributesV21: the platform attributes, built once. */
    public AudioAttributes a() {
        if (platformAttributes == null) {
            platformAttributes = new AudioAttributes.Builder().setContentType(contentType).setFlags(flags).setUsage(usage).build();
        }
        return platformAttributes;
    }
}
