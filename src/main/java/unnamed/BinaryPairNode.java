/*
 * Reads a sequence from the stream through SequenceNode and gives typed access to its first two
 * children, as an OctetString and a SequenceNode, under a fixed tag.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class BinaryPairNode extends SequenceNode {

    public BinaryPairNode(AsnDecoder decoder, InputStream aIn, int aLimit) throws IOException {
        super(decoder, aIn, aLimit);
    }

    public final OctetString getFirst() {
        return (OctetString) getChild(0);
    }

    public final SequenceNode getSecond() {
        return (SequenceNode) getChild(1);
    }

    @Override
    public final AsnTag getTag() {
        return new AsnTag(1, true, 4);
    }
}
