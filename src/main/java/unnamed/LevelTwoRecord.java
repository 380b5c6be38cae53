/*
 * A level 2 record of the print spooler's buffer; the program reads none of its fields.
 */
package unnamed;

public class LevelTwoRecord extends LevelRecord {

    protected LevelTwoRecord(byte[] data) {
        super(data, 2);
    }
}
