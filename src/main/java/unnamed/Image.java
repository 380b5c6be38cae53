/*
 * Reads PNG images. canDecodeInput probes the signature and the IHDR header, then rewinds the
 * stream. initialize reads the signature and IHDR again and consumes chunks up to the first IDAT,
 * keeping PLTE as the palette and tRNS as the transparency table. It then wraps the IDAT data in
 * an inflating stream. While checking the header, validateHeader derives bytesPerPixel and chooses
 * a row decoder by bit depth. readRowInts and readRowBytes pull one row from that decoder and map
 * palette indices through the palette. All stream reads go through the shared dataInput, which
 * canDecodeInput sets. Interlaced images are rejected.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.InflaterInputStream;

/**
 * Reads PNG images.
 */
public class Image
  extends PngImageReader 
{

  protected Image() 
  {
  }

  private void readHeaderChunk() throws ParseFailure 
  {
    DataInputStream headerStream;
    
    // readChunk, an inherited method, returns the next chunk, and its payload holds the
    // four-letter type. IHDR must be the first chunk after the signature.
    CachedStream headerEntry = this.readChunk();
    String chunkName = headerEntry.payload.toString();
    if (chunkName == null || chunkName.compareTo("IHDR") != 0) {
      throw new ParseFailure("PNG IHDR chunk not found.");
    }
    
    headerStream = new DataInputStream(headerEntry.stream);
    // read the members from the stream..
    try {
      // IHDR layout is a 4-byte width, a 4-byte height, then five single bytes in exactly this
      // order. Reordering these reads would assign the wrong value to every field.
      this.width = headerStream.readInt();
      this.height = headerStream.readInt();
      this.bitDepth = headerStream.readByte();
      this.colorType = headerStream.readByte();
      this.compressionMethod = headerStream.readByte();
      this.filterMethod = headerStream.readByte();
      this.interlaceMethod = headerStream.readByte();
    } 
    catch (IOException ex) {
      Logger.getLogger(Image.class.getName()).log(Level.SEVERE, null, ex);
      throw new ParseFailure("PNG IHDR chunk could not be read.");
    }
    
    // A header that passes validateHeader also has bytesPerPixel and rowDecoder set, so it is
    // ready for row decoding.
    this.validateHeader();
    if (this.interlaceMethod != 0) {
      throw new ParseFailure(
        "PNG interlace method not supported: " + 
        String.valueOf((int)this.interlaceMethod));
    }
  }

  private boolean checkSignature() 
  {
    byte[] sig = new byte[8];
    boolean seenValidSig = false;
    
    try {
      if (this.dataInput != null) {
        // Returns false in each of these cases: fewer than 8 bytes (a truncated stream), any byte
        // that differs from PNG_SIGNATURE, an IOException (which is logged), or a null dataInput
        // (nothing is read).
        if (this.readSignature(sig) == 8) {
          // compare bytes
          if ((sig[0] == PNG_SIGNATURE[0]) && 
              (sig[1] == PNG_SIGNATURE[1]) &&
              (sig[2] == PNG_SIGNATURE[2]) && 
              (sig[3] == PNG_SIGNATURE[3]) && 
              (sig[4] == PNG_SIGNATURE[4]) && 
              (sig[5] == PNG_SIGNATURE[5]) && 
              (sig[6] == PNG_SIGNATURE[6]) && 
              (sig[7] == PNG_SIGNATURE[7])) {
            seenValidSig = true;
          }
          else {
            seenValidSig = false;
          }
        } 
        else {
          seenValidSig = false;
        }
      }
    
    } 
    catch (IOException ex) {
      Logger.getLogger(Image.class.getName()).log(Level.SEVERE, null, ex);
    }
    
    return seenValidSig;
  }

  private int readSignature(byte[] sig) throws IOException 
  {
    int n = 0;
    // read may return fewer bytes than requested, so the loop continues until the buffer is full
    // or the stream ends. A result below sig.length means the input was truncated.
    while (n < sig.length) {
      int r = this.dataInput.read(sig, n, sig.length - n);
      if (r < 0) {
        break;
      }
      n += r;
    }
    return n;
  }

  private int readChunkLength() 
  {
    // -1 is returned after logging when the read fails, so the caller sees it in place of a
    // length.
    int length = -1;
    try {
      length = this.dataInput.readInt();
    } 
    catch (IOException ex) {
      Logger.getLogger(Image.class.getName()).log(Level.SEVERE, null, ex);
    }
    return length;
  }

  private ByteText readChunkType() 
  {
    // four bytes long
    byte[] nidl = new byte[4];
    // readFully throws when fewer than four bytes remain. The exception is only logged, and the
    // partly filled array is still wrapped.
    try {
      this.dataInput.readFully(nidl);
    } 
    catch (IOException ex) {
      Logger.getLogger(Image.class.getName()).log(Level.SEVERE, null, ex);
    }
    return new ByteText(this, nidl);
  }

  private ByteBlockInputStream newChunkStream(int length) 
  {
    return new ByteBlockInputStream(this, length, this.dataInput);
  }

  private int readChunkCrc() 
  {
    // 0 is returned after logging when the read fails.
    int crc = 0;
    try {
      crc = this.dataInput.readInt();
    } 
    catch (IOException ex) {
      Logger.getLogger(Image.class.getName()).log(Level.SEVERE, null, ex);
    }
    return crc;
  }

  final void skip(byte bitDepth, int channels, int width) 
  {
  }

  @Override
  protected boolean canDecodeInput(java.io.InputStream stream) 
  {
    boolean seenValidHeader = false;
    try {
      // An existing DataInputStream is reused so that reads share its position; any other stream
      // is wrapped.
      if (stream instanceof DataInputStream) {
        this.dataInput = (DataInputStream)stream;
      } else {
        this.dataInput = new DataInputStream(stream);
      }
      // mark a good amount of bytes
      stream.mark(1024);
      // The mark set just above lets reset rewind up to 1024 bytes, which covers the signature and
      // the header chunk, so initialize can read them again.
      seenValidHeader = this.checkSignature();
      if (seenValidHeader) {
        try {
          this.readHeaderChunk();
          seenValidHeader = true;
        }
        catch (ParseFailure pf) {
          seenValidHeader = false;
          Logger.getLogger(Image.class.getName()).log(
            Level.WARNING, pf.getLocalizedMessage());
        }
      }
      
    }
    catch (Exception ex) {
      Logger.getLogger(Image.class.getName()).log(
        Level.SEVERE, null, ex);
      seenValidHeader = false;
    }
    // reset stream always
    try {
      // Reset runs whether or not probing succeeded, so later decoding starts from the mark. If
      // the stream cannot reset, the IOException is logged and the probe result still stands.
      stream.reset();
    }
    catch (IOException ex) {
      Logger.getLogger(Image.class.getName()).log(
        Level.SEVERE, null, ex);
    }
    
    return seenValidHeader;
  }

  @Override
  protected void initialize() throws ParseFailure 
  {
    CachedStream currentEntry;
    String entryName;

    // The signature is read again because canDecodeInput rewound the stream. If dataInput was
    // never set, checkSignature returns false and nothing is initialized.
    if (this.checkSignature()) {
      this.readHeaderChunk();

      currentEntry = this.readChunk();
      // read other chunks until the first idat chunk is encountered
      while (currentEntry != null && 
             currentEntry.payload.toString().compareTo("IDAT") != 0) {
        entryName = currentEntry.payload.toString();
        if (entryName.compareTo("PLTE") == 0) {
          // Each palette entry is three bytes, so the entry count is len/3; for example, a
          // 768-byte PLTE gives 256 entries.
          this.palette = new PackedIntTable(this, 
            currentEntry.len/3, currentEntry.stream);
        }
        else if (entryName.compareTo("tRNS") == 0) {
          // Once set, this flag makes applyPalette, readRowBytes and hasAlpha consult the
          // transparency table.
          this.hasTransparency = true;
          this.transparency = new ColorTable(this, this,
            currentEntry.len, this.colorType, currentEntry.stream);
        }
        currentEntry = this.readChunk();
      }
      // A null here means the chunks ran out before any IDAT. In that case no inflater is created.
      this.firstDataChunk = currentEntry;
      // we have the first IDAT
      if (this.firstDataChunk != null) 
      {
        // wrap the IDAT data in an inflating stream
        this.idatSource = new PngIdatStream(this, this);
        int size = ((this.bytesPerPixel * this.width) + 1) * this.height;
        
        // AppConfig.debugEnabled selects InflatingInputStream instead of the library
        // InflaterInputStream; both read from idatSource.
        if (AppConfig.debugEnabled)
        {
          this.inflaterStream = new InflatingInputStream(this.idatSource);
        }
        else
        {
          this.inflaterStream = new InflaterInputStream(this.idatSource);
        }
      }
    }
  }

  @Override
  protected void finalize() 
  {
    // Closes the inflater when the object is finalized, and ignores any failure to close.
    if (inflaterStream != null) {
      try {
        this.inflaterStream.close();
      }
      catch (java.io.IOException ex) {
      }
    }
  }

  /**
   * The buffer type for this image: 10 for grayscale, 0 otherwise
   */
  @Override
  public int getType() 
  {
    int type = 0;
    switch (this.colorType) {
      case 0:
        // Only color type 0 maps to 10; every other color type maps to 0.
        type = 10;
        break;
      default:
        type = 0;
        break;
    }
    return type;
  }

  /**
   * Whether this image contains alpha information
   */
  @Override
  public boolean hasAlpha() 
  {
    boolean hasAlpha = false;
    switch (this.colorType) {
      case 0:
      case 2:
      case 3:
        // Types 0, 2 and 3 have alpha only when a tRNS chunk was read. Types 4 and 6 always have
        // alpha, and any other type reports false.
        hasAlpha = this.hasTransparency;
        break;
      case 4:
      case 6:
        hasAlpha = true;
        break;
    }
    return hasAlpha;
  }

  /**
   * Apply the palette to the 8-bit values in line[]
   */
  private void applyPalette(int length, int[] line) 
  {
    int index = 0;
    int n = 0;
    int entry = 0;
    
    // Needs a PLTE chunk to have been read before IDAT; otherwise palette is null.
    int[] table = this.palette.getValues();
    if (this.hasTransparency) {
      for (index = 0; index < length; index++) {
        entry = line[index];
        // An index beyond the palette becomes 0. For example, with a 4-entry palette, index 7
        // gives 0 before any alpha is added.
        if (entry < table.length) {
          line[index] = table[entry];
        }
        else {
          // set to black if index is not in table
          line[index] = 0;
        }
        // Uses entry, the original index, because line[index] has already been overwritten with
        // the color. The tRNS value fills the top byte above the RGB bits.
        line[index] |= (this.transparency.getEntry(entry) & 0xFF) << 24;
      }
    }
    else {
      for (index = 0; index < length; index++) {
        entry = line[index];
        if (entry < table.length) {
          line[index] = table[entry];
        }
        else {
          // set to black if index is not in table
          line[index] = 0;
        }
      }
    }
  }

  private boolean isLegalColorType(byte bitDepth, byte colorType) throws ParseFailure 
  {
    // Allowed bit depths per color type: type 0 allows 1, 2, 4, 8 or 16; type 3 allows 1, 2, 4 or
    // 8; types 2, 4 and 6 allow 8 or 16. An unknown color type throws instead of returning false.
    boolean legal = true;
    switch (colorType) {
      case 0:
        switch (bitDepth) {
          case 16:
            legal = true;
            break;
          case 8:
          case 4:
          case 2:
          case 1:
            legal = true;
            break;
          default:
            legal = false;
            break;
        }
        break;
      case 3:
        switch (bitDepth) {
          case 8:
          case 4:
          case 2:
          case 1:
            legal = true;
            break;
          default:
            legal = false;
            break;
        }
        break;
      case 2:
      case 4:
      case 6:
        switch (bitDepth) {
          case 16:
          case 8:
            legal = true;
            break;
          default:
            legal = false;
            break;
        }
        break;
      default:
        throw new ParseFailure("Unrecognized PNG Color Type: " +
          String.valueOf(colorType));
    }
    return legal;
  }

  /**
   * Check that the header just read has correct values
   */
  private void validateHeader() throws ParseFailure 
  {
    // readInt is signed, so a width or height above 2^31-1 arrives negative and is rejected along
    // with zero.
    if (this.width <= 0) {
      throw new ParseFailure("Invalid image width: " + 
        String.valueOf(this.width));
    }
    else if (this.height <= 0) {
      throw new ParseFailure("Invalid image height: " + 
        String.valueOf(this.height));
    }
    // ok, general image geometry is positive
    // check the bit depth and color type
    if (!this.isLegalColorType(this.bitDepth, this.colorType)) {
      throw new ParseFailure(
        "Invalid PNG bit depth " + String.valueOf(this.bitDepth) +
        " for color type " + String.valueOf(this.colorType));
    }
    else if (this.filterMethod != 0) {
      throw new ParseFailure("Unrecognized PNG Filter Method: "
        + String.valueOf(this.filterMethod));
    }
    else {
      switch (this.interlaceMethod) {
        case 0:
          // non-interlaced scanlines
          switch (this.colorType) {
            case 0:
              // bytesPerPixel counts whole bytes per pixel and is at least 1 for sub-byte gray.
              // For example, gray at depth 4 gives 4/8 = 0, which is raised to 1, and type 6 at
              // depth 16 gives 4*2 = 8.
              this.bytesPerPixel = Math.max(1, this.bitDepth / 8);
              break;
            case 2:
              this.bytesPerPixel = 3 * (this.bitDepth / 8);
              break;
            case 3:
              this.bytesPerPixel = 1;
              break;
            case 4:
              this.bytesPerPixel = 2 * (this.bitDepth / 8);
              break;
            case 6:
              this.bytesPerPixel = 4 * (this.bitDepth / 8);
              break;
            default:
              break;
          }
          // The decoder depends only on bit depth: 16 uses PixelBufferReader, 8 uses
          // PredictorRowDecoder, and 1, 2 or 4 use BitPackingCodec.
          switch (this.bitDepth) {
            case 16:
              this.rowDecoder = new PixelBufferReader(this, this);
              break;
            case 8:
              this.rowDecoder = new PredictorRowDecoder(this, this);
              break;
            case 1:
            case 2:
            case 4:
              this.rowDecoder = new BitPackingCodec(this, this);
              break;
            default:
              throw new ParseFailure(
                "Unsupported PNG bit depth " 
                + String.valueOf(this.bitDepth));
          }
          break;
        // Adam7 is reported as unsupported, while any other nonzero method is reported as
        // unrecognized.
        case 1:
          // adam7
          throw new ParseFailure("Unsupported PNG Interlace Method: " +
            String.valueOf(this.interlaceMethod));
        default:
          throw new ParseFailure("Unrecognized PNG Interlace Method: " +
            String.valueOf(this.interlaceMethod));
      }
    }
  }

  /**
   * Reads pixel data into the decode buffer
   */
  @Override
  protected int[] readRowInts(int x, int y, int width, int[] scratch) 
  {
    int count = this.width * y + x;
    // readRow takes no position argument, so the requested row reaches the decoder only through
    // currentRow.
    this.currentRow = y;
    int[] decoded = null;
    this.rowDecoder.readRow();
    decoded = this.rowDecoder.convertPixels(scratch);
    if ((this.colorType == 3) && (this.bitDepth <= 8)) {
      // if there are fewer palette values than color indices,
      // the palette entries are assumed to be zero. In any case, the 
      // actual number of palette entries may be less than
      // the 2^bitdepth in the header. Thus, we can't assume the 
      // line[] we get back in a palette image is safe to operate on, so
      // zero all entries past and including the palette length.
      this.applyPalette(width, decoded);
    }
    return decoded;
  }

  @Override
  protected byte[] readRowBytes(int x, int y, int width, byte[] scratchLine) 
  {
    int count = this.width * y + x;
    // readRow takes no position argument, so the requested row reaches the decoder only through
    // currentRow.
    this.currentRow = y;
    byte[] decoded = null;
    this.rowDecoder.readRow();
    decoded = this.rowDecoder.convertRow(scratchLine);
    
    if ((this.colorType == 3) && (this.bitDepth <= 8)) {
      for (int i = 0; i < width; ++i) {
        // The & 0xFF reads the index as unsigned, so a byte of 200 indexes entry 200 rather than
        // -56.
        int index = decoded[i] & 0xFF;
        decoded[i] = (byte)(this.palette.get(index) & 0xFF);
        
        if (this.hasTransparency)
        {
          decoded[i] <<= 8;
          decoded[i] |= this.transparency.getEntry(index);
        }
      }
    }

    return decoded;
  }

  /**
   * Compared byte by byte against the first eight bytes of the stream in checkSignature.
   */
  final static byte[] PNG_SIGNATURE = new byte[] {
    (byte)137, // hi-bit set
    (byte)80, 
    (byte)78, 
    (byte)71, 
    (byte)13, 
    (byte)10, 
    (byte)26, 
    (byte)10 
  };
  //--------------------------------------------------------------------------
  /**
   * Scanline buffer; not used by this reader.
   */
  private int[] lineBuffer = null;
  /** 
   * the current row
   */
  int currentRow = 0;
  /**
   * Read from IHDR. validateHeader accepts the image only when filterMethod and interlaceMethod
   * are both 0.
   */
  private byte compressionMethod;
  private byte filterMethod;
  private byte interlaceMethod;
  /** whether a tRNS chunk was read */
  private boolean hasTransparency = false;
  /** the palette, from the PLTE chunk */
  private PackedIntTable palette = null;
  /** the transparency chunk, if it exists */
  private ColorTable transparency = null;
  /** supplies IDAT streams to the inflater */
  private PngIdatStream idatSource = null;
  /** 
   * a PixelBufferReader, PredictorRowDecoder or BitPackingCodec depending
   * on the bit depth
   */
  private PngScanlineDecoder rowDecoder = null;
  //--------------------------------------------------------------------------
  // width, height and bitDepth are inherited from ImageReaderBase
  private int chunkIndex = -1;
  private int chunkCount = 0;
}
