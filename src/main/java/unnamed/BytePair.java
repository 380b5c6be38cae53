/*
 * Pair whose constructor narrows two ints to a byte and a short.
 */
package unnamed;

class BytePair {
   public BytePair(int byteValue, int shortValue) {
      // The cast keeps the low 8 bits, so 300 is stored as 44.
      this.byteValue = (byte)byteValue;
      this.shortValue = (short)shortValue;
   }

   public byte byteValue;
   public short shortValue;
}
