package l2;

import java.util.AbstractList;
import java.util.Arrays;

/** Stand-in for protobuf-lite's list of ints: l is its size, r(index, value) inserts. */
public final class u0_2 extends AbstractList<Integer> implements y0_2<Integer> {
    public int[] array = new int[10];
    public int l;

    public void r(int index, int value) {
        if (index < 0 || index > l) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + l);
        }
        if (l == array.length) {
            array = Arrays.copyOf(array, l * 3 / 2 + 1);
        }
        System.arraycopy(array, index, array, index + 1, l - index);
        array[index] = value;
        l++;
        modCount++;
    }

    @Override
    public Integer get(int index) {
        if (index >= l) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + l);
        }
        return array[index];
    }

    @Override
    public int size() {
        return l;
    }
}
