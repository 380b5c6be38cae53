/*
 * Represents a sequence of three required parts and an optional fourth, built either from the
 * parts directly or by decoding a stream. When decoding, a fourth element tagged 3 carries its
 * content as an octet string. That string is decoded again into a UrlSequence, so getOptionalPart
 * can return it with a plain cast.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CompositeSequence extends SequenceNode implements SequenceParts {


    public CompositeSequence(EnumeratedValue first, BinaryTextData second, DocumentSource third, UrlSequence extension) {
        super(4);
        this.addChild(first);
        this.addChild(second);
        this.addChild(third);
        if (extension != null) {
            this.addChild(extension);
        }
    }


    public CompositeSequence(AsnDecoder ds, InputStream is, int mask) throws IOException {
        super(ds, is, mask);
        // Re-decodes the wrapped bytes with the same decoder and replaces child 3 in place, using
        // the byte count as the length of the nested decode.
        if (this.size() > 3) {
            WrappedStreamPart wp3 = (WrappedStreamPart) getChild(3);
            if (wp3.getTag().getTag() == 3) {

                OctetString os = (OctetString) wp3.getWrapped();

                byte[] bytes = os.byteValue();

                ByteArrayInputStream bais = new ByteArrayInputStream(bytes);

                setChild(3, new UrlSequence(ds, bais, bytes.length));
            }
        }
    }


    public final EnumeratedValue getFirstPart() {
        return (EnumeratedValue) getChild(0);
    }


    public final BinaryTextData getSecondPart() {
        // Builds a new object from the stored child's bytes on each call instead of returning the
        // child itself; getThirdPart works the same way.
        return new BinaryTextData(((OctetString) getChild(1))
                .byteValue());
    }


    public final DocumentSource getThirdPart() {
        return new DocumentSource(((OctetString) getChild(2))
                .byteValue());
    }


    public final UrlSequence getOptionalPart() {
        if (size() > 3)
            return (UrlSequence) getChild(3);
        else
            return null;
    }
}
