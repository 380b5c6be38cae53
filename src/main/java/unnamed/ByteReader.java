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

   public abstract void setSwapBytes(boolean swapBytes);

   public abstract int readFully(byte[] bs)
           throws IOException;

   public abstract void open()
           throws IOException;

   // The same reads under the names that the font, TIFF and image readers use. readLong gives
   // the position, readVarInt an unsigned short and readVarLong an unsigned int, and
   // setSwapBytes(true) swaps the bytes of multi-byte values to little-endian order.
   public default long getPosition() {
      return readLong();
   }

   public default void seek(long offset, int mode) {
      seekTo(offset, mode);
   }

   public default void setLittleEndian(boolean littleEndian) {
      setSwapBytes(littleEndian);
   }

   public default int read(byte[] bs) throws IOException {
      return readFully(bs);
   }

   public default int readBytes(byte[] bs, int length) throws IOException {
      return readPartial(bs, length);
   }

   public default int readUpTo(byte[] bs, int length) throws IOException {
      return readPartial(bs, length);
   }

   public default int readUnsignedShort() throws IOException, EndOfDataException {
      return readVarInt();
   }

   public default int readUShort() throws IOException, EndOfDataException {
      return readUnsignedShort();
   }

   public default int readUint16() throws IOException, EndOfDataException {
      return readUnsignedShort();
   }

   public default int readOffset16() throws IOException, EndOfDataException {
      return readUnsignedShort();
   }

   public default long readUnsignedInt() throws IOException, EndOfDataException {
      return readVarLong();
   }

   public default long readUInt() throws IOException, EndOfDataException {
      return readUnsignedInt();
   }

   public default long readOffset32() throws IOException, EndOfDataException {
      return readUnsignedInt();
   }

   public default int readInt32() throws IOException, EndOfDataException {
      return readInt();
   }

   /**
    * A 16.16 fixed-point value.
    */
   public default float readFixed() throws IOException, EndOfDataException {
      return readInt() / 65536.0F;
   }
}
