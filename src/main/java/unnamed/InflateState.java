/*
 * Inflating side of a ZlibStream, done by java.util.zip.Inflater: each call takes what it can from
 * the stream's input window and fills its output window, moving both and the totals on. Returns
 * the zlib codes: 0 progress, 1 stream end, 2 dictionary needed, -3 bad data, -5 no progress.
 */
package unnamed;

import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

final class InflateState {
    private Inflater engine;

    int init(ZlibStream z, int windowBits) {
        // A negative window size means raw deflate data, without the zlib header.
        engine = new Inflater(windowBits < 0);
        z.message = null;
        z.totalIn = 0;
        z.totalOut = 0;
        return 0;
    }

    int inflate(ZlibStream z, int flush) {
        if (z.outputBuf == null || (z.inputBuf == null && z.availIn != 0)) {
            return -2;
        }
        if (engine.finished()) {
            return 1;
        }
        int before = z.availIn;
        engine.setInput(z.inputBuf == null ? new byte[0] : z.inputBuf, z.nextIn, z.availIn);
        int n;
        try {
            n = engine.inflate(z.outputBuf, z.nextOut, z.availOut);
        } catch (DataFormatException e) {
            z.message = e.getMessage();
            return -3;
        }
        int used = before - engine.getRemaining();
        z.nextIn += used;
        z.availIn -= used;
        z.totalIn += used;
        z.nextOut += n;
        z.availOut -= n;
        z.totalOut += n;
        z.adler = engine.getAdler();
        if (engine.finished()) {
            return 1;
        }
        if (engine.needsDictionary()) {
            return 2;
        }
        return (n == 0 && used == 0) ? -5 : 0;
    }

    int end(ZlibStream z) {
        engine.end();
        return 0;
    }
}
