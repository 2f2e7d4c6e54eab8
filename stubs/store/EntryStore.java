// Stand-in for StarrySky's MediaSourceProvider (under the name this app gives it): the songs of the play list by id,
// in order, and a shuffled copy.
package store;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class EntryStore {
    /** The songs by id, in the order they were added. */
    public LinkedHashMap entries;
    /** The shuffled copy of the songs. */
    public ArrayList items;

    public EntryStore(int capacity) {
        this.entries = new LinkedHashMap(capacity);
        this.items = new ArrayList(capacity);
    }

    /** A new list of the songs, in order. */
    public ArrayList getValues() {
        return new ArrayList(entries.values());
    }
}
