/*
 * Reads a sequence from the stream and exposes its elements as package sources. Element 0 is the
 * style source, and elements 1 and 2 are byte strings turned into a part URI and a theme source.
 * An optional element 3 becomes an UrlSequence when it is tagged 3. The constructor's in-place
 * replacement must have happened before getNumberingSource can return anything.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class EmbeddedPackage extends Sequence implements PartProvider {
    public EmbeddedPackage(AsnDecoder context, InputStream inputStream, int tagType) throws IOException {
        super(context, inputStream, tagType);
        // An element at index 3 tagged with 3 holds an embedded part; parse it in place.
        if (size() > 3) {
            WrappedStreamPart streamWrapper = (WrappedStreamPart) getElement(3);
            if (streamWrapper.getTag().getTag() == 3) {
                byte[] bytes = ((OctetString) streamWrapper.getWrapped()).byteValue();
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
                setElement(3, new UrlSequence(context, byteArrayInputStream, bytes.length));
            }
        }
    }

    @Override
    public final AsnTag getTag() {
        return new AsnTag(1, true, 1);
    }

    @Override
    public final EnumeratedValue getStyleSource() {
        return (EnumeratedValue) getElement(0);
    }

    @Override
    public final PartUri getSettingsSource() {
        return new PartUri(((OctetString) getElement(1)).byteValue());
    }

    @Override
    public final DocumentSource getThemeSource() {
        return new DocumentSource(((OctetString) getElement(2)).byteValue());
    }

    @Override
    public final UrlSequence getNumberingSource() {
        // Returns null when the sequence has three or fewer elements, or when element 3 was not
        // tagged 3 and so is still a WrappedStreamPart.
        if (size() <= 3 || !(getElement(3) instanceof UrlSequence)) {
            return null;
        }
        return (UrlSequence) getElement(3);
    }


    public final OctetString getStringValue() {
        // With five elements the value comes from element 4. With four, it comes from element 3
        // only if that element is still a WrappedStreamPart. Any other case gives null.
        if (size() == 5) {
            return (OctetString) ((WrappedStreamPart) getElement(4)).getWrapped();
        }
        if (size() == 4 && (getElement(3) instanceof WrappedStreamPart)) {
            return (OctetString) ((WrappedStreamPart) getElement(3)).getWrapped();
        }
        return null;
    }
}
