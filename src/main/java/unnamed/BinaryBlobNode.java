/*
 * Blob with four fixed sections (class name, name, wrapped binary data, a long) and one trailer, a
 * DataRecord3 that getSharedState hands out.
 */
package unnamed;

public class BinaryBlobNode extends BaseBlob {

    private final DataRecord3 m_dataRecord;

    protected BinaryBlobNode(String className, String name, byte[] binaryData, long longValue) {
	super(new NdrSerializer[4], new NdrSerializer[1], 1);

	sections[0] = new ResourceProvider(className);
	sections[1] = new ResourceProvider(name);
	sections[2] = new WrappedNodeProvider(new ByteSource(binaryData));
	sections[3] = new LongValueHolder(longValue);

	m_dataRecord = new DataRecord3();

	trailers[0] = m_dataRecord;
    }

    /**
     * Returns the same object stored in trailers[0], so changes made through it are seen by the
     * trailer.
     */
    final DataRecord3 getSharedState() {
	return m_dataRecord;
    }

}
