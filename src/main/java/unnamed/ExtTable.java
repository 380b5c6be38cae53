/*
 * ASN.1 composite sequence whose two constructors pass straight to the base, one from values and
 * one decoding from a stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class ExtTable extends CompositeSequence {

    public ExtTable(EnumeratedValue docConfig, BinaryTextData parentId, DocumentSource algorithmIdentifier, UrlSequence langUtil) {
        super(docConfig, parentId, algorithmIdentifier, langUtil);
    }

    public ExtTable(AsnDecoder asnDecoder, InputStream inputStream, int length) throws IOException {
        super(asnDecoder, inputStream, length);
    }

    /**
     * Returns a new tag built from 1, true and 9 on each call.
     */
    @Override
    public final AsnTag getTag() {
        return new AsnTag(1, true, 9);
    }

}
