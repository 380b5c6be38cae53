/*
 * Plain mutable pair of a byte type and a name.
 */
package unnamed;

public class TypedEntry2 {
    public byte type;
    public String name;
}
