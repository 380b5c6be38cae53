package unnamed;

import java.io.IOException;

/**
 * Fields follow the header: start, then end. readFrom must read them back in this same order.
 */
public class Span
{
	public int start, end;

	public Span ()
	{
	}

	public Span (int start, int end)
	{
		this.start = start;
		this.end = end;
	}

	/// Writes out this object in a serialized form on
	/// the passed data writer.
	public final void writeTo (DataWriter writer) throws IOException
	{
		/// Tag and version of this structure
		Serializer.writeHeader (1380011591, 1, writer);
		
		writer.writeInt (start);
		writer.writeInt (end);
	}

	/// Reads in this object from serialized form
	/// on the passed data reader.
	public final void readFrom (DataReader reader) throws IOException
	{
		VersionedTag header = Serializer.readHeader (reader);

		// A wrong tag or version is rejected before any field is read, so start and end keep their
		// old values.
		if (header.tag != 1380011591 || header.version != 1)
		{
			Log.error ("Version tag mismatch");
			throw new IOException ();
		}

		start = reader.readInt ();
		end = reader.readInt ();
	}
}
