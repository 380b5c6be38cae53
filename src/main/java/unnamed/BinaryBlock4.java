package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A general binary data block
 */
public class BinaryBlock4 extends BinaryBlock
{
/**
 * Block type code 12; the data goes to a new empty temporary buffer.
 */
public BinaryBlock4()
{
    super(12);
    buffer = new TempFileBuffer();


}

/**
 * Use the provided buffer to store the data
 * @param source Data to use
 */
public BinaryBlock4(TempFileBuffer source)
{
    // Same block type, but wraps the given buffer without copying it.
    super(12);
    buffer = source;
}


/**
 * The length of the data.
 */
@Override
protected long getPayloadLength()
{
    // Length comes from the buffer, so the reported size matches what writePayload writes.
    return buffer.getSize();
}

/**
 * Write the data to the output stream.
 */
@Override
protected void writePayload(OutputStream out)
    throws IOException
{
    buffer.write(out);
}


/**
 * Data buffered for the block.
 */
private TempFileBuffer buffer = null;

}
