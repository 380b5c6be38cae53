/*
 * A level 3 record of the print spooler's buffer; the program reads none of its fields.
 */
package unnamed;

public class LevelThreeRecord extends LevelRecord {

    protected LevelThreeRecord(byte[] data) {
        super(data, 3);
    }
}
