// Stand-in for ExoPlayer's DrmSession.DrmSessionException (under the name this app gives it): why a DRM session failed.
package session;

public class SessionException extends java.io.IOException {
    /** The platform error code. */
    public final int errorCode;

    public SessionException(Throwable cause, int errorCode) {
        super(cause);
        this.errorCode = errorCode;
    }
}
