/*
 * Record that locates an embedded stream inside a command response. The constructor reads the
 * stream's offset once from the record's data area. readRecord then builds a new DeviceModeInfo
 * over the data from that offset on every call.
 */
package unnamed;

import java.io.IOException;

/**
 * A record containing an embedded stream.
 */
public class EmbeddedStreamRecord extends LevelRecord
{

    private final int offset;

    /**
     * Creates an embedded stream object for a stream stored in a command
     * response.
     *
     * @param resp command response
     */
    protected EmbeddedStreamRecord(final byte[] resp)
    {
        super(resp, 8);
        // The unsigned 32-bit value is narrowed to int, so only its low 32 bits are kept.
        offset = (int) LittleEndianCodec.readUnsignedIntAt(resp, nextOffset());
    }

    /**
     * Gets the embedded stream.
     *
     * @return stream, or null if it could not be read
     */
    public final DeviceModeInfo readRecord()
    {
        DeviceModeInfo es;

        try
        {
            es = new DeviceModeInfo(data, offset);
        } catch (final IOException e)
        {
            // An IOException is logged and becomes a null result, so callers must check for null.
            Log.logThrowable(e);
            es = null;
        }
        return es;
    }
}
