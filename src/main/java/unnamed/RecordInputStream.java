/*
 * Abstract filter stream over a wrapped input; subclasses read one record into a
 * GrowableByteBuffer and decide whether to accept it.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class RecordInputStream extends FilterInputStream {

    protected RecordInputStream(InputStream in) {
        super(in);
    }

    public abstract int readRecord(GrowableByteBuffer buf) throws IOException;

    public abstract boolean acceptRecord(GrowableByteBuffer buf);
}
