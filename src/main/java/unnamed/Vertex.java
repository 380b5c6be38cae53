/*
 * A 16.16 fixed-point value as the binary drawing records store it: whole is the upper 16 bits,
 * fraction the lower; a whole part of 0xFFFF marks a negative value.
 */
package unnamed;

public class Vertex {
    public int whole;
    public int fraction;

    public Vertex() {
    }

    public Vertex(int value) {
        whole = (value >> 16) & 0xFFFF;
        fraction = value & 0xFFFF;
    }

    public void setIntegerPart(int whole) {
        this.whole = whole;
    }

    public void setFractionPart(int fraction) {
        this.fraction = fraction;
    }

    public double value() {
        return whole == 0xFFFF ? -((0xFFFF - fraction) / 65536.0) : whole + fraction / 65536.0;
    }
}
