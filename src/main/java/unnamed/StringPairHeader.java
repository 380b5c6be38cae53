/*
 * Writes two optional strings as a binary block. The block holds a fixed four-byte signature, then
 * a little-endian total size and two offsets, then each present string in UTF-16LE with a two-byte
 * zero terminator, then zero padding to a four-byte boundary. The setters encode the strings when
 * called, so write only serialises the stored bytes.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public class StringPairHeader {
  /**
   * The 16-byte base size in write covers these four bytes plus the three four-byte fields.
   */
  private final byte[] signature = new byte[] { 0, 0, 1, 0 };
  private byte[] totalSize = new byte[4];
  private byte[] firstOffset = new byte[4];
  private byte[] secondOffset = new byte[4];
  /**
   * Three bytes suffice, since a terminator needs two and the alignment pad at most three.
   */
  private final byte[] padding = new byte[3];
  private byte[] firstBytes;
  private byte[] secondBytes;
  
  public StringPairHeader() {
    super();
  }
  
  public StringPairHeader(String firstBytes, String secondBytes) {
    this();
    this.setFirst(firstBytes);
    this.setSecond(secondBytes);
  }
  
  public final void setFirst(String firstBytes) {
    if(firstBytes != null) {
      try {
        this.firstBytes = firstBytes.getBytes("UTF-16LE");
      }
      catch(UnsupportedEncodingException e) {
        // On failure the exception is logged and the previously stored bytes are kept.
        Logger2.logException(e);
      };
    }else {
      this.firstBytes = null;
    };
  }
  
  public final void setSecond(String secondBytes) {
    if(secondBytes != null) {
      try {
        this.secondBytes = secondBytes.getBytes("UTF-16LE");
      }
      catch(UnsupportedEncodingException e) {
        Logger2.logException(e);
      };
    }else {
      this.secondBytes = null;
    };
  }
  
  public final void write(OutputStream cardinality) throws IOException {
    cardinality.write(this.signature);
    // Offsets count from the start of the signature, so a present first string always starts at
    // 16.
    int headerSize = 16;
    int padOffset = 0;
    if(this.firstBytes != null) {
      LittleEndianCodec.writeInt(headerSize, this.firstOffset);
      headerSize += this.firstBytes.length + 2;
    }else {
      // An absent string writes a zero offset, and no bytes or terminator follow for it.
      Arrays.fill(this.firstOffset, ((byte)(0)));
    };
    if(this.secondBytes != null) {
      LittleEndianCodec.writeInt(headerSize, this.secondOffset);
      headerSize += this.secondBytes.length + 2;
    }else {
      Arrays.fill(this.secondOffset, ((byte)(0)));
    };
    // pad the total size up to a multiple of four bytes
    padOffset = headerSize % 4;
    if(padOffset > 0) {
      padOffset = 4 - padOffset;
    };
    headerSize += padOffset;
    LittleEndianCodec.writeInt(headerSize, this.totalSize);
    cardinality.write(this.totalSize);
    cardinality.write(this.firstOffset);
    cardinality.write(this.secondOffset);
    // Both the terminators and the trailing pad are written from this zeroed array.
    Arrays.fill(this.padding, ((byte)(0)));
    if(this.firstBytes != null) {
      cardinality.write(this.firstBytes);
      cardinality.write(this.padding, 0, 2);
    };
    if(this.secondBytes != null) {
      cardinality.write(this.secondBytes);
      cardinality.write(this.padding, 0, 2);
    };
    if(padOffset > 0) {
      cardinality.write(this.padding, 0, padOffset);
    };
  }
}
