/*
 * Decodes a record through NdrCodec with attributeList as the root node, which reads into reader2.
 * getUuid and getAttributes then read from those decoded bytes.
 */
package unnamed;

import java.text.ParseException;

public class ServiceRecord extends NdrCodec {

    private final BinaryPayload2 reader2 = new BinaryPayload2();
    /**
     * Initialised after reader2, which it wraps, so the order of these two fields matters.
     */
    private final DefaultVersionedNode attributeList = new DefaultVersionedNode(reader2);

    /**
     * Returns null, after logging, when the bytes do not parse as a Uuid.
     */
    public final Uuid getUuid() {
        Uuid result = null;
        try {
            result = Uuid.fromBytes(reader2.toByteArray());
        } catch (ParseException e) {
            Logger2.logException(e);
        }
        return result;
    }

    /**
     * Returns reader2's length, which toString prints as eight hex digits.
     */
    public final int getAttributes() {
        return reader2.getLength();
    }

    @Override
    public TypedBase createRootNode() {
        return attributeList;
    }

    @Override
    public String toString() {
        // UUID is shown as null if it failed to parse.
        return String.format("Attributes = %08x, UUID = %s",
                getAttributes(), getUuid());
    }
}
