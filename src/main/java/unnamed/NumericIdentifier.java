/*
 * Atom that stores a Long identifier, given as an int or as a Long, and unwraps it through
 * intValue and longValue.
 */
package unnamed;

public abstract class NumericIdentifier extends Atom {
    private Long identifier;

    NumericIdentifier(AsnTag asnTag, int i) {
        super(asnTag);
        this.identifier = new Long((long) i);
    }

    NumericIdentifier(AsnTag asnTag, Long l) {
        super(asnTag);
        // The Long is stored as given, so a null makes both accessors throw NullPointerException.
        this.identifier = l;
    }

    public final int intValue() {
        return this.identifier.intValue();
    }

    public final long longValue() {
        return this.identifier.longValue();
    }
}
