package collection;

/** Stand-in for Play services' copy of ArrayMap: the served androidx.collection.ArrayMap. */
public class ArrayMap<K, V> extends androidx.collection.ArrayMap<K, V> {
    public ArrayMap(int capacity) {
        super(capacity);
    }
}
