/*
 * Supplies the four sixteen-step rounds and the four bitwise mixing functions that the inherited
 * state words stateA to stateD are run through, taking sixteen words at a time from the inherited
 * data array. Each step replaces one state word with its right-hand neighbour in the A, D, C, B
 * cycle, plus the left rotation of the sum of the old word, a mixing function of the other three
 * words, one data word and a constant. The rounds differ only in mixing function, in the order the
 * data words are taken and in the rotation amounts. When and in what order they run, and how the
 * state is seeded and read, is decided by DigestBase.
 */
package unnamed;

public class BlockHashDigest extends DigestBase {

    /**
     * Both constructors only pass the block, and the offset, on to DigestBase; no state is set
     * here.
     */
    public BlockHashDigest(byte[] block) { super( block ); }
    public BlockHashDigest(byte[] block, int offset) { super( block, offset ); }

    /**
     * Bitwise if-then-else: each set bit of x takes the bit of y, and each clear bit takes the bit
     * of z. With low bits x=1100, y=1010, z=0110: x&y=1000 and ~x&z=0010, giving 1010. Used by
     * round1.
     */
    private static final int choose(int x, int y, int z) { return (x & y) | ((~x) & z); }
    /**
     * The same selection with z as the selector: set bits of z take x and clear bits take y. With
     * x=1100, y=1010, z=0110: x&z=0100 and ~z&y=1000, giving 1100. Used by round2.
     */
    private static final int select(int x, int y, int z) { return (x & z) | ((~z) & y); }
    /**
     * A result bit is 1 when an odd number of the inputs have it set, so 1100^1010^0110 gives
     * 0000. Used by round3.
     */
    private static final int parity(int x, int y, int z) { return x ^ y ^ z; }
    /**
     * With low bits x=1100, y=1010, z=0110: x|~z=1101, and XOR with y gives 0111. Where all three
     * inputs are 0, ~z sets the bit, so those bits come out 1. Used by round4.
     */
    private static final int auxiliaryMix(int x, int y, int z) { return y ^ (x | (~ z)); }

    /**
     * Data words start at 0 and step by 7 modulo 16 (0, 7, 14, 5, 12, 3, ...), so each of the
     * sixteen words is used exactly once; rotations cycle through 6, 10, 15 and 21. As in every
     * round, each step reads the word that the previous step just wrote, so the lines can't be
     * reordered without changing the result.
     */
    @Override
    protected void round4( int offset)
    {
      // offset picks the block: offset 2 reads data[32] to data[47], so data must hold at least
      // (offset + 1) * 16 words.
      stateA = stateB + rotateLeft(stateA + auxiliaryMix(stateB, stateC, stateD) + data[offset *   16 + 0] - 0x0BD6DDBC, 6);
      stateD = stateA + rotateLeft(stateD + auxiliaryMix(stateA, stateB, stateC) + data[offset *   16 + 7] + 0x432AFF97, 10);
      stateC = stateD + rotateLeft(stateC + auxiliaryMix(stateD, stateA, stateB) + data[offset *   16 + 14] - 0x546BDC59, 15);
      stateB = stateC + rotateLeft(stateB + auxiliaryMix(stateC, stateD, stateA) + data[offset *   16 + 5] - 0x036C5FC7, 21);
      stateA = stateB + rotateLeft(stateA + auxiliaryMix(stateB, stateC, stateD) + data[offset *   16 + 12] + 0x655B59C3, 6);
      stateD = stateA + rotateLeft(stateD + auxiliaryMix(stateA, stateB, stateC) + data[offset *   16 + 3] - 0x70F3336E, 10);
      stateC = stateD + rotateLeft(stateC + auxiliaryMix(stateD, stateA, stateB) + data[offset *   16 + 10] - 0x00100B83, 15);
      stateB = stateC + rotateLeft(stateB + auxiliaryMix(stateC, stateD, stateA) + data[offset *   16 + 1] - 0x7A7BA22F, 21);
      stateA = stateB + rotateLeft(stateA + auxiliaryMix(stateB, stateC, stateD) + data[offset *   16 + 8] + 0x6FA87E4F, 6);
      stateD = stateA + rotateLeft(stateD + auxiliaryMix(stateA, stateB, stateC) + data[offset *   16 + 15] - 0x01D31920, 10);
      stateC = stateD + rotateLeft(stateC + auxiliaryMix(stateD, stateA, stateB) + data[offset *   16 + 6] - 0x5CFEBCEC, 15);
      stateB = stateC + rotateLeft(stateB + auxiliaryMix(stateC, stateD, stateA) + data[offset *   16 + 13] + 0x4E0811A1, 21);
      stateA = stateB + rotateLeft(stateA + auxiliaryMix(stateB, stateC, stateD) + data[offset *   16 + 4] - 0x08AC817E, 6);
      stateD = stateA + rotateLeft(stateD + auxiliaryMix(stateA, stateB, stateC) + data[offset *   16 + 11] - 0x42C50DCB, 10);
      stateC = stateD + rotateLeft(stateC + auxiliaryMix(stateD, stateA, stateB) + data[offset *   16 + 2] + 0x2AD7D2BB, 15);
      stateB = stateC + rotateLeft(stateB + auxiliaryMix(stateC, stateD, stateA) + data[offset *   16 + 9] - 0x14792C6F, 21);
    }

    /**
     * Data words are taken in natural order 0 to 15, mixed with choose; rotations cycle through 7,
     * 12, 17 and 22.
     */
    @Override
    protected void round1( int offset)
    {
      // The new stateA is stateB plus the rotated sum. The next line feeds this new stateA into
      // stateD's update, both as the added base and as the first argument to choose.
      stateA = stateB + rotateLeft(stateA + choose(stateB, stateC, stateD) + data[offset *   16 + 0] - 0x28955B88, 7);
      stateD = stateA + rotateLeft(stateD + choose(stateA, stateB, stateC) + data[offset *   16 + 1] - 0x173848AA, 12);
      stateC = stateD + rotateLeft(stateC + choose(stateD, stateA, stateB) + data[offset *   16 + 2] + 0x242070DB, 17);
      stateB = stateC + rotateLeft(stateB + choose(stateC, stateD, stateA) + data[offset *   16 + 3] - 0x3E423112, 22);
      stateA = stateB + rotateLeft(stateA + choose(stateB, stateC, stateD) + data[offset *   16 + 4] - 0x0A83F051, 7);
      stateD = stateA + rotateLeft(stateD + choose(stateA, stateB, stateC) + data[offset *   16 + 5] + 0x4787C62A, 12);
      stateC = stateD + rotateLeft(stateC + choose(stateD, stateA, stateB) + data[offset *   16 + 6] - 0x57CFB9ED, 17);
      stateB = stateC + rotateLeft(stateB + choose(stateC, stateD, stateA) + data[offset *   16 + 7] - 0x02B96AFF, 22);
      stateA = stateB + rotateLeft(stateA + choose(stateB, stateC, stateD) + data[offset *   16 + 8] + 0x698098D8, 7);
      stateD = stateA + rotateLeft(stateD + choose(stateA, stateB, stateC) + data[offset *   16 + 9] - 0x74BB0851, 12);
      stateC = stateD + rotateLeft(stateC + choose(stateD, stateA, stateB) + data[offset *   16 + 10] - 0x0000A44F, 17);
      stateB = stateC + rotateLeft(stateB + choose(stateC, stateD, stateA) + data[offset *   16 + 11] - 0x76A32842, 22);
      stateA = stateB + rotateLeft(stateA + choose(stateB, stateC, stateD) + data[offset *   16 + 12] + 0x6B901122, 7);
      stateD = stateA + rotateLeft(stateD + choose(stateA, stateB, stateC) + data[offset *   16 + 13] - 0x02678E6D, 12);
      stateC = stateD + rotateLeft(stateC + choose(stateD, stateA, stateB) + data[offset *   16 + 14] - 0x5986BC72, 17);
      stateB = stateC + rotateLeft(stateB + choose(stateC, stateD, stateA) + data[offset *   16 + 15] + 0x49B40821, 22);
    }

    /**
     * Data words start at 1 and step by 5 modulo 16 (1, 6, 11, 0, 5, 10, 15, 4, ...), mixed with
     * select; rotations cycle through 5, 9, 14 and 20.
     */
    @Override
    protected void round2( int offset)
    {
      stateA = stateB + rotateLeft(stateA + select(stateB, stateC, stateD) + data[offset *   16 + 1] - 0x09E1DA9E, 5);
      stateD = stateA + rotateLeft(stateD + select(stateA, stateB, stateC) + data[offset *   16 + 6] - 0x3FBF4CC0, 9);
      stateC = stateD + rotateLeft(stateC + select(stateD, stateA, stateB) + data[offset *   16 + 11] + 0x265E5A51, 14);
      stateB = stateC + rotateLeft(stateB + select(stateC, stateD, stateA) + data[offset *   16 + 0] - 0x16493856, 20);
      stateA = stateB + rotateLeft(stateA + select(stateB, stateC, stateD) + data[offset *   16 + 5] - 0x29D0EFA3, 5);
      stateD = stateA + rotateLeft(stateD + select(stateA, stateB, stateC) + data[offset *   16 + 10] + 0x02441453, 9);
      stateC = stateD + rotateLeft(stateC + select(stateD, stateA, stateB) + data[offset *   16 + 15] - 0x275E197F, 14);
      stateB = stateC + rotateLeft(stateB + select(stateC, stateD, stateA) + data[offset *   16 + 4] - 0x182C0438, 20);
      stateA = stateB + rotateLeft(stateA + select(stateB, stateC, stateD) + data[offset *   16 + 9] + 0x21E1CDE6, 5);
      stateD = stateA + rotateLeft(stateD + select(stateA, stateB, stateC) + data[offset *   16 + 14] - 0x3CC8F82A, 9);
      stateC = stateD + rotateLeft(stateC + select(stateD, stateA, stateB) + data[offset *   16 + 3] - 0x0B2AF279, 14);
      stateB = stateC + rotateLeft(stateB + select(stateC, stateD, stateA) + data[offset *   16 + 8] + 0x455A14ED, 20);
      stateA = stateB + rotateLeft(stateA + select(stateB, stateC, stateD) + data[offset *   16 + 13] - 0x561C16FB, 5);
      stateD = stateA + rotateLeft(stateD + select(stateA, stateB, stateC) + data[offset *   16 + 2] - 0x03105C08, 9);
      stateC = stateD + rotateLeft(stateC + select(stateD, stateA, stateB) + data[offset *   16 + 7] + 0x676F02D9, 14);
      stateB = stateC + rotateLeft(stateB + select(stateC, stateD, stateA) + data[offset *   16 + 12] - 0x72D5B376, 20);
    }

    /**
     * Data words start at 5 and step by 3 modulo 16 (5, 8, 11, 14, 1, 4, ...), mixed with parity;
     * rotations cycle through 4, 11, 16 and 23.
     */
    @Override
    protected void round3( int offset)
    {
      stateA = stateB + rotateLeft(stateA + parity(stateB, stateC, stateD) + data[offset *   16 + 5] - 0x0005C6BE, 4);
      stateD = stateA + rotateLeft(stateD + parity(stateA, stateB, stateC) + data[offset *   16 + 8] - 0x788E097F, 11);
      stateC = stateD + rotateLeft(stateC + parity(stateD, stateA, stateB) + data[offset *   16 + 11] + 0x6D9D6122, 16);
      stateB = stateC + rotateLeft(stateB + parity(stateC, stateD, stateA) + data[offset *   16 + 14] - 0x021AC7F4, 23);
      stateA = stateB + rotateLeft(stateA + parity(stateB, stateC, stateD) + data[offset *   16 + 1] - 0x5B4115BC, 4);
      stateD = stateA + rotateLeft(stateD + parity(stateA, stateB, stateC) + data[offset *   16 + 4] + 0x4BDECFA9, 11);
      stateC = stateD + rotateLeft(stateC + parity(stateD, stateA, stateB) + data[offset *   16 + 7] - 0x0944B4A0, 16);
      stateB = stateC + rotateLeft(stateB + parity(stateC, stateD, stateA) + data[offset *   16 + 10] - 0x41404390, 23);
      stateA = stateB + rotateLeft(stateA + parity(stateB, stateC, stateD) + data[offset *   16 + 13] + 0x289B7EC6, 4);
      stateD = stateA + rotateLeft(stateD + parity(stateA, stateB, stateC) + data[offset *   16 + 0] - 0x155ED806, 11);
      stateC = stateD + rotateLeft(stateC + parity(stateD, stateA, stateB) + data[offset *   16 + 3] - 0x2B10CF7B, 16);
      stateB = stateC + rotateLeft(stateB + parity(stateC, stateD, stateA) + data[offset *   16 + 6] + 0x04881D05, 23);
      stateA = stateB + rotateLeft(stateA + parity(stateB, stateC, stateD) + data[offset *   16 + 9] - 0x262B2FC7, 4);
      stateD = stateA + rotateLeft(stateD + parity(stateA, stateB, stateC) + data[offset *   16 + 12] - 0x1924661B, 11);
      stateC = stateD + rotateLeft(stateC + parity(stateD, stateA, stateB) + data[offset *   16 + 15] + 0x1FA27CF8, 16);
      stateB = stateC + rotateLeft(stateB + parity(stateC, stateD, stateA) + data[offset *   16 + 2] - 0x3B53A99B, 23);
    }
}
