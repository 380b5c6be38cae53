package unnamed;

/**
 * Record whose data starts with an index into the string table.
 */
public class NamedString extends LevelRecord{

    private final int nameIndex;

    protected NamedString(byte[] recordData){
		super(recordData, 1);
		// The first 32-bit field is the string's offset, truncated to int.
		nameIndex = (int) LittleEndianCodec.readUnsignedIntAt(recordData, this.nextOffset());
	}

	public final String getName(){
		return getString(nameIndex);
	}
}
