package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Ordered sequence: elements 0-2 are required and element 3, the extension, is optional.
 */
public class CompositeSequence extends SequenceNode implements SequenceParts {


    public CompositeSequence(EnumeratedValue first, BinaryTextData second, DocumentSource third, SequenceExtension extension) {
        super(4);
        this.addElement(first);
        this.addElement(second);
        this.addElement(third);
        if (extension != null) {
            this.addElement(extension);
        }
    }


    public CompositeSequence(AsnDecoder ds, InputStream is, int mask) throws IOException {
        super(ds, is, mask);
        // A decoded element 3 with tag 3 holds the extension as octets; it is decoded again in
        // place so getOptionalPart can cast it.
        if (this.size() > 3) {
            WrappedStreamPart wp3 = (WrappedStreamPart) getElement((int) 3);
            if (wp3.getIdentifier().getTag() == 3) {

                OctetString os = (OctetString) wp3.getWrapped();

                byte[] bytes = os.byteValue();

                ByteArrayInputStream bais = new ByteArrayInputStream(bytes);

                setElement(3, new SequenceExtension(ds, bais, bytes.length));
            }
        }
    }


    public final EnumeratedValue getFirstPart() {
        return (EnumeratedValue) getElement((int) 0);
    }


    /**
     * Returns a new wrapper on every call, built from the stored octets.
     */
    public final BinaryTextData getSecondPart() {
        return new BinaryTextData(((OctetString) getElement(1))
                .byteValue());
    }


    public final DocumentSource getThirdPart() {
        return new DocumentSource(((OctetString) getElement(2))
                .byteValue());
    }


    public final SequenceExtension getOptionalPart() {
        if (size() > 3)
            return (SequenceExtension) getElement((int) 3);
        else
            return null;
    }
}
