// Stand-in for ExoPlayer's C constants (under the name this app gives them): the DRM scheme UUID of a failed session.
package media;

import java.util.UUID;

public final class MediaConstants {
    /** The nil UUID, which a DRM session in the error state reports as its scheme. */
    public static final UUID SCHEME_UUID = new UUID(0L, 0L);

    private MediaConstants() {
    }
}
