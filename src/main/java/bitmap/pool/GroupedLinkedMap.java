package bitmap.pool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A specialized data structure that provides a concise way to store a list of bitmaps of different
 * dimensions and configurations, and remove LRU entries and their bitmaps based on their size.
 *
 * @param <K> The type of {@link Poolable} used as a key.
 * @param <V> The type of bitmap-like return values stored internally.
 */
public class GroupedLinkedMap<K extends Poolable, V> {
    /**
     * Sentinel of a circular doubly linked list; it has no key, and when the list is empty its
     * next and prev both point to itself.
     */
    public final LinkedEntry<K, V> head = new LinkedEntry<>();
    public final Map<K, LinkedEntry<K, V>> keyToEntry = new HashMap<>();

    /**
     * Joins the entry's neighbours to each other. The entry keeps its own prev and next, which
     * removeLast relies on to keep walking. On a fresh, self-linked entry this changes nothing.
     */
    public static <K, V> void unlink(LinkedEntry<K, V> entry) {
        LinkedEntry<K, V> prev = entry.prev;
        LinkedEntry<K, V> next = entry.next;

        prev.next = next;
        next.prev = prev;
    }

    /**
     * Only valid once entry.prev and entry.next are set to the intended neighbours; this makes
     * those neighbours point back at the entry.
     */
    public static <K, V> void link(LinkedEntry<K, V> entry) {
        LinkedEntry<K, V> prev = entry.prev;
        LinkedEntry<K, V> next = entry.next;

        prev.next = entry;
        next.prev = entry;
    }

    /**
     * Places the entry right after the head sentinel, the end removeLast reaches last.
     */
    public final void moveToHead(LinkedEntry<K, V> entry) {
        unlink(entry);
        entry.prev = head;
        entry.next = head.next;

        link(entry);
    }

    /**
     * Walks from the tail toward the head and returns the newest value of the first group that has
     * one. Groups found empty along the way are unlinked and dropped from the map. Returns null
     * when no group holds a value.
     */
    public V removeLast() {
        LinkedEntry<K, V> last = head.prev;

        while (!last.equals(head)) {
            V removed = last.pop();
            if (removed != null) {
                return removed;
            } else {
                // Empty entries are removed as they are passed, so the list does not keep them.
                unlink(last);
                // The entry's key is the instance stored in the map, so that same instance is
                // removed here and handed back to its pool.
                keyToEntry.remove(last.key);
                last.key.release();
            }
            last = last.prev;
        }
        return null;
    }

    /**
     * Takes ownership of the key: it is either stored in the map or released. A new group is
     * linked at the tail, and an existing group keeps its place.
     */
    public void put(K key, V value) {
        LinkedEntry<K, V> entry = keyToEntry.get(key);
        if (entry == null) {
            entry = new LinkedEntry<>(key);
            addToHead(entry);
            keyToEntry.put(key, entry);
        } else {
            // The map already holds an equal key, so this one goes back to its pool.
            key.release();
        }
        entry.add(value);
    }

    /**
     * Places the given entry just before the head sentinel, at the end of the list.
     */
    public final void addToHead(LinkedEntry<K, V> entry) {
        unlink(entry);
        entry.prev = head.prev;
        entry.next = head;

        link(entry);
    }

    /**
     * Takes ownership of the key like put. A missing group is created empty and still moved to the
     * front, so a miss returns null but leaves an empty entry that removeLast later drops.
     */
    public V get(K key) {
        LinkedEntry<K, V> entry = keyToEntry.get(key);
        if (entry == null) {
            entry = new LinkedEntry<>(key);
            keyToEntry.put(key, entry);
        } else {
            // This entry is already in our map, so we should return the key to our pool.
            key.release();
        }

        moveToHead(entry);

        return entry.pop();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("GroupedLinkedMap( ");

        boolean hadAtLeastOneItem = false;
        for (LinkedEntry current = head.next; !current.equals(head); current = current.next) {
            hadAtLeastOneItem = true;
            builder.append('{').append(current.key).append(':').append(current.size()).append("}, ");
        }
        if (hadAtLeastOneItem) {
            // Drops the trailing ", ", so "{k:2}, " becomes "{k:2}".
            builder.delete(builder.length() - 2, builder.length());
        }
        return builder.append(" )").toString();
    }

    /**
     * A group of values sharing one key. Its links start at itself, so a new entry forms a
     * one-node ring, and the value list is only allocated on the first add.
     */
    public static class LinkedEntry<K, V> {
        public final K key;
        public LinkedEntry<K, V> next = this;
        public LinkedEntry<K, V> prev = this;
        public List<V> values;

        public LinkedEntry() {
            this(null);
        }

        public LinkedEntry(K key) {
            this.key = key;
        }

        // Returns the most recently added element or null if we have no list of elements.
        public V pop() {
            int valueSize = size();
            // Takes from the end of the list, so values within a group come out last-in,
            // first-out.
            return valueSize > 0 ? values.remove(valueSize - 1) : null;
        }

        public int size() {
            return values != null ? values.size() : 0;
        }

        public void add(V value) {
            if (values == null) {
                values = new ArrayList<>();
            }
            values.add(value);
        }
    }
}
