/*
 * Declares a reader of binary data. It covers fixed-size integers and floating-point values,
 * variable-length integers, raw byte runs and strings of a given length, along with positioning
 * through seekTo, a byte-order switch, and open and close. Several multi-byte reads declare
 * EndOfDataException alongside IOException for input that ends early.
 */
package unnamed;

import java.io.IOException;

public abstract interface ByteReader {
   public abstract long readLong();

   public abstract byte readByte()
           throws IOException;

   public abstract double readDouble()
           throws IOException, EndOfDataException;

   public abstract byte[] readBytes(int i)
           throws IOException;

   public abstract float readFloat()
           throws IOException, EndOfDataException;

   public abstract String readString(int i)
           throws IOException;

   public abstract short readShort()
           throws IOException, EndOfDataException;

   public abstract int readInt()
           throws IOException, EndOfDataException;

   public abstract void seekTo(long l, int i);

   public abstract int readVarInt()
           throws IOException, EndOfDataException;

   /**
    * readPartial and readFully both report an int for the array they fill.
    */
   public abstract int readPartial(byte[] bs, int i)
           throws IOException;

   public abstract long readVarLong()
           throws IOException, EndOfDataException;

   public abstract void close()
           throws IOException;

   public abstract void setBigEndian(boolean bigEndian);

   public abstract int readFully(byte[] bs)
           throws IOException;

   public abstract void open()
           throws IOException;
}
