package unnamed;

/**
 * A simple 3-tuple holding a typed entry table, a document object, and an
 * OPC part reference.
 */
public class Triple {
    public final TypedEntryTable first;
    public final RelationshipMap second;
    public final OpcPart third;

    /**
     * Fields are assigned as given, so any of the three may be null.
     */
    public Triple(TypedEntryTable a, RelationshipMap b, OpcPart c) {
        first = a;
        second = b;
        third = c;
    }
}
