/*
 * The identifier of an ASN.1 element: its class (0 universal, 1 application, 2 context, 3
 * private), whether it is constructed, and its tag number. readFrom decodes it from BER octets and
 * remembers how many octets it took.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class AsnTag implements Cloneable {
    public static final int UNIVERSAL = 0;
    public static final int APPLICATION = 1;
    public static final int CONTEXT = 2;
    public static final int PRIVATE = 3;

    private int tagClass;
    private boolean constructed;
    private int tag;
    private int encodedSize;

    public AsnTag() {
    }

    public AsnTag(int tagClass, boolean constructed, int tag) {
        this.tagClass = tagClass;
        this.constructed = constructed;
        this.tag = tag;
    }

    public AsnTag(InputStream in) throws IOException {
        readFrom(in);
    }

    public final void readFrom(InputStream in) throws IOException {
        encodedSize = 0;
        int b = in.read();
        encodedSize++;
        if (b < 0) {
            throw new EOFException("BERDecoder: decode: EOF in Identifier");
        }
        tagClass = b >> 6;
        constructed = (b & 0x20) != 0;
        tag = b & 0x1F;
        if (tag == 0x1F) {
            // high tag numbers follow in base 128, the top bit marking another octet
            int t = 0;
            b = in.read();
            encodedSize++;
            while ((b & 0x80) != 0) {
                t = (t << 7) + (b & 0x7F);
                b = in.read();
                encodedSize++;
            }
            if (b < 0) {
                throw new EOFException("BERDecoder: decode: EOF in Identifier");
            }
            tag = (t << 7) + (b & 0x7F);
        }
    }

    public final int getTag() {
        return tag;
    }

    public final int getTagClass() {
        return tagClass;
    }

    public final boolean isConstructed() {
        return constructed;
    }

    public final int getEncodedSize() {
        return encodedSize;
    }

    public final boolean isUniversal() {
        return tagClass == UNIVERSAL;
    }

    public final boolean isApplication() {
        return tagClass == APPLICATION;
    }

    public final boolean isContext() {
        return tagClass == CONTEXT;
    }

    public final boolean isPrivate() {
        return tagClass == PRIVATE;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e.toString());
        }
    }
}
