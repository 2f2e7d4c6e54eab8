// Stand-in for the analytics SDK's session manager (under the name this app gives it): the current session id.
package app.common;

import java.util.Random;

public final class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();
    private final Random random = new Random();
    private String sessionId;

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    /** The session id of this run, started now when there is none yet. */
    public synchronized String getSessionId(String appKey) {
        if (sessionId == null) {
            sessionId = createSessionId(System.currentTimeMillis());
        }
        return sessionId;
    }

    /** A new session id for a session that starts at the given time. */
    public synchronized String createSessionId(long startTime) {
        return Long.toHexString(startTime) + Integer.toHexString(random.nextInt() & 0x7fffffff);
    }
}
