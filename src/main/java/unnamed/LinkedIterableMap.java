/*
 * A map kept as a doubly linked list of nodes in insertion order, found by walking the list;
 * subclasses may find nodes faster. put keeps an existing value and returns it.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public class LinkedIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {
    private Node<K, V> head;
    private Node<K, V> tail;
    private int size;

    /**
     * Walks from head, calling equals on each stored key. It returns null when nothing matches,
     * which includes an empty map.
     */
    protected Node<K, V> findNode(K key) {
        Node<K, V> node = head;
        while (node != null && !node.key.equals(key)) {
            node = node.next;
        }
        return node;
    }

    /**
     * Appends at the tail without checking for an existing key, so callers look the key up first,
     * as put does. On an empty list the new node becomes both head and tail.
     */
    protected Node<K, V> createNode(K key, V value) {
        Node<K, V> node = new Node<>(key, value);
        size++;
        if (tail == null) {
            head = node;
        } else {
            tail.next = node;
            node.prev = tail;
        }
        tail = node;
        return node;
    }

    /**
     * Example: put(a, 1) followed by put(a, 2) returns 1, and a still maps to 1, since a node's
     * value is final.
     */
    public V put(K key, V value) {
        Node<K, V> node = findNode(key);
        if (node != null) {
            return node.value;
        }
        createNode(key, value);
        return null;
    }

    public V remove(K key) {
        Node<K, V> node = findNode(key);
        if (node == null) {
            return null;
        }
        // Unlinks the node by pointing each neighbour past it. A missing neighbour means the node
        // was the head or the tail, so that end moves instead. Removing the only node leaves both
        // head and tail null.
        size--;
        if (node.prev != null) node.prev.next = node.next; else head = node.next;
        if (node.next != null) node.next.prev = node.prev; else tail = node.prev;
        return node.value;
    }

    public int size() {
        return size;
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        // Walks from head along next links. The iterator keeps only the node it will return next,
        // and remove falls to Iterator's default, which throws UnsupportedOperationException.
        return new Iterator<Map.Entry<K, V>>() {
            private Node<K, V> next = head;

            @Override
            public boolean hasNext() {
                return next != null;
            }

            @Override
            public Map.Entry<K, V> next() {
                if (next == null) throw new NoSuchElementException();
                Node<K, V> node = next;
                next = node.next;
                return node.entry;
            }
        };
    }

    protected static final class Node<K, V> {
        final K key;
        final V value;
        final Map.Entry<K, V> entry;
        Node<K, V> next;
        Node<K, V> prev;

        Node(K key, V value) {
            this.key = key;
            this.value = value;
            // The entry is built once per node and is immutable, matching the node's final key and
            // value.
            this.entry = new AbstractMap.SimpleImmutableEntry<>(key, value);
        }
    }
}
