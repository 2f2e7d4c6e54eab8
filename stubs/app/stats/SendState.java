// Stand-in for the analytics SDK's send state: the envelope file being sent.
package app.stats;

public final class SendState {
    public static final SendState instance = new SendState();
    public volatile String currentFile;

    public void onFileSending(String name) {
        currentFile = name;
    }
}
