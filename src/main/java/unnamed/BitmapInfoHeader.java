/*
 * Holds the fields of a 40-byte bitmap info header and writes them in the standard order through
 * either writer type. setSize, setBitCount and setCompression each recompute imageSize from the
 * current width, height and bit count. They can therefore be called in any order, and the last
 * call leaves imageSize matching the current values. The same object also carries public 'post'
 * table fields, which only getData serializes; the header writers, equals and hashCode ignore
 * them.
 */
package unnamed;

import java.io.IOException;

public class BitmapInfoHeader {
   private int width;
   private int height;
   private short bitCount;
   private int compression;
   private int imageSize = 0;
   private int horizontalResolution = 0;
   private int verticalResolution = 0;
   private int colorsUsed = 0;
   private int colorsImportant = 0;
   /**
    * topDown only changes the sign written for height; the stored height and imageSize are
    * unaffected.
    */
   private boolean topDown = false;

   // The same class also stands for a font's 'post' table header: italic angle (sizeValue),
   // underline position and thickness (major and minor version), fixed pitch (enabled) and the
   // memory hints.
   public int sizeValue;
   public short majorVersion;
   public short minorVersion;
   public boolean enabled;
   public int minMemType42;
   public int maxMemType42;
   public int minMemType1;
   public int maxMemType1;
   public int valueA;
   public int valueB;

   /**
    * Package-private, so only this package creates instances; every size, count and the
    * compression start at zero.
    */
   BitmapInfoHeader() {
   }

   public int getImageSize() {
      return this.imageSize;
   }

   public int getColorsUsed() {
      return this.colorsUsed;
   }

   public int getPlanes() {
      return 1;
   }

   public int getBitCount() {
      return this.bitCount;
   }

   public int getCompression() {
      return this.compression;
   }

   /**
    * Rounds the bits per row up to a whole byte, e.g. width 10 at 1 bit: 10 + 7 = 17, masked to
    * 16, gives 2 bytes.
    */
   public int computeRowBytes(int bitCount) {
      return (this.getWidth() * this.getPlanes() * bitCount + 7 & -8) / 8;
   }

   public void setCompression(int compression) {
      // Accepts 0 to 13 inclusive; anything else throws before any state changes.
      if(compression >= 0 && compression <= 13) {
         this.compression = compression;
         this.updateImageSize();
      } else {
         throw new IllegalArgumentException("Invalid bit count");
      }
   }

   public void setColorsUsed(int colorsUsed) {
      this.colorsUsed = colorsUsed;
   }

   public void setResolution(int resolution) {
      this.horizontalResolution = resolution;
      this.verticalResolution = resolution;
   }

   public void setBitCount(short bitCount) {
      // Accepts 0 to 32 bits, and the new count changes imageSize at once through updateImageSize.
      if(bitCount >= 0 && bitCount <= 32) {
         this.bitCount = bitCount;
         this.updateImageSize();
      } else {
         throw new IllegalArgumentException("Invalid bit count");
      }
   }

   public void writeHeader(DataWriter writer) throws IOException {
      // The leading 40 is the header's own size: nine 4-byte ints and two 2-byte shorts make 36 +
      // 4 = 40 bytes.
      writer.writeInt(40);
      writer.writeInt(this.width);
      // A top-down bitmap is written with a negative height, e.g. height 20 is written as -20.
      writer.writeInt(this.topDown?-this.height:this.height);
      writer.writeShort((short)1);
      writer.writeShort(this.bitCount);
      writer.writeInt(this.compression);
      // With compression 0 the size field is written as 0 even when imageSize has been computed.
      writer.writeInt(this.compression == 0?0:this.imageSize);
      writer.writeInt(this.horizontalResolution);
      writer.writeInt(this.verticalResolution);
      writer.writeInt(this.colorsUsed);
      writer.writeInt(this.colorsImportant);
   }

   /**
    * Writes the same sequence as the DataWriter overload; only the writer type differs, so the two
    * must be changed together.
    */
   public void writeHeader(EndianDataWriter writer) throws IOException {
      writer.writeInt(40);
      writer.writeInt(this.width);
      writer.writeInt(this.topDown?-this.height:this.height);
      writer.writeShort((short)1);
      writer.writeShort(this.bitCount);
      writer.writeInt(this.compression);
      writer.writeInt(this.compression == 0?0:this.imageSize);
      writer.writeInt(this.horizontalResolution);
      writer.writeInt(this.verticalResolution);
      writer.writeInt(this.colorsUsed);
      writer.writeInt(this.colorsImportant);
   }

   @Override
   public boolean equals(Object other) {
      if(other instanceof BitmapInfoHeader) {
         BitmapInfoHeader header = (BitmapInfoHeader)other;
         // Compares width, height, bit count, colours used, compression, image size, planes and
         // row size; resolution, topDown, colorsImportant and the 'post' fields play no part.
         return this.width != header.getWidth() || this.height != header.getHeight() || this.bitCount != header.getBitCount() || this.colorsUsed != header.getColorsUsed() || this.compression != header.getCompression() || this.imageSize != header.getImageSize() || 1 != header.getPlanes() || this.getRowSize() != header.getRowSize()?false:true;
      } else {
         return false;
      }
   }

   public int getHeight() {
      return this.height;
   }

   public int getWidth() {
      return this.width;
   }

   @Override
   public int hashCode() {
      // Uses only fields that equals compares, so equal headers hash alike; height is scaled by 31
      // and bitCount shifted 16 bits to spread them.
      return this.width ^ this.height * 31 ^ this.bitCount << 16 ^ this.colorsUsed ^ this.compression ^ this.imageSize;
   }

   public void setSize(int width, int height) {
      this.width = width;
      this.height = height;
      this.updateImageSize();
   }

   public void setTopDown(boolean topDown) {
      this.topDown = topDown;
   }

   // row stride in bytes, padded to a 32-bit boundary
   public int computeImageSize() {
      // Example: width 10 at 24 bits gives 240 + 31 = 271, masked to 256 bits, so a 32-byte
      // stride.
      return (this.getWidth() * this.getPlanes() * this.getBitCount() + 31 & -32) / 8;
   }

   public int getRowSize() {
      // Unlike computeImageSize this pads only to a whole byte, e.g. width 10 at 1 bit gives 2
      // here but 4 there.
      return this.computeRowBytes(this.getBitCount());
   }

   public void updateImageSize() {
      // Multiplies the padded stride by the absolute height, e.g. stride 32 and height 5 give 160,
      // so a negative height passed to setSize still yields a positive size.
      this.imageSize = this.computeImageSize() * Math.abs(this.getHeight());
   }

   /** The 32 bytes of a version 3 'post' table (no glyph names), high byte first. */
   public byte[] getData() {
      // ByteBuffer writes big-endian by default, and 4 + 4 + 2 + 2 + 4 × 5 = 32 bytes fills the
      // buffer exactly, so array() returns just the table.
      java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(32);
      b.putInt(0x00030000);
      b.putInt(sizeValue);
      b.putShort(majorVersion);
      b.putShort(minorVersion);
      // enabled takes a full 4-byte field, written as 1 or 0.
      b.putInt(enabled ? 1 : 0);
      b.putInt(minMemType42);
      b.putInt(maxMemType42);
      b.putInt(minMemType1);
      b.putInt(maxMemType1);
      return b.array();
   }
}
