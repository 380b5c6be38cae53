/*
 * A record of three fields in fixed order, reported by getChildren: a Unicode server name, a
 * 32-bit flags value and a Unicode share name. The flags start at zero, which reads as a disk
 * drive with no other bits set. The type and attribute accessors decode bits of those flags, and
 * toString combines their results into a readable description.
 */
package unnamed;

public class NetworkShare extends AbstractHelper
{

	private final UnicodeStringRecord serverName = new UnicodeStringRecord();
	private final UniqueFilter serverNameValue = new UniqueFilter(serverName, false, true);

	private final DataValue flags = new DataValue(ByteEncoder.longToBytes(0L));

	private final UnicodeStringRecord shareName = new UnicodeStringRecord();
	private final UniqueFilter shareNameValue = new UniqueFilter(shareName, false, true);

	private final TypedBase[] fields =
	{serverNameValue, flags, shareNameValue};

	/**
	 * Returns the server name value.
	 */

	public final String getServerName()
	{
		return this.serverName.toString();
	}

	/**
	 * Returns the share type. Possible values are: 0 Disk drive; 1 Print queue; 2 Communication device; 3 Interprocess
	 * communication (IPC).
	 * @return type
	 */
	public final int getShareType()
	{
		// The low two bits give the type; flags 0x80000001 yield 1, a print queue.
		return (int) (flags.getUnsignedInt32() & 0x00000003);
	}

	/**
	 * Returns true if this is an IPC or ADMIN share.
	 */

	public final boolean isAdmin()
	{
		long type = flags.getUnsignedInt32();
		// Tests bit 31, plus any bits above it.
		return (type & 0xFFFFFFFF80000000L) != 0;
	}

	/**
	 * Returns the share name value.
	 */

	public final String getShareName()
	{
		return this.shareName.toString();
	}

	/**
	 * Returns true if the share is flagged as temporary.
	 */

	public final boolean isTemporary()
	{
		long type = flags.getUnsignedInt32();
		// Tests bit 30; flags 0x40000000 mean temporary, not admin, and a disk drive.
		return (type & 0x40000000) != 0;
	}

	@Override
	public TypedBase[] getChildren()
	{
		return this.fields;
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		switch (this.getShareType())
		{
			case 0:
				sb.append("Disk drive");
				break;
			case 1:
				sb.append("Print queue");
				break;
			case 2:
				sb.append("Communication device");
				break;
			case 3:
				sb.append("Interprocess communication (IPC)");
				break;
			// Unreachable, since masking with 3 only yields values from 0 to 3.
			default:
				throw new IllegalStateException("Unrecognized share type");
		}

		if (this.isAdmin())
		{
			if (this.isTemporary())
			{
				sb.append(" (temporary and IPC or ADMIN share)");
			} else
			{
				sb.append(" (IPC or ADMIN share)");
			}
		} else
		{
			if (this.isTemporary())
			{
				sb.append(" (temporary)");
			}
		}

		return sb.toString();
	}

}
