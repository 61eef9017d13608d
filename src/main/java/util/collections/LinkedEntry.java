/*
 * Map entry with a fixed key and value plus next and prev links for chaining entries in both
 * directions; equality and hash follow key and value.
 */
package util.collections;

import java.util.Map;

public final class LinkedEntry<K, V> implements Map.Entry<K, V> {
    public LinkedEntry<K, V> next, prev;
    public final K key;
    public final V value;

    public LinkedEntry(K k, V v) {
        this.key = k;
        this.value = v;
    }

    @Override // java.util.Map.Entry
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Only another LinkedEntry can be equal; key and value must be non-null here or the calls
        // on them throw.
        if (!(obj instanceof LinkedEntry)) {
            return false;
        }
        LinkedEntry linkedEntry = (LinkedEntry) obj;
        return this.key.equals(linkedEntry.getKey()) && this.value.equals(linkedEntry.getValue());
    }

    @Override // java.util.Map.Entry
    public final K getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final V getValue() {
        return this.value;
    }

    @Override // java.util.Map.Entry
    public final int hashCode() {
        // XOR of both hashes, so equal entries hash alike.
        return this.value.hashCode() ^ this.key.hashCode();
    }

    @Override // java.util.Map.Entry
    public final V setValue(V v) {
        // The value field is final, so every call throws.
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
