/*
 * Blob with four fixed sections (class name, name, wrapped binary data, a long) and one trailer, a
 * DataRecord3 that getSharedState hands out.
 */
package unnamed;

public class BinaryBlobNode extends AbstractSequenceBlock {

    private final DataRecord3 m_dataRecord;

    protected BinaryBlobNode(String className, String name, byte[] binaryData, long longValue) {
	super(new NdrSerializer[4], new NdrSerializer[1], 1);

	writeParts[0] = new ResourceProvider(className);
	writeParts[1] = new ResourceProvider(name);
	writeParts[2] = new WrappedNodeProvider(new ByteStream(binaryData));
	writeParts[3] = new LongValueHolder(longValue);

	m_dataRecord = new DataRecord3();

	readParts[0] = m_dataRecord;
    }

    /**
     * Returns the same object stored in readParts[0], so changes made through it are seen by the
     * trailer.
     */
    final DataRecord3 getSharedState() {
	return m_dataRecord;
    }

}
