/*
 * Command response record whose header describes an image frame. The constructor passes type byte
 * 0x25 to TypedRecord. getTailLength and fillFields both read unsigned 16-bit values from
 * andXParams and throw IllegalStateException when it is null.
 */
package unnamed;

/**
 * A command response of type 0x25 describing an image frame.
 */
public class ResponseRecord extends TypedRecord {

    /**
     * Creates a new response.
     */
    ResponseRecord() {
        super((byte) 0x25);
    }

    /**
     * Gets the response's tail length.
     *
     * @return length in bytes
     */
    @Override
    public int getTailLength() {
        if (andXParams == null) {
            throw new IllegalStateException("Command response corrupt or absent");
        } else {
            // The tail length is the value at byte offset 12, the same value fillFields stores as
            // the frame height.
            return LittleEndianCodec.readUnsignedShortAt(andXParams, 12);
        }
    }

    /**
     * Initialises the fields of an image frame header structure with the values
     * from this response, and set the data from this response.
     *
     * @param frame an uninitialised BinaryBlock2.
     */
    public final void fillFields(final BinaryBlock2 frame) {
        if (andXParams == null) {
            throw new IllegalStateException("Command response corrupt or absent");
        } else {
            // The frame values are consecutive 16-bit fields at even offsets from 0 to 18; offset
            // 4 is not read.
            frame.setStart(LittleEndianCodec.readUnsignedShortAt(andXParams, 0));
            frame.setLength(LittleEndianCodec.readUnsignedShortAt(andXParams, 2));
            frame.setStride(LittleEndianCodec.readUnsignedShortAt(andXParams, 6));
            frame.setHeight(LittleEndianCodec.readUnsignedShortAt(andXParams, 8));
            frame.setWidth(LittleEndianCodec.readUnsignedShortAt(andXParams, 10));
            frame.setPad(LittleEndianCodec.readUnsignedShortAt(andXParams, 12));
            frame.setDepth(LittleEndianCodec.readUnsignedShortAt(andXParams, 14));
            frame.setPayload(LittleEndianCodec.readUnsignedShortAt(andXParams, 16));
            frame.setMode(LittleEndianCodec.readUnsignedShortAt(andXParams, 18));
            // The frame gets this record's data field as its data.
            frame.setData(data);
        }
    }
}
