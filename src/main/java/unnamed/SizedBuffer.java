/*
 * Checks at construction that a byte array matches a length value that is read as an unsigned 16-
 * or 32-bit number. A null array skips the check, so the length value is then never read.
 */
package unnamed;

/**
 * Byte buffer whose length must match the size held by a 2- or 4-byte
 * length value.
 */
public 
class SizedBuffer 
	extends TypedBase
{

	private final DataValue lengthSource;

	private final byte[] data;

	public SizedBuffer( final DataValue lengthSource, final byte[] data )
	{
		super( 7 );
		this.lengthSource = lengthSource;
		this.data = data;
		if ((this.data != null) && (data.length != this.getLength()))
		{
			throw new IllegalArgumentException( 
					"Miss-match between buffer size and reported size." );
		}
	}
	
	private final int getLength() 
	{
		long length;
		switch (this.lengthSource.getData().length)
		{
			case 2:
				length = 
						this.lengthSource.getUnsignedInt16(); 
				break;
			case 4:
				length = 
						this.lengthSource.getUnsignedInt32(); 
				break;
			default:
				throw new UnsupportedOperationException();
		}
		 
		// A 4-byte length of 2147483648 or more cannot be an array size, so it fails here instead
		// of turning negative in the cast.
		if (length > Integer.MAX_VALUE)
		{
			throw new IllegalStateException( 
					"Cannot handle requested buffer size" );
		}
		return (int) length;
	}
	
	public byte[] getData()
	{
		return this.data;
	}
	
}
