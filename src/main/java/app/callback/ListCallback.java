package app.callback;

import java.util.ArrayList;

/**
 * Callback receiving a list of items, or a cancellation.
 */
public interface ListCallback {
    /**
     * Called with the loaded items.
     */
    void onItemsLoaded(ArrayList items);

    /**
     * Called when cancelled.
     */
    void onCancel();
}
