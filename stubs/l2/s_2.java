package l2;

/** Stand-in for protobuf-lite's decoder registers: the last int (a), long (b) and object (c) read. */
public final class s_2 {
    public int a;
    public long b;
    public Object c;
}
