/*
 * A level 8 record of the print spooler's buffer; the program reads none of its fields.
 */
package unnamed;

public class LevelEightRecord extends LevelRecord {

    protected LevelEightRecord(byte[] data) {
        super(data, 8);
    }
}
