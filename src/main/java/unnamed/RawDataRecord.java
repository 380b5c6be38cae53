/*
 * Builds a record from a handle, a FontDescriptor and optional trailing bytes. Its size is 104
 * plus the payload length, and it is written in that same order: the handle, then the header, then
 * the payload.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

/**
 * Record made of a descriptor followed by optional raw data.
 */
public class RawDataRecord extends BaseRecord
{
	/** Size of the record. */
	protected int recordSize = 104;
	/** Descriptor data. */
	private final FontDescriptor header;
	/** Optional trailing data. */
	private byte[] payload = null;

	/**
	 * @param handle PDL resource handle
	 * @param header descriptor
	 * @param payload optional trailing data
	 */
	public RawDataRecord(final int handle,
						 final FontDescriptor header, 
						 final byte[] payload)
	{
		super(82);
		this.handle = handle;
		this.header = header;
		this.payload = payload;
		// For example, a 20-byte payload gives a recordSize of 124, and a null payload leaves it
		// at 104.
		recordSize = 104;
		if (this.payload != null)
		{
			recordSize += this.payload.length;
		}
	}

	@Override
	public void write(final DataWriter out) throws IOException
	{
		out.writeInt(handle);
		header.write(out);
		if (payload != null)
		{
			out.write(payload);
		}
	}

	@Override
	public boolean equals(final Object o)
	{
		// Compares the header and the payload bytes but not the handle, so records with different
		// handles can be equal. A null payload equals only another null payload.
		boolean equals = false;
		if (o != null && o instanceof RawDataRecord)
		{
			final RawDataRecord record = (RawDataRecord)o;
			equals = header.equals(record.header);
			if (equals)
			{
				if (payload == null)
				{
					equals = record.payload == null;
				}
				else if(record.payload == null ||
						payload.length != record.payload.length)
				{
					equals = false;
				}
				else
				{
					for (int i = 0; i!= payload.length; i++)
					{
						equals = payload[i] == record.payload[i];
						if (!equals)
							break;
					}
				}
			}
		}
		return equals;
	}

	@Override
	public long getSize()
	{
		return recordSize;
	}

	@Override
	public int hashCode()
	{
		// Uses the same two parts as equals, so equal records always hash alike.
		return (header != null ? header.hashCode() : 0) ^
			   (payload != null ? Arrays.hashCode(payload) : 0);
	}
}
