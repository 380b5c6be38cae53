package unnamed;

/**
 * Record whose data starts with an index into the string table.
 */
public class NamedString extends LevelRecord{

    private final int nameIndex;

    protected NamedString(byte[] recordData){
		super(recordData, 1);
		// The value read is truncated to int.
		nameIndex = (int) ByteUtil.readLong(recordData, this.getDataOffset());
	}

	public final String getName(){
		return getString(nameIndex);
	}
}
