package flags;

/** Stand-in for a Play services flag read. */
public interface FlagReader {
    Object read();
}
