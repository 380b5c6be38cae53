/*
 * Mutable holder of public fields. The constructor starts everything at neutral values: unit step,
 * scale and divisor, and zero run length, last value and offset; width, height and depth keep
 * Java's default of zero.
 */
package unnamed;

class PaletteState {
    public int width;
    public int height;
    public int depth;
    public int paletteIndex;
    public int paletteSize;
    public byte[] palette;
    public int stepSize;
    public int runLength;
    public int lastValue;
    public int scale;
    public int divisor;
    public int offset;

    public PaletteState() {
        this.paletteIndex = 0;
        this.paletteSize = 0;
        // The array is sized from paletteSize, so it starts empty. Later changes to paletteSize do
        // not resize it, because the two fields are independent.
        this.palette = new byte[this.paletteSize];
        this.stepSize = 1;
        this.runLength = 0;
        this.lastValue = 0;
        this.scale = 1;
        this.divisor = 1;
        this.offset = 0;
    }
}
