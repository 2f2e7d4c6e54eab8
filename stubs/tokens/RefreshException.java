// Stand-in for Firebase's token refresh failure (under the name this app gives it): a refresh that failed and may be retried.
package tokens;

public class RefreshException extends Exception {
    public RefreshException(String message) {
        super(message);
    }
}
