/*
 * Holds a fixed-layout device-mode record of print settings plus trailing driver-specific bytes,
 * and converts it to and from a byte stream. readFrom and writeTo walk the same field order,
 * skipping or zero-filling reserved slots; the extra-data length comes from the stream on read and
 * from the array on write. Setters store a value and set its bit in fields; those taking codes
 * accept only listed values and log and ignore the rest. equals compares every stored setting,
 * both names and the extra bytes, while hashCode mixes the same settings but not the extra bytes.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

public class DeviceModeInfo {
   /**
    * Shared zero-length default so extra data is not null after construction; readFrom replaces it
    * with a fresh array.
    */
   private static final byte[] EMPTY_BYTES = new byte[0];
   private int dithering;
   private int driverExtra;
   private String formName = "";
   private short duplex;
   private int panningWidth;
   private short paperWidth;
   private short collate;
   private int panningHeight;
   private short paperLength;
   private int mediaType;
   private short paperSize;
   private int fields;
   private short copies;
   private String deviceName = "";
   private short color;
   private short scaleFactor;
   private short paperSource;
   /**
    * Default spec version, kept unless readFrom overwrites it.
    */
   private int specVersion = 1025;
   private short yResolution;
   private short ttOption;
   private int driverVersion;
   private byte[] extraData;
   private short printQualityValue;
   private short orientation;
   /**
    * Size of the fixed part, 220 unless readFrom loads another value; getTotalSize uses the
    * constant 220, not this field.
    */
   private int size;

   public DeviceModeInfo() {
      this.extraData = EMPTY_BYTES;
      this.size = 220;
   }

   public DeviceModeInfo(byte[] bytes, int offset) throws IOException {
      this.extraData = EMPTY_BYTES;
      this.size = 220;
      // Reads from offset to the end of the array.
      ByteArrayInputStream stm = new ByteArrayInputStream(bytes, offset, bytes.length - offset);

      try {
         this.readFrom(stm);
      } finally {
         stm.close();
      }
   }

   /**
    * Null-safe equality: two nulls match, a null and a non-null never do.
    */
   private static boolean stringsEqual(String a, String b) {
      boolean v;
      if(a != null) {
         if(b != null) {
            v = a.equals(b);
         } else {
            v = false;
         }
      } else {
         v = b == null;
      }

      return v;
   }

   /**
    * Compares the numeric settings only; equals adds the two names and the extra bytes.
    */
   private boolean sameSettings(DeviceModeInfo b) {
      return b.specVersion == this.specVersion && b.driverVersion == this.driverVersion && b.size == this.size && b.fields == this.fields && b.orientation == this.orientation && b.paperSize == this.paperSize && b.paperLength == this.paperLength && b.paperWidth == this.paperWidth && b.scaleFactor == this.scaleFactor && b.copies == this.copies && b.paperSource == this.paperSource && b.printQualityValue == this.printQualityValue && b.color == this.color && b.duplex == this.duplex && b.yResolution == this.yResolution && b.ttOption == this.ttOption && b.collate == this.collate && b.panningWidth == this.panningWidth && b.dithering == this.dithering && b.driverExtra == this.driverExtra && b.mediaType == this.mediaType && b.panningHeight == this.panningHeight;
   }

   public int getSpecVersion() {
      return this.specVersion;
   }

   public final void setCollate(boolean value) {
      // Marks collate as set; true stores 1 and false stores 0.
      this.fields |= 32768;
      this.collate = (short)(value?1:0);
   }

   public long getTotalSize() {
      // Fixed part counted as 220 bytes; e.g. 36 extra bytes give 256.
      return (long)(220 + this.getExtraLength());
   }

   public final void setOrientation(boolean value) {
      // true stores 1 and false stores 2, under bit 1 of fields.
      this.fields |= 1;
      this.orientation = (short)(value?1:2);
   }

   public void writeTo(OutputStream stm) throws IOException {
      EndianDataWriter wtr = new EndianDataWriter(stm);
      // Field order must match readFrom exactly, or records written here will not read back.
      wtr.writeFixedString(this.deviceName, 32);
      wtr.writeShort(this.specVersion);
      wtr.writeShort(this.driverVersion);
      wtr.writeShort(this.size);
      // Derived from the array, so the length field always matches the bytes appended at the end.
      wtr.writeShort(this.getExtraLength());
      wtr.writeInt(this.fields);
      wtr.writeShort(this.orientation);
      wtr.writeShort(this.paperSize);
      wtr.writeShort(this.paperLength);
      wtr.writeShort(this.paperWidth);
      wtr.writeShort(this.scaleFactor);
      wtr.writeShort(this.copies);
      wtr.writeShort(this.paperSource);
      wtr.writeShort(this.printQualityValue);
      wtr.writeShort(this.color);
      wtr.writeShort(this.duplex);
      wtr.writeShort(this.yResolution);
      wtr.writeShort(this.ttOption);
      wtr.writeShort(this.collate);
      wtr.writeFixedString(this.formName, 32);
      // Zero-filled slots keep the fixed layout; readFrom reads and discards the same slots.
      wtr.writeShort(0);
      wtr.writeInt(0);
      wtr.writeInt(0);
      wtr.writeInt(0);
      wtr.writeInt(this.panningWidth);
      wtr.writeInt(0);
      wtr.writeInt(this.dithering);
      wtr.writeInt(this.driverExtra);
      wtr.writeInt(this.mediaType);
      wtr.writeInt(this.panningHeight);
      wtr.writeInt(0);
      wtr.writeInt(0);
      wtr.writeInt(0);
      wtr.writeInt(0);
      if(this.extraData != null) {
         wtr.write(this.extraData);
      }

   }

   public final void setColor(boolean value) {
      // true stores 2 and false stores 1, the opposite pairing from setCollate.
      this.fields |= 2048;
      this.color = (short)(value?2:1);
   }

   public int getFields() {
      return this.fields;
   }

   public boolean equals(Object b) {
      boolean v = false;
      // Subclass instances also pass this check and compare equal when their fields match.
      if(b != null && b instanceof DeviceModeInfo) {
         DeviceModeInfo bi = (DeviceModeInfo)b;
         if(this.sameSettings(bi) && stringsEqual(bi.deviceName, this.deviceName) && stringsEqual(bi.formName, this.formName)) {
            // Arrays.equals treats two null arrays as equal and otherwise compares contents
            // element by element.
            v = Arrays.equals(this.extraData, bi.extraData);
         }
      }

      return v;
   }

   public short getCollate() {
      return this.collate;
   }

   public final void setDuplex(short value) {
      // Only codes 1 to 3 are accepted; any other value leaves both duplex and fields unchanged.
      switch(value) {
      case 1:
      case 2:
      case 3:
         this.fields |= 4096;
         this.duplex = value;
         break;
      default:
         Logger2.logInfo("Invalid dmDuplex value - ignoring");
      }

   }

   public short getPaperLength() {
      return this.paperLength;
   }

   public String getDeviceName() {
      return this.deviceName;
   }

   public int getSize() {
      return this.size;
   }

   public final void setMediaType(short value) {
      // Only codes 1 to 3 are accepted; the short is widened into the int field.
      switch(value) {
      case 1:
      case 2:
      case 3:
         this.fields |= 33554432;
         this.mediaType = value;
         break;
      default:
         Logger2.logInfo("Invalid DMMediaType value - ignoring");
      }

   }

   public short getPaperWidth() {
      return this.paperWidth;
   }

   public final int hashCode() {
      // A null name contributes 0, consistent with stringsEqual treating nulls as equal.
      int hash = this.deviceName != null?this.deviceName.hashCode():0;
      hash ^= this.specVersion;
      hash ^= this.driverVersion;
      hash ^= this.size;
      hash ^= this.fields;
      // Pairs of shorts are packed into one int; a negative low short sign-extends and sets the
      // high 16 bits too, e.g. orientation -1 with paperSize 2 gives -1.
      hash ^= this.orientation | this.paperSize << 16;
      hash ^= this.paperLength | this.paperWidth << 16;
      hash ^= this.scaleFactor | this.copies << 16;
      hash ^= this.paperSource | this.printQualityValue << 16;
      hash ^= this.color | this.duplex << 16;
      hash ^= this.yResolution | this.ttOption << 16;
      hash ^= this.collate;
      hash ^= this.formName != null?this.formName.hashCode():0;
      hash ^= this.panningWidth;
      hash ^= this.dithering << 2;
      hash ^= this.driverExtra << 5;
      hash ^= this.mediaType << 8;
      hash ^= this.panningHeight << 10;
      return hash;
   }

   public final void setPaperSource(short value) {
      // Accepts 1 to 11, 14 and 15; 12, 13 and everything else are logged and ignored.
      switch(value) {
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
      case 10:
      case 11:
      case 14:
      case 15:
         this.fields |= 512;
         this.paperSource = value;
         break;
      default:
         Logger2.logInfo("Invalid DMPaperSource value - ignoring");
      }

   }

   /**
    * Returns the scale factor, the field written after the paper width.
    */
   public short getScale() {
      return this.scaleFactor;
   }

   public short getOrientation() {
      return this.orientation;
   }

   public short getCopiesValue() {
      return this.copies;
   }

   public short getDuplex() {
      return this.duplex;
   }

   public short getColor() {
      return this.color;
   }

   public short getYResolution() {
      return this.yResolution;
   }

   public short getPaperSize() {
      return this.paperSize;
   }

   public short getPaperSourceValue() {
      return this.paperSource;
   }

   public int getMediaType() {
      return this.mediaType;
   }

   public int getDriverExtra() {
      return this.driverExtra;
   }

   public final void setPaperDimensions(int width, int length) {
      // 12 sets bits 4 and 8 together and -3 is ~2, clearing bit 2; e.g. fields 0x2 becomes 0xC.
      this.fields |= 12;
      this.fields &= -3;
      // Cast to short, so values above 32767 wrap to negative.
      this.paperWidth = (short)width;
      this.paperLength = (short)length;
   }

   public int getDithering() {
      return this.dithering;
   }

   public int getPanningWidth() {
      return this.panningWidth;
   }

   public final void setCopies(int value) {
      this.fields |= 256;
      // Cast to short with no range check; e.g. 70000 stores 4464.
      this.copies = (short)value;
   }

   public final void setPrintQuality(int value) {
      // Codes -4 to -1 and any positive value are accepted; 0 and anything below -4 are logged and
      // ignored.
      switch(value) {
      case -4:
      case -3:
      case -2:
      case -1:
         this.fields |= 1024;
         this.printQualityValue = (short)value;
         break;
      default:
         if(value > 0) {
            this.fields |= 1024;
            this.printQualityValue = (short)value;
         } else {
            Logger2.logInfo("Invalid DMPrintQuality value - ignoring");
         }
      }

   }

   public short getPrintQualityValue() {
      return this.printQualityValue;
   }

   public short getTtOption() {
      return this.ttOption;
   }

   public void readFrom(InputStream stm) throws IOException {
      // Same order writeTo writes; the unsigned 16-bit header values go into ints and the settings
      // into signed shorts.
      DataReader rdr = new DataReader(stm);
      this.deviceName = rdr.readFixedString(32);
      this.specVersion = rdr.readUInt16();
      this.driverVersion = rdr.readUInt16();
      this.size = rdr.readUInt16();
      // The fourth header value sizes the extra array; its bytes are read only at the end, after
      // the fixed part.
      this.extraData = new byte[rdr.readUInt16()];
      this.fields = rdr.readInt();
      this.orientation = rdr.readShort();
      this.paperSize = rdr.readShort();
      this.paperLength = rdr.readShort();
      this.paperWidth = rdr.readShort();
      this.scaleFactor = rdr.readShort();
      this.copies = rdr.readShort();
      this.paperSource = rdr.readShort();
      this.printQualityValue = rdr.readShort();
      this.color = rdr.readShort();
      this.duplex = rdr.readShort();
      this.yResolution = rdr.readShort();
      this.ttOption = rdr.readShort();
      this.collate = rdr.readShort();
      this.formName = rdr.readFixedString(32);
      // Reserved slots are consumed to keep the position aligned with the layout; their values are
      // discarded.
      rdr.readShort();
      rdr.readInt();
      rdr.readInt();
      rdr.readInt();
      this.panningWidth = rdr.readInt();
      rdr.readInt();
      this.dithering = rdr.readInt();
      this.driverExtra = rdr.readInt();
      this.mediaType = rdr.readInt();
      this.panningHeight = rdr.readInt();
      rdr.readInt();
      rdr.readInt();
      rdr.readInt();
      rdr.readInt();
      // Reads the trailing driver bytes into the array sized from the header.
      rdr.read(this.extraData);
   }

   public int getPanningHeight() {
      return this.panningHeight;
   }

   public String getFormName() {
      return this.formName;
   }

   public int getDriverVersion() {
      return this.driverVersion;
   }

   public byte[] getExtraData() {
      // Returns the internal array itself, so changes by the caller alter this record.
      return this.extraData;
   }

   public int getExtraLength() {
      // null counts as 0, so writeTo's length field and getTotalSize stay defined.
      return this.extraData != null?this.extraData.length:0;
   }
}
