/*
 * Holds three byte arrays encoded from strings under an integer context, with validity flags and
 * binary persistence. Each setter rejects a context that differs from the stored one, and setLevel
 * switches the context and clears all three arrays. writeTo writes a tag and version header, the
 * flag, the first two arrays, and the third only when hasSignature is set; readFrom checks the
 * header and reads back in the same order, marking the record invalid when no signature was
 * written.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public class SignedBlobRecord implements EventArg, Streamable {
	private byte [] primaryBytes;

	private byte [] secondaryBytes;

	private byte [] tertiaryBytes;

	public boolean hasSignature;

	public boolean invalid;

	private int context = 0;

	public SignedBlobRecord() {

	}

	/**
	 * The context field is still 0 here, so the strings are encoded under context 0 and the
	 * setters' checks pass.
	 */
	public SignedBlobRecord(String primary, String secondary, String tertiary) {
		setAllFromStrings(primary, secondary, tertiary, context);

	}
	/**
	 * The order must match writeTo after its header. A field is assigned only when exactly a
	 * byte[] comes back; otherwise it keeps its earlier value. Without hasSignature the third
	 * array is not read, and invalid is set.
	 */
	private final void readFields(DataReader input) throws IOException {
		hasSignature = input.readBoolean();
		Object tmp = ObjectPersister.readByteArray(input);
		if (tmp != null && tmp.getClass() == byte[].class) {
			primaryBytes = (byte[])tmp;
		}
		tmp = ObjectPersister.readByteArray(input);
		if (tmp != null && tmp.getClass() == byte[].class) {
			secondaryBytes = (byte[])tmp;
		}
		if (hasSignature) {
			tmp = ObjectPersister.readByteArray(input);
			if (tmp != null && tmp.getClass() == byte[].class) {
				tertiaryBytes = (byte[])tmp;
			}
		} else {
			invalid = true;
		}
	}
	@Override
	public String describe() {
		return "115CF7FE-DE25-483d-9F82-34D159DDF688";
	}
	@Override
	public SignedBlobRecord duplicate() {
		SignedBlobRecord result = new SignedBlobRecord();
		result.invalid = invalid;
		result.hasSignature = hasSignature;
		result.context = context;
		if (primaryBytes != null) {
			result.primaryBytes = new byte[primaryBytes.length];
			System.arraycopy(primaryBytes, 0, result.primaryBytes, 0 ,primaryBytes.length);
		}
		if (secondaryBytes != null) {
			result.secondaryBytes = new byte[secondaryBytes.length];
			System.arraycopy(secondaryBytes, 0, result.secondaryBytes, 0 ,secondaryBytes.length);
		}
		if (tertiaryBytes != null) {
			result.tertiaryBytes = new byte[tertiaryBytes.length];
			System.arraycopy(tertiaryBytes, 0, result.tertiaryBytes, 0 ,tertiaryBytes.length);
		}
		return result;
	} 
	@Override
	public final void writeTo(EndianDataWriter o) throws IOException {
		// The tag 1146045266 and version 1 written here are exactly the values readFrom requires.
		ObjectPersister.writeIntPair(1146045266, 1, o);
		o.writeBoolean(hasSignature);
		ObjectPersister.writeBytes(primaryBytes, o);
		ObjectPersister.writeBytes(secondaryBytes, o);
		if (hasSignature) {
			ObjectPersister.writeBytes(tertiaryBytes, o);
		}
	}
	@Override
	public final void readFrom(DataReader input) throws IOException {
		TagVersion header = ObjectPersister.readPoint(input);
		// On a wrong tag, or on any version other than 1, readFrom logs and throws IOException
		// before any field is read.
		if (header.tag != 1146045266) {
			Logger2.logInfo("Version tag missmatch");
			throw new IOException();
		}
		switch (header.version) {
			case 1 : {
				readFields(input);
				break;
			}
			default : {
				Logger2.logInfo("Cannot restore version: " + Integer.toString(1146045266) + "_" + Integer.toString(header.version));
				throw new IOException();
			}
		}
	}
	@Override
	public boolean isReadable() {
		// True only while the first array is null, for example on a new instance or after
		// setLevel.
		return primaryBytes == null;
	}
	public void setAllFromStrings(String primary, String secondary, String tertiary, int context) {
		setPrimaryString(primary, context);
		setSecondaryString(secondary, context);
		setTertiaryString(tertiary, context);;
	}
	@Override
	public byte[] getKey() {
		return primaryBytes;
	}
	@Override
	public String getName() {
		// Decodes under the current context; a null array gives the empty string.
		return primaryBytes != null ? AnalyticsTracker.decodeString(primaryBytes, context) : "";
	}
	@Override
	public byte[] getData() {
		return secondaryBytes;
	}
	@Override
	public String getLabel() {
		return secondaryBytes != null ? AnalyticsTracker.decodeString(secondaryBytes, context) : "";
	}
	@Override
	public byte[] getHeader() {
		return tertiaryBytes;
	}
	@Override
	public int hashCode() {
		// Combines the parts by XOR. For example, with all arrays null, the record valid and
		// context 0, the result is 0 ^ 0 ^ 0 ^ 1 ^ 0 = 1.
		int result = primaryBytes != null ? Arrays.hashCode(primaryBytes) : 0;
		result ^= secondaryBytes != null ? Arrays.hashCode(secondaryBytes) : 0;
		result ^= tertiaryBytes != null ? Arrays.hashCode(tertiaryBytes) : 0;
		result ^= !invalid ? 1 : 0;
		result ^= context;
		return result;
	}
	@Override
	public String getTag() {
		return tertiaryBytes != null ? AnalyticsTracker.decodeString(tertiaryBytes, context) : "";
	}
	@Override
	public int getLength() {
		// Returns the context value, not the length of any array.
		return context;
	}
	public void setPrimaryBytes(byte[] bytes, int context) {
		// Bytes are only accepted under the record's current context; setLevel is the only way
		// to change it.
		if (this.context != context) {
			throw new IllegalArgumentException("Context mismatch");
		}
		primaryBytes = bytes;
	}
	@Override
	public boolean isValid() {
		return !invalid;
	}
	public void setPrimaryString(String value, int context) {
		// A null string stores null; the context check runs in setPrimaryBytes after encoding, so
		// a mismatch throws even when value is null.
		setPrimaryBytes(value != null ? AnalyticsTracker.encodeString(value, context) : null, context);
	}
	public void setSecondaryBytes(byte[] bytes, int context) {
		if (this.context != context) {
			throw new IllegalArgumentException("Context mismatch");
		}
		secondaryBytes = bytes;
	}
	public void setSecondaryString(String value, int context) {
		setSecondaryBytes(value != null ? AnalyticsTracker.encodeString(value, context) : null, context);
	}
	public void setTertiaryBytes(byte[] bytes, int context) {
		if (this.context != context) {
			throw new IllegalArgumentException("Context mismatch");
		}
		tertiaryBytes = bytes;
	}
	public void setTertiaryString(String value, int context) {
		setTertiaryBytes(value != null ? AnalyticsTracker.encodeString(value, context) : null, context);
	}
	@Override
	public void setLevel(int position) {
		// The arrays are cleared together with the change, so no bytes encoded under the old
		// context remain.
		context = position;
		primaryBytes = null;
		secondaryBytes = null;
		tertiaryBytes = null;
	}
}
