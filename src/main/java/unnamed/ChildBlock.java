/*
 * A child element that is written as its own block: its record type and size.
 */
package unnamed;

public abstract class ChildBlock implements ChildElement3 {
    public int type;
    public long size;
}
