/*
 * Keeps a running checksum over byte arrays. A 256-entry table is built once when the class loads,
 * the register starts at -1, each byte indexes the table, and getValue returns the bitwise
 * complement.
 */
package unnamed;

public class Crc32
{
    private final static int[] crcTable;

    static
    {
        crcTable = new int[256];
        for (int loop = 0; loop < crcTable.length; ++loop) {
            int crc = loop;
            for (int i = 8; i > 0; --i) {
                if ((crc & 0x1) != 0x0) {
                    crc = -306674912 ^ crc >>> 1;
                }
                else {
                    crc >>>= 1;
                }
            }
            crcTable[loop] = crc;
        }
    }

    private int crc;

    public Crc32() {
        crc = -1;
    }

    public void update(final byte[] data) {
        for (int size = data.length, loop = 0; loop < size; ++loop) {
            crc = 16777215 & crc >>> 8 ^ Crc32.crcTable[(crc ^ data[loop]) & 0xFF];
        }
    }

    public int getValue() {
        return ~crc;
    }
}
