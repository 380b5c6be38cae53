/*
 * Blob holding a single record, stored in writeParts[0]; AbstractSequenceBlock receives a one-slot serializer
 * array, an empty one and the value 18.
 */
package unnamed;

public class GlyphSet extends AbstractSequenceBlock {
    GlyphSet(DataRecord3 record) {
        super(new NdrSerializer[1], new NdrSerializer[0], 18);
        this.writeParts[0] = record;
    }
}
