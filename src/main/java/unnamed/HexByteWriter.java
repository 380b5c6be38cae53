/*
 * Parses len hex digits from start in a string into data[index], keeping only the low byte, so
 * "1FF" stores 0xFF.
 */
package unnamed;

class HexByteWriter {
    final int index;
    private final int start;
    private final int len;

    HexByteWriter(int index, int start, int len)
    {
        this.index = index;
        this.start = start;
        this.len = len;
    }

    void writeHexByte(String hex, byte data[])
    {
        data[index] = (byte) (Short.parseShort(hex.substring(start, start + len), 16) & 255);
    }
}
