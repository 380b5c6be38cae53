/*
 * Encodes values into whichever OutputStream is current, choosing LittleEndianCodec or
 * BigEndianCodec on each call from the byte order set by the constructor. Arrays and strings get a
 * 4-byte count first, nullable strings a one-byte presence flag and fixed strings zero padding, so
 * a reader must decode in the same order and byte order. pushStream and popStream swap the target
 * temporarily, and getPosition reports the length of the Measurable given at construction.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Stack;

// Writes primitive values and strings to a replaceable output stream in a selectable byte order
public class DataWriter
{
	/**
	 * Allocated at 8192 bytes on first use by writeStream and reused for every later copy.
	 */
	private byte[] buffer;
	private boolean littleEndian;
	private OutputStream out;
	/**
	 * Eight bytes fit the widest value, a long or double; each primitive write encodes into it and
	 * then sends only that type's width.
	 */
	private final byte[] scratch = new byte[8];
	private final Stack streamStack = new Stack();
	/**
	 * Source for getPosition; null when the constructor used was given none.
	 */
	private final Measurable parent;

	public DataWriter(OutputStream stream, Measurable measurable)
	{
		// This constructor, and the one-argument constructor that delegates to it, defaults to
		// little-endian.
		this.littleEndian = true;
		this.out = stream;
		this.parent = measurable;
	}

	public DataWriter(OutputStream stream, boolean littleEndian)
	{
		this(stream, littleEndian, null);
	}

	public DataWriter(OutputStream stream, boolean littleEndian, Measurable measurable)
	{
		this.littleEndian = littleEndian;
		this.out = stream;
		this.parent = measurable;
	}

	public DataWriter(OutputStream stream)
	{
		this(stream, null);
	}

	private byte[] getBuffer()
	{
		if (this.buffer == null)
			this.buffer = new byte[8192];
		return this.buffer;
	}

	public int getPosition()
	{
		int position;
		// Without a Measurable the position comes from FileFacade.availableSpace() rather than
		// from a length.
		if (this.parent == null)
			position = FileFacade.availableSpace();
		else
			position = this.parent.getLength();
		return position;
	}

	public void pushStream(OutputStream stream)
	{
		// Calls must pair: popStream restores the stream saved here and returns the one it
		// replaces, and popping more often than pushing throws EmptyStackException.
		this.streamStack.push(this.out);
		this.out = stream;
	}

	/**
	 * An EndianDataWriter on the current stream in this byte order, for the Streamable values
	 * that a record holds.
	 */
	public EndianDataWriter toEndianWriter()
	{
		return new EndianDataWriter(this.out, this.littleEndian);
	}

	public OutputStream popStream()
	{
		OutputStream current = this.out;
		this.out = ((OutputStream)this.streamStack.pop());
		return current;
	}

	// copies the whole source from its start, then restores its previous position
	public final void writeStream(ByteReader reader)
		throws IOException
	{
		try
		{
			long position = reader.readLong();
			reader.seekTo(0L, 0);
			byte[] bytes = getBuffer();
			// Copies until readFully returns 0 or less; an exception during the copy skips the
			// restoring seek below.
			for (int count = reader.readFully(bytes); count > 0; count = reader.readFully(bytes))
				this.out.write(bytes, 0, count);
			reader.seekTo(position, 0);
		}
		catch (TableIndexException e)
		{
			Log.logThrowable(e);
			throw new IOException(e.getMessage());
		}
	}

	// writes at most length chars, padding the remainder with zero shorts
	public final void writeFixedString(String text, int length)
		throws IOException
	{
		// Output is always 2 * length bytes: "abc" with length 5 writes three chars and two zero
		// shorts, 10 bytes in all, and a longer text is cut to length chars.
		int count = Math.min(text.length(), length);
		for (int index = 0; index < count; index++)
			writeChar(text.charAt(index));
		for (int index = count; index < length; index++)
			writeShort(0);
	}

	public final void writeUnsignedInt(long value)
		throws IOException
	{
		// The int cast keeps the low 32 bits, so 4294967295 is written as the bytes of -1.
		writeInt((int)(value & 0xFFFFFFFF));
	}

	public final void writeChar(char value)
		throws IOException
	{
		if (this.littleEndian)
			LittleEndianCodec.writeChar(value, this.scratch);
		else
			BigEndianCodec.writeChar(value, this.scratch);
		this.out.write(this.scratch, 0, 2);
	}

	public final void writeByteArray(byte[] bytes)
		throws IOException
	{
		int length;
		if (bytes != null)
			length = bytes.length;
		else
			length = 0;
		// A null array writes count 0, the same bytes as an empty array; writeCharArray and
		// writeFloatArray behave the same way.
		writeInt(length);
		if (length > 0)
			write(bytes);
	}

	public final void writeNullTerminatedString(String text)
		throws IOException
	{
		// Java accepts "UTF8" as a charset name; the terminator is a single zero byte after the
		// encoded text.
		writeEncoded(text, "UTF8");
		writeByte(0);
	}

	public final void writeNullableString(String text)
		throws IOException
	{
		if (text != null)
		{
			// The one-byte flag ahead of the text lets a reader tell null apart from an empty
			// string.
			writeBoolean(true);
			writeString(text);
		}
		else
		{
			writeBoolean(false);
		}
	}

	public final void writeCharArray(char[] chars)
		throws IOException
	{
		int length;
		if (chars != null)
			length = chars.length;
		else
			length = 0;
		writeInt(length);
		for (int index = 0; index < length; index++)
			writeChar(chars[index]);
	}

	public final void writeNullableUtf8String(String text)
		throws IOException
	{
		if (text != null)
		{
			writeBoolean(true);
			writeNullTerminatedString(text);
		}
		else
		{
			writeBoolean(false);
		}
	}

	public final void writeEncoded(String text, String charsetName)
		throws IOException
	{
		write(text.getBytes(charsetName));
	}

	public final void writeFloatArray(float[] values)
		throws IOException
	{
		int length;
		if (values != null)
			length = values.length;
		else
			length = 0;
		writeInt(length);
		for (int index = 0; index < length; index++)
			writeFloat(values[index]);
	}

	public final void write(byte[] bytes)
		throws IOException
	{
		this.out.write(bytes);
	}

	public final void write(byte[] bytes, int offset, int length)
		throws IOException
	{
		this.out.write(bytes, offset, length);
	}

	public final void writeBoolean(boolean value)
		throws IOException
	{
		this.scratch[0] = (value ? (byte)1 : (byte)0);
		this.out.write(this.scratch, 0, 1);
	}

	public final void writeByte(int value)
		throws IOException
	{
		this.scratch[0] = (byte)value;
		this.out.write(this.scratch, 0, 1);
	}

	public final void writeDouble(double value)
		throws IOException
	{
		if (this.littleEndian)
			LittleEndianCodec.writeDouble(value, this.scratch);
		else
			BigEndianCodec.writeDouble(value, this.scratch);
		this.out.write(this.scratch, 0, 8);
	}

	public final void writeFloat(float value)
		throws IOException
	{
		if (this.littleEndian)
			LittleEndianCodec.writeFloat(value, this.scratch);
		else
			BigEndianCodec.writeFloat(value, this.scratch);
		this.out.write(this.scratch, 0, 4);
	}

	public final void writeInt(int value)
		throws IOException
	{
		if (this.littleEndian)
			LittleEndianCodec.writeInt(value, this.scratch);
		else
			BigEndianCodec.writeInt(value, this.scratch);
		this.out.write(this.scratch, 0, 4);
	}

	public final void writeLong(long value)
		throws IOException
	{
		if (this.littleEndian)
			LittleEndianCodec.writeLong(value, this.scratch);
		else
			BigEndianCodec.writeLong(value, this.scratch);
		this.out.write(this.scratch, 0, 8);
	}

	public final void writeShort(int value)
		throws IOException
	{
		// Only the low 16 bits survive the short cast, so 65537 is written as 1.
		if (this.littleEndian)
			LittleEndianCodec.writeShort((short)value, this.scratch);
		else
			BigEndianCodec.writeShort((short)value, this.scratch);
		this.out.write(this.scratch, 0, 2);
	}

	public final void writeString(String text)
		throws IOException
	{
		// The layout is a 4-byte char count followed by each UTF-16 char at 2 bytes; null text
		// throws NullPointerException.
		char[] chars = text.toCharArray();
		writeInt(chars.length);
		for (int index = 0; index < chars.length; index++)
			writeChar(chars[index]);
	}
}
