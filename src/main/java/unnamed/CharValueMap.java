package unnamed;

import java.io.IOException;

/**
 * A map between {@link Character Unicode character} keys and integer values
 * with a compact representation for values of less than 65536.
 */
class CharValueMap extends CharKeyedMap
{
	/** Font source from which this map was initialised */
	final FontSource owner;

	/*
	 * CONSTRUCTOR
	 */

	/**
	 * Initialises the map with the given initial capacity
	 * for use by the given font source.
	 *
	 * @param <code>owner</code>	font source from which this map was initialised
	 * @param <code>capacity</code>	initial capacity of this map
	 */
	public CharValueMap(FontSource owner, int capacity)
	{
		super(capacity);
		this.owner = owner;
	}

	/*
	 * SPECIAL-PURPOSE OPERATIONS
	 */

	/**
	 * Stores the given character-to-(integer)value mapping in this map.
	 *
	 * @param <code>key</code>	the Unicode character to be mapped
	 * @param <code>value</code>	the value to be mapped to the Unicode character
	 */
	public void storeValue(char key, int value)
	{
		Object mappingValue;

		// Values 0 to 0xff are stored as Byte, up to 0xffff as Character, and negative or larger ones as
		// Integer; getInteger turns each back into the same int.
		if (value < 0)
			mappingValue = value;
		else if (value <= 0xff)
			mappingValue = (byte) value;
		else if (value <= 0xffff)
			mappingValue = (char) value;
		else
			mappingValue = value;
		// Storing the same key twice replaces the earlier value through the base map.
		super.put(key,mappingValue);
	}

	/**
	 * Fills this map with character-to-(byte)value mappings read from the
	 * given stream
	 *
	 * @param <code>r</code>	the source from which to read
	 */
	public void readByteValues(ByteStreamReader r) throws IOException
	{
		// Each record is a char key followed by one byte; the mask keeps the value in 0 to 255.
		int i, n = r.readInt();

		for (i=0; i<n; i++)
			storeValue(r.readChar(),r.readByte() & 0xff);
	}

	/**
	 * Fills this map with character-to-(short)value mappings read from the
	 * given stream
	 *
	 * @param <code>r</code>	the source from which to read
	 */
	public void readShortValues(ByteStreamReader r) throws IOException
	{
		int i, n = r.readInt();

		// The mask keeps the value as an unsigned number in 0 to 65535.
		for (i=0; i<n; i++)
			storeValue(r.readChar(),r.readChar() & 0xffff);
	}

	/**
	 * Fills this map with character-to-(int)value mappings read from the
	 * given stream
	 *
	 * @param <code>r</code>	the source from which to read
	 */
	public void readIntValues(ByteStreamReader r) throws IOException
	{
		int i, n = r.readInt();

		for (i=0; i<n; i++)
			storeValue(r.readChar(),r.readInt());
	}

	/**
	 * Returns the integer value that the given character maps to, or
	 * <code>null</code> if no mapping exists.
	 *
	 * @param <code>key</code>	the character to be mapped
	 */
	public Integer getInteger(char key)
	{
		Object mapping = super.get(key);

		if (mapping != null)
		{
			if (mapping instanceof Byte)
			{
				byte b = ((Byte) mapping).byteValue();

				// Masking undoes the sign of the stored byte, so 200 stored as (byte)-56 comes
				// back as 200.
				return Integer.valueOf(b & 0xff);
			}
			else if (mapping instanceof Character)
				return Integer.valueOf(((Character) mapping).charValue());
			else
				return ((Integer) mapping);
		}
		else
			return null;
	}
}
