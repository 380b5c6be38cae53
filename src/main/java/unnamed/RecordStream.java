/*
 * A stream source that passes both construction paths straight to its superclass and reports a
 * fixed tag for its content.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class RecordStream extends StreamSource
{
    public RecordStream(final EnumeratedValue zipPackage, final PartUri sourceUri, final DocumentSource contentTypes,
        final UrlSequence part) {
        super(zipPackage, sourceUri, contentTypes, part);
    }
    
    public RecordStream(final AsnDecoder owner, final InputStream inputStream, int endian) throws IOException {
        super(owner, inputStream, endian);
    }
    
    /**
     * Builds a new tag with the same fixed arguments on each call; the method is final, so
     * subclasses cannot change it.
     */
    @Override
    public final AsnTag getTag() {
        return new AsnTag(1, true, 13);
    }
}
