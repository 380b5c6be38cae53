/*
 * Operation with code 53 that lays out seven request fields and four response fields for AbstractSequenceBlock
 * to serialise. The one serialisedData array backs both an outgoing and an incoming
 * DataStreamObject, and both are built with fixedValue.raw. fixedValue itself is also sent as
 * request field 4. Once a response has been decoded, the getters return the values held in the
 * last three response fields.
 */
package unnamed;

public class CounterPairOp extends AbstractSequenceBlock {
   private final ValueHolder4 sumA = new ValueHolder4();
   private final ValueHolder4 sumB = new ValueHolder4();
   private final ValueHolder4 sumC = new ValueHolder4();
   private final LongValueHolder fixedValue = new LongValueHolder();
   private final DataStreamObject bufferA;
   private final DataStreamObject bufferB;

   protected CounterPairOp(DataRecord3 header, String uuid,
			int version, byte[] serialisedData, int index,
			int optNum) {
      // The array sizes, 7 and 4, must match the indices filled below: 0–6 for the request and 0–3
      // for the response.
      super(new NdrSerializer[7], new NdrSerializer[4], 53);
      bufferA = new DataStreamObject(fixedValue.raw, serialisedData);
      bufferB = new DataStreamObject(fixedValue.raw, serialisedData);
      writeParts[0] = header;
      writeParts[1] = new ResourceProvider(uuid);
      writeParts[2] = new LongValueHolder(version);
      writeParts[3] = bufferA;
      writeParts[4] = fixedValue;
      writeParts[5] = new LongValueHolder(index);
      writeParts[6] = new LongValueHolder(optNum);
      readParts[0] = bufferB;
      readParts[1] = sumA;
      readParts[2] = sumB;
      readParts[3] = sumC;
   }

   /**
    * @return the sumA
    */
   final long getSumA() {
      return sumA.getValue();
   }

   /**
    * @return the sumB
    */
   final long getSumB() {
      return sumB.getValue();
   }

   /**
    * @return the sumC
    */
   final long getSumC() {
      return sumC.getValue();
   }
}
