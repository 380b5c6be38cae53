/*
 * Reads a table of byte strings from a ByteReader and serves them by index. read takes a count,
 * then an offset width of 1 to 4 bytes, then count + 1 big-endian offsets, then the data bytes.
 * Offsets are 1-based positions into data, so string i covers data[offsets[i]-1] up to just before
 * data[offsets[i+1]-1]. Any read or validation failure is logged and leaves the table empty.
 */
package unnamed;

import java.io.IOException;

/**
 * Offset table for string storage.
 */
public class OffsetStringTable
{
	public int count;
	public short offsetWidth;
	public int[] offsets;
	public byte[] data;
	
	private ByteReader reader;
	
	public OffsetStringTable( ByteReader reader )
	{
		this.reader = reader;
	}
	
	/**
	 * Perform read from input stream.
	 */
	public void read()
	{
		int	total = 0;
		
		try
		{
			count = reader.readVarInt();
		
			if ( count < 0 || count == Integer.MAX_VALUE )
			{
				throw new IOException( "Invalid offset table count: " + count );
			}
		
			if ( count != 0 )
			{
				offsetWidth = (short) reader.readByte();
				
				if ( offsetWidth < 1 || offsetWidth > 4 )
				{
					throw new IOException( "Invalid offset width: " + offsetWidth );
				}
				
				offsets = new int[count + 1];
				
				// Each offset is built big-endian: width 2 with bytes 0x01 0x02 gives 258.
				for ( int i = 0; i < count + 1; i++ )
				{
					for ( int j = 0; j < offsetWidth; j++ )
					{
						offsets[i] <<= 8;
						offsets[i] |= ByteUtils.toUnsignedByte( reader.readByte() );
					}
				}
			}
			
			for ( int i = 1; i < count + 1; i++ )
			{
				if ( offsets[i] < offsets[i - 1] || offsets[i - 1] < 0 )
				{
					throw new IOException( "Invalid offset at index " + i );
				}
				
				// The sum telescopes to offsets[count] - offsets[0]; offsets 1, 4, 6 need 5 data
				// bytes.
				total += ( offsets[i] - offsets[i - 1] );
			}
			
			if ( total != 0 )
			{
				data = new byte[total];
				reader.readFully( data );
			}
		}
		catch ( TableIndexException | EndOfDataException | IOException ex )
		{
			Log.logThrowable( ex );
			clearTable();
		}
	}
	
	public int length( int index )
	{
		return offsets[ index + 1 ] - offsets[index];
	}
	
	public String getString( int idx )
	{
		String retVal;
		
		if ( idx < 0 || idx >= count || offsets == null || idx + 1 >= offsets.length
			|| !isRangeInData( offsets[idx], offsets[idx + 1] ) )
		{
			retVal = null;
		}
		else
		{
			StringBuffer str = new StringBuffer();
			
			for ( int i = offsets[idx]; i < offsets[idx + 1]; i++ )
			{
				// Each byte becomes the char of its unsigned value; the minus one turns the
				// 1-based offset into an array index.
				str.append( (char) ByteUtils.toUnsignedByte( data[i - 1] ) );
			}
			
			retVal = str.toString();
		}
		
		return retVal;
	}
	
	public int indexOf( int indexId )
	{
		return offsets[indexId] - 1;
	}
	
	private void clearTable()
	{
		count = 0;
		offsetWidth = 0;
		offsets = null;
		data = null;
	}
	
	private boolean isRangeInData( int start, int end )
	{
		if ( start >= end )
		{
			// An empty range is accepted without touching data, so getString then returns an empty
			// string.
			return true;
		}
		
		int dataLength = ( data == null ) ? 0 : data.length;
		
		return start >= 1 && end - 1 <= dataLength;
	}
}
