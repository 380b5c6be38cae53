/*
 * The MD5 message digest (RFC 1321) over a byte array: the four rounds of 16 steps each, on the
 * 16-word blocks that HashDigest prepares. The digest is ready once constructed.
 */
package unnamed;

public class Md5Digest2 extends HashDigest {

    private static final int[] SHIFTS = {
        7, 12, 17, 22, 5, 9, 14, 20, 4, 11, 16, 23, 6, 10, 15, 21
    };

    private static final int[] SINES = new int[64];

    static {
        for (int i = 0; i < 64; i++) {
            SINES[i] = (int) (long) (Math.abs(Math.sin(i + 1)) * 4294967296.0);
        }
    }

    public Md5Digest2(byte[] bytes) {
        super(bytes);
        processInput();
    }

    private void step(int round, int i, int j) {
        int b = stateB, c = stateC, d = stateD;
        int f, g;
        switch (round) {
            case 0: f = (b & c) | (~b & d); g = j; break;
            case 1: f = (d & b) | (~d & c); g = (5 * j + 1) & 15; break;
            case 2: f = b ^ c ^ d; g = (3 * j + 5) & 15; break;
            default: f = c ^ (b | ~d); g = (7 * j) & 15; break;
        }
        int k = round * 16 + j;
        int sum = stateA + f + SINES[k] + data[16 * i + g];
        int rotated = rotateLeft(sum, SHIFTS[round * 4 + (j & 3)]);
        stateA = d;
        stateD = c;
        stateC = b;
        stateB = b + rotated;
    }

    @Override
    protected void round1(int i) {
        for (int j = 0; j < 16; j++) step(0, i, j);
    }

    @Override
    protected void round2(int i) {
        for (int j = 0; j < 16; j++) step(1, i, j);
    }

    @Override
    protected void round3(int i) {
        for (int j = 0; j < 16; j++) step(2, i, j);
    }

    @Override
    protected void round4(int i) {
        for (int j = 0; j < 16; j++) step(3, i, j);
    }
}
