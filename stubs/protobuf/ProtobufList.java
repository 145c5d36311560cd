package protobuf;

import java.util.List;

/** Stand-in for protobuf-lite's mutable list of a repeated field. */
public interface ProtobufList<E> extends List<E> {
}
