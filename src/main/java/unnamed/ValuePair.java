/*
 * Stores two ints narrowed by cast, keeping their low 8 and 16 bits.
 */
package unnamed;

class ValuePair {

    public byte byteValue;
    public short shortValue;

    public ValuePair(int byteValueIn, int shortValueIn){
        byteValue = (byte) byteValueIn;
        shortValue = (short) shortValueIn;
    }

}
