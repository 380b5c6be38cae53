/*
 * A level 2 record of the print spooler's buffer (printer information 2); the program reads only
 * its print processor, the tenth string, whose key lists the data types the printer takes.
 */
package unnamed;

public class LevelTwoRecord extends LevelRecord {

    protected LevelTwoRecord(byte[] data) {
        super(data, 2);
    }

    public String getSubKeyPath() {
        return getString((int) LittleEndianCodec.readUnsignedIntAt(data, 9 * 4));
    }
}
