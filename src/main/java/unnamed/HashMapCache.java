/*
 * Keeps a HashMap from key to LinkedIterableMap node so that findNode, contains and getEntry work
 * by hash lookup.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class HashMapCache<K, V> extends LinkedIterableMap<K, V> {
    private final HashMap<K, Node<K, V>> entries;

    public HashMapCache() {
        this.entries = new HashMap<>();
    }

    public boolean contains(K entry) {
        return this.entries.containsKey(entry);
    }

    @Override
    protected Node<K, V> findNode(K entry) {
        return this.entries.get(entry);
    }

    @Override
    public V put(K entry, V node) {
        // An existing key is never overwritten: its stored value is returned and the new value is
        // dropped.
        Node<K, V> nodeForEntry = this.findNode(entry);
        if (nodeForEntry != null) {
            return nodeForEntry.value;
        } else {
            this.entries.put(entry, this.createNode(entry, node));
            return null;
        }
    }

    @Override
    public V remove(K entry) {
        V removed = super.remove(entry);
        this.entries.remove(entry);
        return removed;
    }

    public Map.Entry<K, V> getEntry(K entry) {
        // Returns null when the key is absent.
        return this.contains(entry) ? this.entries.get(entry).entry : null;
    }
}
