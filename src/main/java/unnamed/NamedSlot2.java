package unnamed;

class NamedSlot2
{
	String name;
	short flags;
	int offset;

	/**
	 * Plain holder; values are stored as given.
	 */
	NamedSlot2(String name, short flags, int offset)
	{
		this.name = name;
		this.flags = flags;
		this.offset = offset;
	}
}
