/*
 * Pairs a name string with a one-byte type code; plain data, no logic.
 */
package unnamed;

public class NameAndType {
    public byte type;
    public String name;
}
