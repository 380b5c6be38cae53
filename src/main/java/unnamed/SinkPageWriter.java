/*
 * Page output of the composer that hands the job's bytes on to the print job's byte sink.
 */
package unnamed;

import com.sec.print.mobileprint.PageOutput;

public class SinkPageWriter implements PageOutput {
    private final OutputStreamHolder sink;

    public SinkPageWriter(OutputStreamHolder sink) {
        this.sink = sink;
    }

    @Override
    public boolean write(byte[] data, int offset, int length) {
        byte[] part = new byte[length];
        System.arraycopy(data, offset, part, 0, length);
        sink.write(part);
        return true;
    }
}
