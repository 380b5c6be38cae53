/*
 * The deflate block decoder of a zlib inflater, on the platform's raw inflater: process inflates
 * the stream's input into its output and keeps the Adler-32 of the output when a trailer will
 * check it; reset hands that value out and starts a new stream.
 */
package unnamed;

import java.util.zip.Adler32;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

final class InflateBlocks {
    private final Inflater inflater = new Inflater(true);
    private final Adler32 check;

    /** The window size is the platform inflater's own (32768 bytes). */
    InflateBlocks(ZStream strm, InflaterState checkOwner, int windowSize) {
        this.check = checkOwner != null ? new Adler32() : null;
    }

    /** Gives the check value of the finished stream in c[0] (when c is not null) and starts over. */
    void reset(ZStream strm, long[] c) {
        if (c != null && check != null) {
            c[0] = check.getValue();
        }
        if (check != null) {
            check.reset();
        }
        inflater.reset();
    }

    void free(ZStream strm) {
        inflater.end();
    }

    /** 1 when the final block is done, 0 on progress, -3 on bad data, else r. */
    int process(ZStream strm, int r) {
        inflater.setInput(strm.nextIn, strm.nextInIndex, strm.availIn);
        int n;
        try {
            n = inflater.inflate(strm.nextOut, strm.nextOutIndex, strm.availOut);
        } catch (DataFormatException e) {
            strm.msg = e.getMessage();
            return -3;
        }
        int used = strm.availIn - inflater.getRemaining();
        strm.nextInIndex += used;
        strm.availIn -= used;
        strm.totalIn += used;
        if (check != null) {
            check.update(strm.nextOut, strm.nextOutIndex, n);
        }
        strm.nextOutIndex += n;
        strm.availOut -= n;
        strm.totalOut += n;
        if (inflater.finished()) {
            return 1;
        }
        return n > 0 || used > 0 ? 0 : r;
    }
}
