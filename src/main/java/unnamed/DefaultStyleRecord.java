/*
 * A CompositeSequence subtype whose two constructors only delegate, one from values and one
 * decoding a stream, and which reports a fixed tag.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class DefaultStyleRecord extends CompositeSequence {

    public DefaultStyleRecord(EnumeratedValue value, BinaryTextData textData, DocumentSource source, UrlSequence context) {
        super(value, textData, source, context);
    }

    public DefaultStyleRecord(AsnDecoder decoder, InputStream stream, int length) throws IOException {
        super(decoder, stream, length);
    }

    /**
     * Builds a new AsnTag from 1, true and 13 on every call.
     */
    @Override
    public final AsnTag getTag() {
        return new AsnTag(1, true, 13);
    }
}
