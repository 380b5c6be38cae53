/*
 * Reads two shorts as X and Y offsets, then a paired-short body, from a DataReader in that fixed
 * order.
 */
package unnamed;

import java.io.IOException;
import java.io.EOFException;

public class PositionedRecord {
    
    private int offsetX = 0;
    private int offsetY = 0;
    /**
     * A single body instance is reused and overwritten on each read.
     */
    private final PairedShortRecord body = new PairedShortRecord();
    
    
    public PositionedRecord() {
    }

    public final void read(final DataReader in) throws IOException {
        this.offsetX =  in.readShort();
        this.offsetY = in.readShort();
        this.body.read(in);
    }

}
