/*
 * Blob holding a single record, stored in glyphs[0]; BaseBlob receives a one-slot serializer
 * array, an empty one and the value 18.
 */
package unnamed;

public class GlyphSet extends BaseBlob {
    GlyphSet(DataRecord3 record) {
        super(new NdrSerializer[1], new NdrSerializer[0], 18);
        this.glyphs[0] = record;
    }
}
