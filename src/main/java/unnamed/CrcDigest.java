/*
 * Builds a request of five serialised fields and a response of three, and passes both arrays to
 * AbstractSequenceBlock with the value 51. The constructor fills the arrays in wire order, so each holder's
 * index fixes where it is written or read. getCrcValue reads the second response field once the
 * response has been filled.
 */
package unnamed;

/**
 * Batched blob request carrying two names, a seed, a data buffer and
 * a raw holder, answered with a data buffer and two values.
 */
public class CrcDigest extends AbstractSequenceBlock
{
  /**
   * Holder for the seed, initialised to 1
   */
  private final LongValueHolder seedHolder = new LongValueHolder(1) ;

  /**
   * Returned crc value
   */
  private final ValueHolder4 crcHolder = new ValueHolder4() ;

  /**
   * Returned checksum value
   */
  private final ValueHolder4 checksumHolder = new ValueHolder4()  ;

  /**
   * Holder whose raw value backs both data buffers
   */
  private final LongValueHolder rawHolder = new LongValueHolder() ;

  /**
   * Outgoing data buffer
   */
  private final DataStreamObject bufferA ;

  /**
   * Returned data buffer
   */
  private final DataStreamObject bufferB ;

  /**
   * Constructor for a digest of the supplied source, segment and data
   * @param source first name sent with the request
   * @param segment second name sent with the request
   * @param data placeholder for the segment's data
   */
  protected CrcDigest (String source, String segment, byte [] data)
  {
    super (new NdrSerializer[5], new NdrSerializer[3], 51);

    // Both buffers are built from the same rawHolder.raw and the same data array.
    bufferA = new DataStreamObject (rawHolder.raw, data);
    bufferB = new DataStreamObject(rawHolder.raw, data);

    writeParts[0] = new ResourceProvider(source);
    writeParts[1] = new ResourceProvider(segment);
    // The seed sent is the 1 that seedHolder was initialised with.
    writeParts[2] = seedHolder;
    writeParts[3] = bufferA;
    writeParts[4] = rawHolder;

    readParts[0] = bufferB;
    readParts[1] = crcHolder;
    readParts[2] = checksumHolder;
  }

  final long getCrcValue ()
  {
    return crcHolder.getValue();
  }
}
