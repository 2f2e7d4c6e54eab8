// Stand-in for Glide's ArrayPool (under the name this app gives it): reuses byte and int arrays, by size and class.
package app.pool;

import java.lang.reflect.Array;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

public final class BufferPool {
    private static final int MAX_PER_KEY = 8;
    private final Map<String, ArrayDeque<Object>> free = new HashMap<>();

    /** A pooled array of exactly this size and class, or a new one. */
    public synchronized Object get(int size, Class arrayClass) {
        ArrayDeque<Object> queue = free.get(key(size, arrayClass));
        Object array = queue != null ? queue.poll() : null;
        if (array == null) {
            array = Array.newInstance(arrayClass.getComponentType(), size);
        }
        return array;
    }

    /** Gives the array back for reuse. */
    public synchronized void release(Object array) {
        if (array == null) {
            return;
        }
        String key = key(Array.getLength(array), array.getClass());
        ArrayDeque<Object> queue = free.get(key);
        if (queue == null) {
            queue = new ArrayDeque<>();
            free.put(key, queue);
        }
        if (queue.size() < MAX_PER_KEY) {
            queue.offer(array);
        }
    }

    private static String key(int size, Class arrayClass) {
        return arrayClass.getName() + "#" + size;
    }
}
