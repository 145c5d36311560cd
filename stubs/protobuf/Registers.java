package protobuf;

/** Stand-in for protobuf-lite's decoder registers: the last int, long and object read. */
public final class Registers {
    public int int1;
    public long long1;
    public Object object1;
}
