/*
 * Sequence block whose single write slot and single read slot both hold the same source.
 */
package unnamed;

public class SingleSourceBuffer extends AbstractSequenceBlock {

    SingleSourceBuffer(ServiceRecord source) {
        super(new CodecBinding[1],
              new CodecBinding[1], 
              29);
        writeParts[0] = source;
        readParts[0] = source;
    }
}
