/*
 * Share description made of three members: a name string, a flags value read as an unsigned 32-bit
 * number, and a comment string. getMembers exposes them in that order. The low two flag bits
 * choose the share type, bit 31 marks an admin share and bit 30 a temporary one, and toString
 * turns these into a readable label.
 */
package unnamed;

public class ShareInfo extends AbstractBaseUnit {

	private final UnicodeString nameBuffer;
	private final UniqueFilter nameField;
	private final ByteBuffer2 flagsField;
	private final UnicodeString commentBuffer;
	private final UniqueFilter commentField;
	private final TypedBase fields[];

	@Override
	public TypedBase[] getMembers() {
		return fields;
	}

	public final String getComment() {

		return commentBuffer.toString();
	}

	public final String getName() {

		return nameBuffer.toString();
	}

	public final int getShareType() {
		// Masking with 3 keeps bits 0 and 1 and gives 0 to 3, so toString's default case cannot be
		// reached from this value.
		return (int) (flagsField.getUnsignedInt32() & 3L);
	}

	public final boolean isAdminShare() {
		return (flagsField.getUnsignedInt32() & 0xffffffff80000000L) != 0L;
	}

	public final boolean isTemporary() {
		return (flagsField.getUnsignedInt32() & 0x40000000L) != 0L;
	}

	@Override
	public String toString() {
		StringBuilder stringbuilder = new StringBuilder();
		switch (getShareType()) {
		case 0:
			stringbuilder.append("Disk drive");
			break;

		case 1:
			stringbuilder.append("Print queue");
			break;

		case 2:
			stringbuilder.append("Communication device");
			break;

		case 3:
			stringbuilder.append("Interprocess communication (IPC)");
			break;

		default:
			throw new RuntimeException("Unrecognized share type");
		}
		// Flags 0x80000001 give "Print queue (IPC or ADMIN share)", and adding 0x40000000 gives
		// the temporary variant.
		if (isAdminShare())
			if (isTemporary())
				stringbuilder.append(" (temporary and IPC or ADMIN share)");
			else
				stringbuilder.append(" (IPC or ADMIN share)");
		else if (isTemporary())
			stringbuilder.append(" (temporary)");
		return stringbuilder.toString();
	}

	public ShareInfo() {
		nameBuffer = new UnicodeString();
		nameField = new UniqueFilter(nameBuffer, false, true);
		flagsField = new ByteBuffer2(ByteEncoder.longToBytes(0L));
		commentBuffer = new UnicodeString();
		commentField = new UniqueFilter(commentBuffer, false, true);
		// Field order name, flags, comment is the order used by getMembers.
		fields = (new TypedBase[] { nameField, flagsField, commentField });
	}
}
