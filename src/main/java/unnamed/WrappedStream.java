/*
 * Wraps another ASN.1 object, which is either given directly or decoded from a stream as an
 * OctetString, and encodes by passing itself to the encoder.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class WrappedStream extends Atom {
    private Atom inner;
    private boolean appending;

    public WrappedStream(AsnTag settings, Atom inner, boolean appending) {
        super(settings);
        this.inner = inner;
        this.appending = appending;

        // Only a non-appending wrapper pushes its settings into the inner object.
        if (!this.appending && this.inner != null) this.inner.setTag(settings);
    }

    /**
     * Decodes the inner object as an OctetString from input with the given length; appending stays
     * false.
     */
    public WrappedStream(AsnDecoder decoder, InputStream input, int length, AsnTag settings) throws IOException {
        super(settings);
        this.inner = new OctetString(decoder, input, length);
    }

    @Override
    public final void encode(PartSerializer encoder, OutputStream output) throws IOException {
        // The serializer writes a wrapper through the part type that it knows, with the same tag,
        // inner object and appending flag.
        encoder.write(new WrappedStreamPart(getTag(), this.inner, this.appending), output);
    }

    public final Atom getInner() {
        return this.inner;
    }

    @Override
    public String toString() {
        // An appending wrapper puts the base class text before the inner object's text; otherwise
        // only the inner object's text is shown.
        if (this.appending) return super.toString() + this.inner.toString();
        return this.inner.toString();
    }

    public final boolean isAppending() {
        return this.appending;
    }
}
