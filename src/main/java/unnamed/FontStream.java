/*
 * Lays out a font blob as four header fields (a record, the file name, the name and the byte
 * length) and three data fields (a type counter, the font bytes and a size counter).
 */
package unnamed;

//--- CLASS DEFINITION --------------------------------------------------

/**
 * Blob holding font data together with its file name, name and size.
 */
public class FontStream
extends
	AbstractSequenceBlock
{
	private final ValueHolder4 typeCounter = new ValueHolder4();
	private final ValueHolder4 sizeCounter = new ValueHolder4();
	private final LongValueHolder sizeStream;
	private final ByteArrayInput	dataStream;

	protected FontStream(final DataRecord3 record, final String fileName, final String name, final byte[] bytes)
	{
		super(new CodecBinding[4], new CodecBinding[3], 78);
		// A null byte array gives a header length of 0.
		sizeStream = new LongValueHolder((bytes != null ? bytes.length : 0L));
		dataStream = new ByteArrayInput(bytes);

		writeParts[0] = record;
		writeParts[1] = new ResourceProvider(fileName, false, false);
		writeParts[2] = new ResourceProvider(name, false, false);
		writeParts[3] = sizeStream;

		readParts[0] = typeCounter;
		readParts[1] = dataStream;
		readParts[2] = sizeCounter;
	}

	final long getSize()
	{
		// Reads the size counter in the data fields, not the byte length stored in the header.
		return sizeCounter.getValue();
	}

	final long getType()
	{
		return typeCounter.getValue();
	}
}
