package l2;

import java.util.List;

/** Stand-in for protobuf-lite's mutable list of a repeated field. */
public interface y0_2<E> extends List<E> {
}
