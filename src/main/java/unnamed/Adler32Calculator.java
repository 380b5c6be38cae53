/*
 * Computes an Adler-32 checksum incrementally. `update` folds the bytes `b[off..off+len)` into a
 * previous checksum and returns the new value, so a caller can chain calls by passing each result
 * back in. A null array instead returns 1, the checksum of no data.
 */
package unnamed;

final class Adler32Calculator {

    /**
     * Largest prime below 65536; both running sums are reduced modulo this value.
     */
    private static final int BASE = 65521;
    /**
     * Most bytes summed before the sums must be reduced; the sums stay small enough that reducing
     * once per block is enough.
     */
    private static final int NMAX = 5552;

    /**
     * @param adler initial checksum value
     * @param b the bytes being accumulated
     * @param off the offset of the data
     * @param len the length of the data
     * @return the resulting checksum value
     */
    long update(long adler, byte[ ] b, int off, int len) {
        // A null array gives no data, so the result is the starting value 1, whatever `adler` was.
        if (b == null) {
            return 1L;
        }
        // The low 16 bits hold the plain byte sum and the high 16 bits hold the sum of those sums;
        // `update` continues both from the given checksum.
        long s1 = adler & 0xffff;
        long s2 = (adler >> 16) & 0xffff;

        while (len > 0) {
            // The input is processed in blocks of at most NMAX bytes, with both sums reduced after
            // each block.
            int k = len < NMAX ? len : NMAX;
            len -= k;

            int i = off;
            // Sixteen bytes per pass to cut loop overhead; each byte is masked to 0..255 before it
            // is added.
            for (; k >= 16; k -= 16) {
                s1 += b[i++] & 0xff;
                s2 += s1;

                s1 += b[i++] & 0xff;
                s2 += s1;

                s1 += b[i++] & 0xff;
                s2 += s1;

                s1 += b[i++] & 0xff;
                s2 += s1;

                s1 += b[i++] & 0xff;
                s2 += s1;

                s1 += b[i++] & 0xff;
                s2 += s1;

                s1 += b[i++] & 0xff;
                s2 += s1;

                s1 += b[i++] & 0xff;
                s2 += s1;

                s1 += b[i++] & 0xff;
                s2 += s1;

                s1 += b[i++] & 0xff;
                s2 += s1;

                s1 += b[i++] & 0xff;
                s2 += s1;

                s1 += b[i++] & 0xff;
                s2 += s1;

                s1 += b[i++] & 0xff;
                s2 += s1;

                s1 += b[i++] & 0xff;
                s2 += s1;

                s1 += b[i++] & 0xff;
                s2 += s1;

                s1 += b[i++] & 0xff;
                s2 += s1;

            }
            // The remaining fewer than 16 bytes of the block are handled one at a time.
            if (k != 0) {
                do {
                    s1 += b[i++] & 0xff;
                    s2 += s1;
                } while (--k != 0);
            }
            off = i;

            s1 %= BASE;
            s2 %= BASE;
        }
        // Example: `update(1, {97}, 0, 1)` gives s1 = 1 + 97 = 98 and s2 = 0 + 98 = 98, so the
        // result is `(98 << 16) | 98`.
        return (s2 << 16) | s1;
    }
}
