/*
 * Base for records whose concrete class depends on a numeric level. create picks the subclass from
 * the level and hands it the raw bytes, and each subclass reports its level through the protected
 * constructor.
 */
package unnamed;

public abstract class LevelRecord extends StringTableBase {

    /**
     * Returns null when data is null or the level is not listed. Level 1 maps to NamedString and
     * level 6 to StatusPacket, not to level-named classes.
     */
    public static final LevelRecord create(byte[] data, int level) {
        LevelRecord record = null;
        if (data != null) {
            // There is no default branch, so any level other than 1 to 8 and 101 leaves record
            // null.
            switch (level) {
                case 1:
                    record = new NamedString(data);
                    break;
                case 2:
                    record = new LevelTwoRecord(data);
                    break;
                case 3:
                    record = new LevelThreeRecord(data);
                    break;
                case 4:
                    record = new LevelFourRecord(data);
                    break;
                case 5:
                    record = new LevelFiveRecord(data);
                    break;
                case 6:
                    record = new StatusPacket(data);
                    break;
                case 7:
                    record = new LevelSevenRecord(data);
                    break;
                case 8:
                    record = new LevelEightRecord(data);
                    break;
                case 101:
                    record = new LevelHundredOneRecord(data);
            }
        }
        return record;
    }

    protected LevelRecord(byte[] data, int level) {
        super(data);
        this.level = level;
    }

    /**
     * Fixed at construction by the subclass; create itself passes only the data, not a level.
     */
    public final int level;

}
