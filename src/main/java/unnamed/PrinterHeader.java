package unnamed;

import java.io.IOException;

public class PrinterHeader
{
	private int count, byteSize;
	private final EntryInfo rect = new EntryInfo ();

	public void setCount (int count)
	{
		this.count = count;
		// byteSize is count times the entry size; for example, 3 entries of 16 bytes give 48. It
		// wraps around for a very large count.
		byteSize = this.count * EntryInfo.getSize ();
	}

	public void setRect (EntryInfo source)
	{
		rect.setLeft (source.getLeft ());
		rect.setTop (source.getTop ());
		rect.setRight (source.getRight ());
		rect.setBottom (source.getBottom ());
	}

	public void writeTo (DataWriter writer) throws IOException
	{
		// Written in this fixed order: 32, 1, count, byteSize, then the rectangle.
		writer.writeInt (32);
		writer.writeInt (1);
		writer.writeInt (count);
		writer.writeInt (byteSize);

		rect.writeTo (writer);
	}

	public long getSize () 
	{
		return 32L;
	}

	public EntryInfo getRect ()
	{
		return rect;
	}
}
