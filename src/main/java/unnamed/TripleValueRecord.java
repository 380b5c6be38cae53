/*
 * Keeps three byte arrays encoded by AnalyticsTracker under an int context and decodes them for
 * the name, label and tag getters. String setters encode with the context they are given, and the
 * byte setters then check that context. visit(DataWriter) and visit(DataReader) move the flag and
 * arrays behind a tag-and-version header, and duplicate copies each array. The context is not
 * serialized, so a restored record decodes with the context that the receiving object already has.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

/**
 * Holds three byte values encoded under one context. Setters reject any other context; only setLevel
 * changes it, clearing all values.
 */
public class TripleValueRecord implements EventArg, Strokable {
	public boolean invalid;
	private byte[] firstValue;
	private byte[] secondValue;
	private byte[] thirdValue;
	public boolean hasExtra;
	/**
	 * Starts at 0, which the three-string constructor relies on.
	 */
	private int context = 0;

	public TripleValueRecord() {}
	
	public TripleValueRecord(String first, String second, String third) {
		// Always encodes under context 0, since context still holds its default here.
		setAll(first, second, third, context);
	}

	/**
	 * Reads in the order visit(DataWriter) writes: flag, first, second, then third only if the flag is set.
	 * Null or non-byte-array values leave the field unchanged. Without the third value the record
	 * is marked invalid.
	 */
	private final void readFields(DataReader reader) throws IOException {
		hasExtra = reader.readBoolean();
		Object value;
		if ((value = Serializer.readBytes(reader)) != null && value.getClass() == byte[].class) {
			firstValue = (byte[]) value;
		}
		if ((value = Serializer.readBytes(reader)) != null && value.getClass() == byte[].class) {
			secondValue = (byte[]) value;
		}
		if (hasExtra) {
			if ((value = Serializer.readBytes(reader)) != null && value.getClass() == byte[].class) {
				thirdValue = (byte[]) value;
			}
		}
		else {
			invalid = true;
		}
	}
	
	@Override
	public String name() {
		return "115CF7FE-DE25-483d-9F82-34D159DDF688";
	}

	@Override
	public TripleValueRecord duplicate() {
		// Each array is copied into a new one, so changing the copy's bytes never affects this
		// record.
		TripleValueRecord copy = new TripleValueRecord();
		copy.invalid = invalid;
		copy.hasExtra = hasExtra;
		copy.context = context;
		if (firstValue != null) {
			copy.firstValue = new byte[firstValue.length];
			System.arraycopy(firstValue, 0, copy.firstValue, 0, firstValue.length);
		}
		if (secondValue != null) {
			copy.secondValue = new byte[secondValue.length];
			System.arraycopy(secondValue, 0, copy.secondValue, 0, secondValue.length);
		}
		if (thirdValue != null) {
			copy.thirdValue = new byte[thirdValue.length];
			System.arraycopy(thirdValue, 0, copy.thirdValue, 0, thirdValue.length);
		}
		return copy;
	}
	
	@Override
	public final void visit(DataWriter writer) throws IOException {
		// visit(DataReader) checks this tag and version; a format change needs a new version and a matching
		// case there.
		Serializer.writeHeader(1146045266, 1, writer);
		// The flag goes first because readFields needs it to know whether a third value follows;
		// the third value is omitted when hasExtra is false.
		writer.writeBoolean(hasExtra);
		Serializer.writeBytes(firstValue, writer);
		Serializer.writeBytes(secondValue, writer);
		if (hasExtra) {
			Serializer.writeBytes(thirdValue, writer);
		}
	}

	@Override
	public final void visit(DataReader reader) throws IOException {
		VersionedTag header = Serializer.readHeader(reader);
		// A wrong tag or an unknown version is logged and rejected with IOException before any
		// field is touched.
		if (header.tag != 1146045266) {
			Log.error("Version tag missmatch");
			throw new IOException();
		}
		switch (header.version) {
		case 1:
			readFields(reader);
			break;
		default:
			Log.error("Cannot restore version: " + Integer.toString(1146045266) + '_' + Integer.toString(header.version));
			throw new IOException();
    	}
	}
	
	public void setAll(String first, String second, String third, int context) {
		// A mismatched context throws at setFirst before any value changes, so the record is never
		// left half-updated.
		setFirst(first, context);
		setSecond(second, context);
		setThird(third, context);
	}
	
	@Override
	public boolean isReadable() {
		// True exactly when no first value is stored, for example after setLevel or a null first
		// string.
		return (firstValue == null);
	}

	@Override
	public byte[] getKey() {
		// Returns the stored array itself, not a copy, as getData and getHeader do.
		return firstValue;
	}

	@Override
	public String getName() {
		// Decodes with the current context; an absent value reads as an empty string.
		return (firstValue != null ? AnalyticsTracker.decodeString(firstValue, context) : "");
	}

	@Override
	public int hashCode() {
		// XOR of the three array hashes, a bit that is 1 for a valid record, and the context; with
		// no arrays, valid and context 0, the hash is 1.
		return (firstValue != null ? Arrays.hashCode(firstValue) : 0)
			^ (secondValue != null ? Arrays.hashCode(secondValue) : 0)
			^ (thirdValue != null ? Arrays.hashCode(thirdValue) : 0)
			^ (invalid ? 0 : 1)
			^ context;
	}
	
	@Override
	public byte[] getData() {
		return secondValue;
	}

	@Override
	public String getLabel() {
		return (secondValue != null ? AnalyticsTracker.decodeString(secondValue, context) : "");
	}

	public void setFirst(byte[] string, int context) {
		if (this.context != context) {
			throw new IllegalArgumentException("Context mismatch");
		}
		this.firstValue = string; 
	}
	
	@Override
	public byte[] getHeader() {
		return thirdValue;
	}

	public void setFirst(String string, int context) {
		byte[] ba = (string != null
			? AnalyticsTracker.encodeString(string, context)
			: null);
		setFirst(ba, context);
	}
	
	public void setSecond(byte[] string, int context) {
		if (this.context != context) {
			throw new IllegalArgumentException("Context mismatch");
		}
		this.secondValue = string; 
	}
	
	@Override
	public String getTag() {
		return (thirdValue != null ? AnalyticsTracker.decodeString(thirdValue, context) : "");
	}

	public void setSecond(String string, int context) {
		byte[] ba = (string != null
			? AnalyticsTracker.encodeString(string, context)
			: null);
		setSecond(ba, context);
	}
	
	public void setThird(byte[] string, int context) {
		if (this.context != context) {
			throw new IllegalArgumentException("Context mismatch");
		}
		this.thirdValue = string; 
	}
	
	@Override
	public int getLength() {
		// Returns the record's context.
		return context;
	}

	public void setThird(String string, int context) {
		byte[] ba = (string != null
			? AnalyticsTracker.encodeString(string, context)
			: null);
		setThird(ba, context);
	}
	
	@Override
	public boolean isValid() {
		return !invalid;
	}

	@Override
	public void setLevel(int context) {
		// The arrays are cleared together with the switch, so none remains that was stored under
		// the previous context.
		this.context = context;
		firstValue = null;
		secondValue = null;
		thirdValue = null;
	}
}
