/*
 * Views a range of a shared byte array through an offset and length, so setByte writes into the
 * backing array and prefixMatches and equals compare bytes of two views element by element.
 */
package unnamed;

/// A slice of bytes within a backing array.
public class ByteSlice
{
	private byte[] value;
	private int offset;
	private int length;

	public ByteSlice (byte[] value, int offset, int length)
	{
		this.value = value;
		this.offset = offset;
		this.length = length;
	}

	public void setByte (int index, byte b)
	{
		// Bounds are checked against the slice length, not the array; with offset 4 and length 3,
		// index 2 writes array element 6 and index 3 throws.
		if (index >= length)
			throw new IndexOutOfBoundsException (index + " >= " + length);
		else if (index < 0)
			throw new IndexOutOfBoundsException (index+ "");

		value[index + offset] = b;
	}

	/**
	 * Returns false when either slice is shorter than count, and true for a count of 0.
	 */
	public boolean prefixMatches (ByteSlice other, int count)
	{
		    if (other.length < count || length < count)
		    return false;
		for (int i = 0, s1 = offset, s2 = other.offset;
		  i < count;
		  i++, s1++, s2++)
		if (value[s1] != other.value[s2]) return false;
		
		return true;
	}

	@Override
	public boolean equals (Object other)
	{
		if (other instanceof ByteSlice)
		{
			ByteSlice slice = (ByteSlice) other;

			if (slice.length == length)
			{
				for (int i = 0; i < length; i++)
				if (slice.value[slice.offset + i] != value[offset + i]) return false;

				return true;
			}
		}

		return false;
	}
	public int getOffset ()
	{
		return offset;
	}

	public byte[] getValue ()
	{
		return value;
	}
}
