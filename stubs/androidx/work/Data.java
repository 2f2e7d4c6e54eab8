// Stand-in for WorkManager's Data: the key-value input and output of a piece of work; only the members this app reaches.
package androidx.work;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class Data {
    /** The empty data that a plain Result.success() carries. */
    public static final Data EMPTY = new Data(new HashMap<>());

    /** The values by key (read directly by the constraint-tracking code). */
    public final Map<String, Object> a;

    public Data(Map<String, ?> values) {
        this.a = Collections.unmodifiableMap(new HashMap<>(values));
    }

    public String getString(String key) {
        Object value = a.get(key);
        return value instanceof String ? (String) value : null;
    }

    public Map<String, Object> getKeyValueMap() {
        return a;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Data && ((Data) o).a.equals(a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return "Data " + a;
    }
}
