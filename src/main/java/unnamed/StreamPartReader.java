/*
 * SequenceOf decoder that passes its decoder, stream and int straight to the base and reports
 * AsnTag(1, true, 19) as its tag.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class StreamPartReader extends SequenceOf {
    public StreamPartReader(AsnDecoder paramAsnDecoder, InputStream paramInputStream, int paramInt)
            throws IOException {
        super(paramAsnDecoder, paramInputStream, paramInt);
    }

    @Override
    public final AsnTag getTag() {
        return new AsnTag(1, true, 19);
    }
}
