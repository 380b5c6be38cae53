/*
 * Reads a decoded sequence whose children have fixed roles: child 0 is the kind, child 1 binary
 * text, child 2 the document source, and child 3, with an optional child 4, holds either a block
 * or embedded bytes. After the superclass has decoded the children, the constructor looks at child
 * 3: when its wrapped tag is 3, its octets are decoded again as a UrlSequence and that replaces
 * child 3. getBlock and getEmbeddedBytes then tell the two cases apart by child type and child
 * count.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class TaggedStreamSequence
    extends SequenceNode
    implements TaggedSequence
{
    public TaggedStreamSequence(AsnDecoder decoder, InputStream in, int length)
        throws IOException
    {
        super(decoder, in, length);
        if (size() > 3) {
            // Child 3 is cast to WrappedStreamPart without a check, so any fourth child of another
            // type throws ClassCastException here.
            WrappedStreamPart item = (WrappedStreamPart) getChild(3);
            if (item.getTag().getTag() == 3) {
                byte[] tmp = ((OctetString) item.getWrapped()).byteValue();
                ByteArrayInputStream tmpIn = new ByteArrayInputStream(tmp);
                // The whole octet buffer is decoded as the block, its length taken from the buffer
                // itself.
                UrlSequence block = new UrlSequence(decoder, tmpIn, tmp.length);
                setChild(3, block);
            }
        }
    }

    public final OctetString getEmbeddedBytes() {
        // With five children the bytes are child 4; with four they are child 3 only if it was not
        // replaced by a block; otherwise the result is null.
        if (size() == 5) {
            WrappedStreamPart item = (WrappedStreamPart) getChild(4);
            return (OctetString) item.getWrapped();
        } else if (size() == 4) {
            Atom candidate = getChild(3);
            if (candidate instanceof WrappedStreamPart) {
                WrappedStreamPart item = (WrappedStreamPart) candidate;
                return (OctetString) item.getWrapped();
            }
        }
        return null;
    }

    @Override
    public final AsnTag getTag() {
        // A new tag object is built on each call.
        return new AsnTag(1, true, 1);
    }

    @Override
    public final BinaryTextData getBinaryText() {
        OctetString octets = (OctetString) getChild(1);
        return new BinaryTextData(octets.byteValue());
    }

    @Override
    public final DocumentSource getDocumentSource() {
        OctetString octets = (OctetString) getChild(2);
        return new DocumentSource(octets.byteValue());
    }

    @Override
    public final UrlSequence getBlock() {
        UrlSequence block = null;
        // The result is null when there are three or fewer children or when child 3 was not
        // replaced in the constructor.
        if (size() > 3) {
            Atom candidate = getChild(3);
            if (candidate instanceof UrlSequence) {
                block = (UrlSequence) candidate;
            }
        }
        return block;
    }

    @Override
    public final EnumeratedValue getKind() {
        return (EnumeratedValue) getChild(0);
    }
}
