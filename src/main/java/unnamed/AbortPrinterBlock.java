/*
 * Call 21 of the print spooler (abort printer): only the printer handle is sent, and only the
 * status comes back.
 */
package unnamed;

public class AbortPrinterBlock extends AbstractSequenceBlock {
    AbortPrinterBlock(ServiceRecord handle) {
        super(new CodecBinding[1], new CodecBinding[0], 21);
        this.writeParts[0] = handle;
    }
}
