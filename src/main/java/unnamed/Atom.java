/*
 * Base of every ASN.1 value: it carries the element's tag and encodes itself with a PartSerializer,
 * either onto a stream or into a new byte array.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;

public abstract class Atom implements Serializable {
    private AsnTag tag;

    public Atom(AsnTag tag) {
        this.tag = tag;
    }

    public abstract void encode(PartSerializer encoder, OutputStream out) throws IOException;

    public AsnTag getTag() {
        return tag;
    }

    public void setTag(AsnTag tag) {
        this.tag = tag;
    }

    public final byte[] encode(PartSerializer encoder) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            encode(encoder, out);
        } catch (IOException e) {
            throw new RuntimeException(e.toString());
        }
        return out.toByteArray();
    }

    @Override
    public String toString() {
        AsnTag t = getTag();
        if (t == null) {
            return "";
        }
        String[] classes = { "[UNIVERSAL ", "[APPLICATION ", "[", "[PRIVATE " };
        return classes[t.getTagClass()] + t.getTag() + "] ";
    }
}
