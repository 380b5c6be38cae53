/*
 * A level 101 record of the print spooler's buffer; the program reads none of its fields.
 */
package unnamed;

public class LevelHundredOneRecord extends LevelRecord {

    protected LevelHundredOneRecord(byte[] data) {
        super(data, 101);
    }
}
