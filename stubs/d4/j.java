// Stand-in for ExoPlayer's ExoPlaybackException (kept under its shrunk name j): a playback failure with its type and cause.
package d4;

public final class j extends Exception {
    public static final int TYPE_SOURCE = 0;
    public static final int TYPE_RENDERER = 1;
    public static final int TYPE_UNEXPECTED = 2;

    /** The type: 0 source, 1 renderer, 2 unexpected. */
    public final int a;
    /** The cause. */
    public final Throwable i;

    public j(int type, Throwable cause) {
        super(cause);
        this.a = type;
        this.i = cause;
    }

    public static j createForSource(java.io.IOException cause) {
        return new j(TYPE_SOURCE, cause);
    }

    public static j createForUnexpected(RuntimeException cause) {
        return new j(TYPE_UNEXPECTED, cause);
    }
}
