/*
 * Holds one such outcome as four public final fields, set once by the constructor and never
 * changed: the phone's address, whether the request was to enable (true) or disable (false),
 * whether it worked, and a message.
 */
package app.viewmodel;

/** The outcome of enabling or disabling one phone's link to the earbuds. */
public final class ConnectionResult {
    public final String address;
    public final boolean enable;
    public final boolean success;
    public final String message;

    public ConnectionResult(String address, boolean enable, boolean success, String message) {
        this.address = address;
        this.enable = enable;
        this.success = success;
        this.message = message;
    }

    @Override
    public String toString() {
        // Prints all four fields, with null ones shown as "null", for logging.
        return "ConnectionResult{address=" + address + ", enable=" + enable + ", success=" + success
                + ", message=" + message + "}";
    }
}
