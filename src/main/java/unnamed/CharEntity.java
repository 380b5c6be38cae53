/*
 * One entry of a CharEntityTable: a character and, for each encoding type, the byte codes that
 * stand for it.
 */
package unnamed;

public class CharEntity {
    public final char one;
    public final TypedBytes[] entries;

    public CharEntity(char one, TypedBytes[] entries) {
        this.one = one;
        this.entries = entries;
    }
}
