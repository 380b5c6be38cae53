/*
 * Parses a record holding a count-prefixed list of name entries, a six-byte MAC address and a
 * trailer, and renders them as text.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

//--- CLASS DEFINITION --------------------------------------------------------

/**
 * Record holding a list of names, a MAC address and trailing data.
 */
class DeviceNamesRecord
extends
	AbstractSection
{
	private final Vector names = new Vector();
	private final byte[] macBytes = new byte[6];
	private final PrinterStats trailer = new PrinterStats();

	DeviceNamesRecord(final NetBiosName doc, final int offset, final int len)
	{
		super(doc, 33, offset, len);
	}

	public Vector getNames()
	{
		// Returns the internal vector rather than a copy, so a caller's changes show up in the
		// record and in its toString.
		return names;
	}

	public String getMacAddress()
	{
		// %x on a Byte prints its unsigned value without zero padding, so bytes 0x0A and 0xF0
		// appear as a and f0.
		return String.format("%x:%x:%x:%x:%x:%x", new Byte(macBytes[0]), new Byte(macBytes[1]),	new Byte(macBytes[2]), new Byte(macBytes[3]),
												 new Byte(macBytes[4]), new Byte(macBytes[5]));
	}

	//-----------------------------------------------------------------------------------------------------
	/**
	 * Reads data from supplied input.
	 *
	 * @param in			input to read from
	 * @exception IOException	if an I/O error has occurred
	 */
	@Override
	protected void readData(final DataReader in) throws IOException
	{
		// The count is one unsigned byte, from 0 to 255, so 0xFF means 255 rather than -1. The
		// reads must stay in this order because each part begins where the previous one ended.
		for (int num = (int) in.readByte() & 0xFF; num-- > 0; )
		{
			names.add(new NetbiosEntry(in));
		}

		in.read(macBytes);

		trailer.readFrom(in);
	}

	@Override
	public String toString()
	{
		final StringBuilder ssb = new StringBuilder(super.toString());
		ssb.append(String.format("\nNumber of names: %d", new Integer(names.size())));
		for (final Iterator it = names.iterator(); it.hasNext(); )
		{
			ssb.append(String.format("\n%s", it.next().toString()));
		}
		ssb.append(String.format("\nMAC address: %s", getMacAddress()));
		ssb.append(String.format("\n%s", trailer.toString()));
		return ssb.toString();
	}
}
