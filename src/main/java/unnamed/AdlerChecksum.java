/*
 * Adler-32 checksum of the bytes a ZlibStream takes in: update carries a running value on over
 * another run of bytes (start with 1).
 */
package unnamed;

final class AdlerChecksum {
    private static final int BASE = 65521;
    // Largest n for which 255n(n+1)/2 + (n+1)(BASE-1) still fits in 32 bits.
    private static final int NMAX = 5552;

    long update(long adler, byte[] buf, int index, int len) {
        if (buf == null) {
            return 1L;
        }
        long s1 = adler & 0xffff;
        long s2 = (adler >> 16) & 0xffff;
        while (len > 0) {
            int k = len < NMAX ? len : NMAX;
            len -= k;
            while (k-- > 0) {
                s1 += buf[index++] & 0xff;
                s2 += s1;
            }
            s1 %= BASE;
            s2 %= BASE;
        }
        return (s2 << 16) | s1;
    }
}
