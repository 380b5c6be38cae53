/*
 * Supplies the MD4 compression rounds for DigestBase, which holds the four state words stateA to
 * stateD, the int word array data and rotateLeft. Each round hook mixes one 16-word block, picked
 * by its block argument, into the state. Each step updates one state word from the other three,
 * one message word and, from round 2 on, a constant. Each round reads the state the previous one
 * left, so MD4 output needs rounds 1, 2 and 3 in that order for each block.
 */
package unnamed;

public class Md4Digest extends DigestBase {
   /**
    * Hands the input bytes to the base unchanged.
    */
   public Md4Digest(byte[] input) {
      super(input);
   }

   /**
    * Same as the one-argument form, with position also passed to the base.
    */
   public Md4Digest(byte[] input, int position) {
      super(input, position);
   }

   /**
    * Bitwise select: each result bit comes from y where x has a 1 and from z where x has a 0. For
    * x=1100, y=1010, z=0110 (binary) the result is 1000 | 0010 = 1010.
    */
   private static final int choose(int x, int y, int z) {
      return x & y | ~x & z;
   }

   /**
    * Bitwise majority: a result bit is 1 when at least two of the three inputs have 1 there. For
    * 1100, 1010 and 0110 the result is 1110.
    */
   private static final int majority(int x, int y, int z) {
      return x & y | x & z | y & z;
   }

   /**
    * Bitwise parity: a result bit is 1 when an odd number of the inputs have 1 there. For 1100,
    * 1010 and 0110 the result is 0000.
    */
   private static final int parity(int x, int y, int z) {
      return x ^ y ^ z;
   }

   /**
    * MD4 has three rounds; the base's fourth round does nothing here.
    */
   @Override
   protected void round4(int b) {
   }

   /**
    * Reads the block's 16 words in order, 16*block through 16*block+15, so block 2 uses data[32]
    * to data[47]. The shift amounts cycle 3, 7, 11, 19, and no constant is added.
    */
   @Override
   protected void round1(int block) {
      // Each step adds the select of the other three words and one message word, with int addition
      // wrapping modulo 2 to the 32nd as MD4 needs, then rotates left. The order A, D, C, B lets
      // each step see the word just updated.
      this.stateA = this.rotateLeft(this.stateA + choose(this.stateB, this.stateC, this.stateD) + this.data[16 * block + 0], 3);
      this.stateD = this.rotateLeft(this.stateD + choose(this.stateA, this.stateB, this.stateC) + this.data[1 + 16 * block], 7);
      this.stateC = this.rotateLeft(this.stateC + choose(this.stateD, this.stateA, this.stateB) + this.data[2 + 16 * block], 11);
      this.stateB = this.rotateLeft(this.stateB + choose(this.stateC, this.stateD, this.stateA) + this.data[3 + 16 * block], 19);
      this.stateA = this.rotateLeft(this.stateA + choose(this.stateB, this.stateC, this.stateD) + this.data[4 + 16 * block], 3);
      this.stateD = this.rotateLeft(this.stateD + choose(this.stateA, this.stateB, this.stateC) + this.data[5 + 16 * block], 7);
      this.stateC = this.rotateLeft(this.stateC + choose(this.stateD, this.stateA, this.stateB) + this.data[6 + 16 * block], 11);
      this.stateB = this.rotateLeft(this.stateB + choose(this.stateC, this.stateD, this.stateA) + this.data[7 + 16 * block], 19);
      this.stateA = this.rotateLeft(this.stateA + choose(this.stateB, this.stateC, this.stateD) + this.data[8 + 16 * block], 3);
      this.stateD = this.rotateLeft(this.stateD + choose(this.stateA, this.stateB, this.stateC) + this.data[9 + 16 * block], 7);
      this.stateC = this.rotateLeft(this.stateC + choose(this.stateD, this.stateA, this.stateB) + this.data[10 + 16 * block], 11);
      this.stateB = this.rotateLeft(this.stateB + choose(this.stateC, this.stateD, this.stateA) + this.data[11 + 16 * block], 19);
      this.stateA = this.rotateLeft(this.stateA + choose(this.stateB, this.stateC, this.stateD) + this.data[12 + 16 * block], 3);
      this.stateD = this.rotateLeft(this.stateD + choose(this.stateA, this.stateB, this.stateC) + this.data[13 + 16 * block], 7);
      this.stateC = this.rotateLeft(this.stateC + choose(this.stateD, this.stateA, this.stateB) + this.data[14 + 16 * block], 11);
      this.stateB = this.rotateLeft(this.stateB + choose(this.stateC, this.stateD, this.stateA) + this.data[15 + 16 * block], 19);
   }

   /**
    * Reads words column-wise (0, 4, 8, 12, then 1, 5, 9, 13 and so on), uses majority, and rotates
    * by 3, 5, 9 and 13.
    */
   @Override
   protected void round2(int block) {
      // 1518500249 is MD4's fixed round-2 constant, added at all 16 steps of this round.
      this.stateA = this.rotateLeft(this.stateA + majority(this.stateB, this.stateC, this.stateD) + this.data[0 + 16 * block] + 1518500249, 3);
      this.stateD = this.rotateLeft(this.stateD + majority(this.stateA, this.stateB, this.stateC) + this.data[4 + 16 * block] + 1518500249, 5);
      this.stateC = this.rotateLeft(this.stateC + majority(this.stateD, this.stateA, this.stateB) + this.data[8 + 16 * block] + 1518500249, 9);
      this.stateB = this.rotateLeft(this.stateB + majority(this.stateC, this.stateD, this.stateA) + this.data[12 + 16 * block] + 1518500249, 13);
      this.stateA = this.rotateLeft(this.stateA + majority(this.stateB, this.stateC, this.stateD) + this.data[1 + 16 * block] + 1518500249, 3);
      this.stateD = this.rotateLeft(this.stateD + majority(this.stateA, this.stateB, this.stateC) + this.data[5 + 16 * block] + 1518500249, 5);
      this.stateC = this.rotateLeft(this.stateC + majority(this.stateD, this.stateA, this.stateB) + this.data[9 + 16 * block] + 1518500249, 9);
      this.stateB = this.rotateLeft(this.stateB + majority(this.stateC, this.stateD, this.stateA) + this.data[13 + 16 * block] + 1518500249, 13);
      this.stateA = this.rotateLeft(this.stateA + majority(this.stateB, this.stateC, this.stateD) + this.data[2 + 16 * block] + 1518500249, 3);
      this.stateD = this.rotateLeft(this.stateD + majority(this.stateA, this.stateB, this.stateC) + this.data[6 + 16 * block] + 1518500249, 5);
      this.stateC = this.rotateLeft(this.stateC + majority(this.stateD, this.stateA, this.stateB) + this.data[10 + 16 * block] + 1518500249, 9);
      this.stateB = this.rotateLeft(this.stateB + majority(this.stateC, this.stateD, this.stateA) + this.data[14 + 16 * block] + 1518500249, 13);
      this.stateA = this.rotateLeft(this.stateA + majority(this.stateB, this.stateC, this.stateD) + this.data[3 + 16 * block] + 1518500249, 3);
      this.stateD = this.rotateLeft(this.stateD + majority(this.stateA, this.stateB, this.stateC) + this.data[7 + 16 * block] + 1518500249, 5);
      this.stateC = this.rotateLeft(this.stateC + majority(this.stateD, this.stateA, this.stateB) + this.data[11 + 16 * block] + 1518500249, 9);
      this.stateB = this.rotateLeft(this.stateB + majority(this.stateC, this.stateD, this.stateA) + this.data[15 + 16 * block] + 1518500249, 13);
   }

   /**
    * Uses parity and rotations 3, 9, 11, 15, with the word order 0, 8, 4, 12, 2, 10, 6, 14, 1, 9,
    * 5, 13, 3, 11, 7, 15, which is each 4-bit index with its bits reversed.
    */
   @Override
   protected void round3(int block) {
      // 1859775393 is MD4's fixed round-3 constant, the same at every step of this round.
      this.stateA = this.rotateLeft(this.stateA + parity(this.stateB, this.stateC, this.stateD) + this.data[0 + 16 * block] + 1859775393, 3);
      this.stateD = this.rotateLeft(this.stateD + parity(this.stateA, this.stateB, this.stateC) + this.data[8 + 16 * block] + 1859775393, 9);
      this.stateC = this.rotateLeft(this.stateC + parity(this.stateD, this.stateA, this.stateB) + this.data[4 + 16 * block] + 1859775393, 11);
      this.stateB = this.rotateLeft(this.stateB + parity(this.stateC, this.stateD, this.stateA) + this.data[12 + 16 * block] + 1859775393, 15);
      this.stateA = this.rotateLeft(this.stateA + parity(this.stateB, this.stateC, this.stateD) + this.data[2 + 16 * block] + 1859775393, 3);
      this.stateD = this.rotateLeft(this.stateD + parity(this.stateA, this.stateB, this.stateC) + this.data[10 + 16 * block] + 1859775393, 9);
      this.stateC = this.rotateLeft(this.stateC + parity(this.stateD, this.stateA, this.stateB) + this.data[6 + 16 * block] + 1859775393, 11);
      this.stateB = this.rotateLeft(this.stateB + parity(this.stateC, this.stateD, this.stateA) + this.data[14 + 16 * block] + 1859775393, 15);
      this.stateA = this.rotateLeft(this.stateA + parity(this.stateB, this.stateC, this.stateD) + this.data[1 + 16 * block] + 1859775393, 3);
      this.stateD = this.rotateLeft(this.stateD + parity(this.stateA, this.stateB, this.stateC) + this.data[9 + 16 * block] + 1859775393, 9);
      this.stateC = this.rotateLeft(this.stateC + parity(this.stateD, this.stateA, this.stateB) + this.data[5 + 16 * block] + 1859775393, 11);
      this.stateB = this.rotateLeft(this.stateB + parity(this.stateC, this.stateD, this.stateA) + this.data[13 + 16 * block] + 1859775393, 15);
      this.stateA = this.rotateLeft(this.stateA + parity(this.stateB, this.stateC, this.stateD) + this.data[3 + 16 * block] + 1859775393, 3);
      this.stateD = this.rotateLeft(this.stateD + parity(this.stateA, this.stateB, this.stateC) + this.data[11 + 16 * block] + 1859775393, 9);
      this.stateC = this.rotateLeft(this.stateC + parity(this.stateD, this.stateA, this.stateB) + this.data[7 + 16 * block] + 1859775393, 11);
      this.stateB = this.rotateLeft(this.stateB + parity(this.stateC, this.stateD, this.stateA) + this.data[15 + 16 * block] + 1859775393, 15);
   }
}
