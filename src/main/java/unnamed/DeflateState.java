/*
 * Deflating side of a ZlibStream, done by java.util.zip.Deflater. deflate takes all the stream's
 * input, compresses it into pendingBuffer and lets the stream copy what fits into its output
 * window (ZlibStream.flushOutput); the rest stays pending for the next call. Flush codes are
 * zlib's: 0 none, 2 sync, 3 full, 4 finish. noHeader is 1 for raw deflate data.
 */
package unnamed;

import java.util.zip.Deflater;

final class DeflateState {
    byte[] pendingBuffer = new byte[4096];
    int pendingOut;
    int pendingCount;
    int noHeader;
    private Deflater engine;

    int init(ZlibStream z, int level, int windowBits) {
        noHeader = windowBits < 0 ? 1 : 0;
        engine = new Deflater(level, noHeader != 0);
        z.message = null;
        z.totalIn = 0;
        z.totalOut = 0;
        z.adler = 1;
        return 0;
    }

    int deflate(ZlibStream z, int flush) {
        if (z.outputBuf == null || (z.inputBuf == null && z.availIn != 0)) {
            return -2;
        }
        if (pendingCount > 0) {
            z.flushOutput();
            if (pendingCount > 0) {
                return 0;
            }
        }
        if (z.availIn > 0) {
            byte[] in = new byte[z.availIn];
            int n = z.readInput(in, 0, in.length);
            engine.setInput(in, 0, n);
        }
        if (flush == 4) {
            engine.finish();
        }
        int mode = flush == 2 ? Deflater.SYNC_FLUSH : flush == 3 ? Deflater.FULL_FLUSH : Deflater.NO_FLUSH;
        pendingOut = 0;
        pendingCount = 0;
        while (true) {
            if (pendingBuffer.length - pendingCount < 64) {
                byte[] bigger = new byte[pendingBuffer.length * 2];
                System.arraycopy(pendingBuffer, 0, bigger, 0, pendingCount);
                pendingBuffer = bigger;
            }
            int space = pendingBuffer.length - pendingCount;
            int k = engine.deflate(pendingBuffer, pendingCount, space, mode);
            pendingCount += k;
            // A full buffer may hold more output; a finish goes on until the data has ended.
            if (k < space && !(flush == 4 && !engine.finished() && k > 0)) {
                break;
            }
        }
        z.flushOutput();
        if (flush == 4 && engine.finished() && pendingCount == 0) {
            return 1;
        }
        return 0;
    }

    int end() {
        engine.end();
        return 0;
    }
}
