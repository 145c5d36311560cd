/*
 * Inherited add, set and remove throw UnsupportedOperationException, unlike protobuf's list; there
 * is no mutability check either.
 */
package protobuf;

import java.util.AbstractList;
import java.util.Arrays;

/** Stand-in for protobuf-lite's list of ints. */
public final class IntArrayList extends AbstractList<Integer> implements ProtobufList<Integer> {
    public int[] array = new int[10];
    public int size;

    public void addInt(int index, int value) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        }
        if (size == array.length) {
            array = Arrays.copyOf(array, size * 3 / 2 + 1);
        }
        System.arraycopy(array, index, array, index + 1, size - index);
        array[index] = value;
        size++;
        modCount++;
    }

    @Override
    public Integer get(int index) {
        if (index >= size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        }
        return array[index];
    }

    @Override
    public int size() {
        return size;
    }
}
