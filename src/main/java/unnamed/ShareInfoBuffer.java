/*
 * Share-info exchange block for level 1 only. Level and lock are placed in both the write parts
 * and the read parts, so the values read back land in the same objects that were written.
 * getShareCount and getShareEntries report the counter and level elements once a read has filled
 * them.
 */
package unnamed;

public class ShareInfoBuffer
	extends AbstractSequenceBlock
{

	private final CountingValue	counter		= new CountingValue();
	private final PreparedStreamFactory	lock		= new PreparedStreamFactory(0L);
	private final Delegator	level;

	public ShareInfoBuffer(String name, int level, int permission)
	{
		// Array sizes 4 and 3 match the slots filled below; the order of the slots sets the order
		// of the fields on the wire.
		super(new CodecBinding[4], new CodecBinding[3], 15);
		// Any level other than 1 throws before any part is built.
		if (level != 1) throw new UnsupportedOperationException("Only support share info level 1");
		this.level = new Delegator(level);
		writeParts[0] = new NamedServerProvider(name);
		writeParts[1] = this.level;
		writeParts[2] = new LongValueHolder(permission);
		writeParts[3] = this.lock;

		readParts[0] = this.level;
		readParts[1] = counter;
		readParts[2] = lock;
	}

	final long getShareCount()
	{
		return counter.getCount();
	}

	final AbstractBaseUnit[] getShareEntries()
	{
		return level.getElements();
	}

}
