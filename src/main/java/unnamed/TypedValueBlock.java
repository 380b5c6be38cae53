/*
 * Sequence block that writes a service record, two names and the data length. It reads back a type
 * counter, the data and a value counter, and the two getters return the counters' current values.
 */
package unnamed;

public class TypedValueBlock extends AbstractSequenceBlock
{

  private final LongValueHolder2 typeCounter = new LongValueHolder2();
  private final LongValueHolder2 valueCounter = new LongValueHolder2();
  private final LongValueHolder lengthField;
  private final ByteArrayInput dataField;

  protected TypedValueBlock(ServiceRecord serviceRecord, String nameA, String nameB, byte bs[])
  {
    super(new CodecBinding[4], new CodecBinding[3], 78);
    // A null array writes a length of 0.
    lengthField = new LongValueHolder(bs != null ? (long)bs.length : 0L);
    dataField = new ByteArrayInput(bs);
    writeParts[0] = serviceRecord;
    writeParts[1] = new TextBodyFormatter(nameA, false, false);
    writeParts[2] = new TextBodyFormatter(nameB, false, false);
    writeParts[3] = lengthField;
    readParts[0] = typeCounter;
    readParts[1] = dataField;
    readParts[2] = valueCounter;
  }

  final long getValueCount()
  {
    return valueCounter.getValue();
  }

  final long getType()
  {
    return typeCounter.getValue();
  }
}
