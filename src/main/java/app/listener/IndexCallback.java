package app.listener;

/**
 * Simple callback receiving an index.
 */
public interface IndexCallback {
    /**
     * Only the new index is passed; a receiver needing the old one has to store it.
     */
    void onIndexChanged(int newIndex);
}
