// Stand-in for Firebase Auth's refresh-failure listener (under the name this app gives it): the refresher it reschedules.
package tasks;

public final class RefreshListenerHolder {
    /** The TokenRefresher to reschedule. */
    public final Object refresher;

    public RefreshListenerHolder(Object refresher) {
        this.refresher = refresher;
    }
}
