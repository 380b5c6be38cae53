package unnamed;

import java.io.IOException;

public class ByteAlignedWriter
{
    private static final byte[] PADDING = new byte[]{0, 0, 0};

    public static final void writeHeaderBlock(int recordCount, StreamSink sink) throws IOException
    {
        int shift = log2(recordCount);
        int searchRange = (1 << shift) * 16;
        int rangeShift = shift;
        int rangeShiftInverse = recordCount * 16 - searchRange;
        sink.start();
        sink.writeLong(65536L);
        sink.writeInt(recordCount);
        sink.writeInt(searchRange);
        sink.writeInt(rangeShift);
        sink.writeInt(rangeShiftInverse);
    }

    public static final void writeAligned(DataStream stream, StreamSink sink, int length) throws IOException
    {
        int alignedLength = align4(length);
        sink.writeStream(stream, length);
        if (alignedLength > length)
        {
            sink.writeBytes(PADDING, alignedLength - length);
        }
    }

    public static final boolean allValid(TrueTypeFontReader reader, byte[] tags)
    {
        for (byte i = 0; i < tags.length; i++)
        {
            long offset = reader.getTableOffset(tags[i]);
            if (offset == -1L)
            {
                return false;
            }
        }
        return true;
    }

    public static void writeBytes(TrueTypeFontReader reader, byte[] tags, int tagCount, StreamSink sink) throws IOException
    {
        DataStream stream = reader.getStream();
        for (int j = 0; j < tagCount; j++)
        {
            int length = reader.getTableLength(tags[j]);
            long offset = reader.getTableOffset(tags[j]);
            try {
                stream.seek(offset, 0);
            } catch (DataFormatException2 e) {
                throw new IOException();
            }
            sink.start();
            writeAligned(stream, sink, length);
            sink.finish();
        }
    }

    public static final void writeByteArray(byte[] data, StreamSink sink, int length) throws IOException
    {
        int alignedLength = align4(length);
        sink.writeBytes(data, length);
        if (alignedLength > length)
        {
            sink.writeBytes(PADDING, alignedLength - length);
        }
    }

    public static final void writeIntArray(int[] values, StreamSink sink) throws IOException
    {
        sink.start();
        int byteLength = values.length * 4;
        writeIntArrayLength(values, sink, byteLength);
        sink.finish();
    }

    public static final void writeIntArrayLength(int[] values, StreamSink sink, int byteLength) throws IOException
    {
        int alignedLength = align4(byteLength);
        sink.writeInts(values, byteLength);
        if (alignedLength > byteLength)
        {
            sink.writeBytes(PADDING, alignedLength - byteLength);
        }
    }

    public static void writeEntries(TagLengthHeader[] entries, int count, StreamSink sink) throws IOException
    {
        int recordHeaderOffset = count * 16;
        int recordLength = 12 + recordHeaderOffset;
        for (int i = 0; i < count; i++)
        {
            int tagLength = entries[i].getSize();
            sink.writeLong(entries[i].getTag());
            sink.writeLong(entries[i].getCount());
            sink.writeLong(recordLength);
            sink.writeLong(tagLength);
            recordLength += align4(tagLength);
        }
        sink.finish();
    }

    protected static final int log2(int value)
    {
        int power = -1;
        while (value != 0)
        {
            power++;
            value >>= 1;
        }
        return power;
    }

    protected static final int align4(int value)
    {
        return value + 3 & 0xFFFFFFFC;
    }
}
