/*
 * An ASN.1 SEQUENCE (universal, constructed, 16) of child values, built in code or decoded from a
 * stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class SequenceNode extends ContainerElement8 {
    public static final AsnTag TAG = new AsnTag(0, true, 16);

    public SequenceNode() {
        super(TAG);
    }

    public SequenceNode(int size) {
        super(TAG, size);
    }

    public SequenceNode(Atom[] children, int count) {
        super(TAG, count);
        for (int i = 0; i < count; i++) {
            addChild(children[i]);
        }
    }

    public SequenceNode(AsnDecoder decoder, InputStream in, int length) throws IOException {
        super(TAG);
        readChildren(decoder, in, length);
    }

    @Override
    public String toString() {
        return super.toString("SEQUENCE: { ");
    }
}
