/*
 * Converts a PDF image stream into rows for a top-down BMP bitmap, either packed 1-bit for bilevel
 * images or 24-bit blue-green-red. The constructor reads the colour space and any colour key, then
 * probes ImageCodec on the raw stream. If a codec matches, the raw stream is kept; otherwise
 * setupPixelData builds a bit reader over the samples, and a RowStream over this decoder is
 * drained into memory, replacing imageSource. decodePixels converts one source row per call,
 * sharing pixelStream across calls and skipping rowPadding bits at each row's end, so rows must be
 * requested in order. createBmpHeader writes a header sized to match the layout.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public class ImageDecoder extends BaseElement2
{
  /**
   * Grey lookup for 1-bit samples in the colour path, indexed by sample value: 0 is opaque black,
   * 1 opaque white.
   */
  private static final int[] PALETTE_1BIT = {
    0xFF000000,
    0xFFFFFFFF
  };

  /**
   * 2-bit grey samples map to four evenly spaced opaque greys, e.g. sample 2 gives 0xAA in each
   * channel.
   */
  private static final int[] PALETTE_2BIT = {
    0xFF000000,
    0xFF555555,
    0xFFAAAAAA,
    0xFFFFFFFF
  };

  /**
   * 4-bit grey samples rise by 0x11 per level, so sample 7 gives 0x77 in each channel.
   */
  private static final int[] PALETTE_4BIT = {
    0xFF000000,
    0xFF111111,
    0xFF222222,
    0xFF333333,
    0xFF444444,
    0xFF555555,
    0xFF666666,
    0xFF777777,
    0xFF888888,
    0xFF999999,
    0xFFAAAAAA,
    0xFFBBBBBB,
    0xFFCCCCCC,
    0xFFDDDDDD,
    0xFFEEEEEE,
    0xFFFFFFFF
  };

  /**
   * Colours of the key mask's index range; stays null unless setupColourKey finds a valid range in
   * an indexed space.
   */
  private RgbColor2[] transparentColours;
  /**
   * Whole filtered stream held in memory when the image has a filter; when null, pixelStream reads
   * the source directly.
   */
  private byte[] rawData;
  /**
   * First decode-array value; bilevel samples equal to it become 0 bits and all others 1. Stays 0
   * without a decode array.
   */
  private int transparentIndex;
  /**
   * Decode array as floats; only entries 0 and 1 are compared, to detect inversion.
   */
  private float[] decodeRange;
  /**
   * Bits skipped after each row so that the next row starts on a byte boundary.
   */
  private int rowPadding;
  /**
   * Bit reader shared by successive decodePixels calls; when null, decodePixels writes nothing.
   */
  private BitStream pixelStream;
  private ImageLayout imageInfo;
  /**
   * Set to null in the constructor and only returned by getParent.
   */
  private ImageDecoder parent;
  /**
   * After conversion without a codec, this is replaced by an in-memory copy of the converted rows.
   */
  DataStream imageSource;
  private PdfStream params;
  private RgbColor2 background;
  private boolean bilevel;
  private ColorSpace2 colourSpace;
  // The stream's rows start on a byte boundary, as PDF lays out image samples: not packed, and no
  // extra columns.
  private boolean packed;
  private int extraColumns;

  /////////////////// ctor ///////////////////

  public ImageDecoder(int pWidthInPixels, int pHeightInPixels, int pComponentCount, boolean pIsBilevel, RgbColor2 pDefaultColor, PdfStream pImage)
  {
    this.imageInfo = null;
    this.parent = null;
    this.imageSource = null;

    int componentCount;
    int bitDepth;

    if (pIsBilevel)
    {
      componentCount = 1;
      bitDepth = 1;
    }
    else
    {
      componentCount = 3;
      bitDepth = 8;
    }

    // Output row bytes rounded up to a multiple of 4; e.g. width 10 in colour is 240 bits, so 30
    // bytes, then 33 & ~3 = 32; bilevel width 10 is 2 bytes, then 5 & ~3 = 4.
    int cacheBufferDepth = (pWidthInPixels * componentCount * bitDepth + 7) / 8 + 3 & ~0x3;
    this.imageInfo = new ImageLayout(pWidthInPixels, pHeightInPixels, cacheBufferDepth, bitDepth, componentCount, pComponentCount);
    this.params = pImage;
    this.background = pDefaultColor;
    this.bilevel = pIsBilevel;

    // Must be set before setupColourKey and setupPixelData, which both read it.
    this.colourSpace = pImage.getColorSpace();

    setupColourKey();

    if (cacheBufferDepth * pHeightInPixels > 4096)
    {
      this.imageSource = pImage.getStream(false);
    }
    else
    {
      this.imageSource = pImage.getStream(false);
    }

    if (imageSource != null)
    {
      // When a codec recognises the stream, the raw bytes are kept for it, the probe decoder is
      // closed and no pixel conversion runs.
      ImageCodec decoder = openDecoder();
      if (decoder == null)
      {
        // Builds the pixelStream that decodePixels reads.
        setupPixelData();
        try
        {
          RowStream tempImageBuffer = new RowStream(this, imageInfo, this);
          if (tempImageBuffer != null)
          {
            DataStream inner = this.imageSource;
            ByteArrayOutputStream bmp = new ByteArrayOutputStream();
            // Drains every converted byte into memory; the original source must stay open until
            // this finishes, because pixelStream may read from it.
            for (int b; (b = tempImageBuffer.read()) != -1; ) bmp.write(b);
            DataStream outer = new ResettableByteStream(bmp.toByteArray());
            this.imageSource = outer;
            if (outer != null)
            {
              Disposer.register(this.imageSource);
            }
            // The original is closed only after its data has been copied; closing it earlier would
            // cut off pixelStream.
            closeSource(inner);
            tempImageBuffer.close();
          }
        }
        catch(Exception e)
        {
          // A failure before the swap leaves imageSource as the original stream; the constructor
          // still returns.
          Logger2.logException(e);
        }
      }
      else
      {
        decoder.close();
      }
    }
  }

  private void setupColourKey()
  {
    // The mask holds min/max pairs per component: entries 2i and 2i+1 belong to component i.
    Vector colourKeyMask = params.getColourKeyMask();

    if (colourKeyMask != null)
    {
      int componentCount = this.colourSpace.getNumComponents();

      int[] startCode = new int[componentCount];
      int[] endCode = new int[componentCount];

      for (int componentIndex = 0; componentIndex < componentCount; componentIndex++)
      {
        // Missing entries leave a bound at 0; e.g. a one-entry mask gives an end of 0.
        if (componentIndex * 2 < colourKeyMask.size())
        {
          startCode[componentIndex] = ((Number)colourKeyMask.get(componentIndex * 2)).intValue();
        }
        if (componentIndex * 2 + 1 < colourKeyMask.size())
        {
          endCode[componentIndex] = ((Number)colourKeyMask.get(componentIndex * 2 + 1)).intValue();
        }
      }

      if ((this.colourSpace instanceof IndexedColorSpace)) {
        RgbColor[] colourMap = ((IndexedColorSpace)colourSpace).getLookup();
        // Only single-component index masks are applied; e.g. [3 5] marks lookup entries 3, 4 and
        // 5, giving three colours.
        if ((colourMap != null) && (startCode.length == 1) && (endCode.length == 1))
        {
          int start = startCode[0];
          int end = endCode[0];

          // A negative, reversed or out-of-range pair leaves transparentColours null.
          if ((start >= 0) && (end >= start) && (end < colourMap.length)) {
            this.transparentColours = new RgbColor2[end - start + 1];
            for (int colourValue = start; colourValue <= end; colourValue++) {
              int colour = colourMap[colourValue].getRGB();
              this.transparentColours[(colourValue - start)] = new RgbColor2(colour);
            }
          }
        }
      } else {
        Logger2.logWarning("Colour key masking is only available in indexed space at present");
      }
    }
  }

  private void setupPixelData()
  {
    // A bilevel image with no stated depth is read as 1 bit per sample.
    if ((this.bilevel) && (this.imageInfo.bitsPerComponent == 0))
    {
      this.imageInfo.bitsPerComponent = 1;
    }

    if ((this.colourSpace instanceof IndexedColorSpace)) {
      ((IndexedColorSpace)this.colourSpace).setBitsPerIndex(this.imageInfo.bitsPerComponent);
    }

    Vector tInts = this.params.getDecodeArray();

    int componentCount = this.colourSpace.getNumComponents();
    if (tInts != null)
    {
      // E.g. decode [1 0] sets transparentIndex to 1 and decodeRange to {1.0, 0.0}, which inverts
      // the samples.
      this.transparentIndex = ((Number)tInts.elementAt(0)).intValue();
      this.decodeRange = new float[tInts.size()];
      for (int outer = 0; outer < this.decodeRange.length; outer++)
      {
        this.decodeRange[outer] = ((Number)tInts.elementAt(outer)).floatValue();
      }
    }

    // For filtered data the whole decoded stream is loaded into rawData; getInputStream is
    // non-null exactly when a source exists.
    if (this.params.hasFilter())
    {
      InputStream input = getInputStream();
      if (input != null) {
        this.rawData = this.params.getBytes();
      }
    }

    int rowBits = this.imageInfo.width * componentCount * this.imageInfo.bitsPerComponent;
    // Bits needed to reach the next byte; e.g. width 10, one component, 1 bit gives 16 − 10 = 6.
    this.rowPadding = ((rowBits + 7 & 0xFFFFFFF8) - rowBits);

    if (this.extraColumns > 0)
    {
      // With extra columns, the padding covers the bits of those columns instead.
      this.rowPadding = ((this.imageInfo.width + this.extraColumns) * componentCount * this.imageInfo.bitsPerComponent - rowBits);
    }

    this.pixelStream = null;
    if (this.rawData != null)
    {
      this.pixelStream = new BitStream(new ByteArrayInputStream(this.rawData));
    }
    else
    {
      InputStream input = getInputStream();
      if (input != null)
      {
        this.pixelStream = new BitStream(input);
      }
    }
  }

  /**
   * Writes the low 32 bits little-endian, e.g. 40 becomes 28 00 00 00; a negative value keeps its
   * two's-complement bytes, e.g. −10 becomes F6 FF FF FF.
   */
  private static final void writeLeInt(byte[] pBFileHeader, int pOffset, long pValue)
  {
    pBFileHeader[(pOffset + 3)] = ((byte)(int)(pValue >> 24 & 0xFF));
    pBFileHeader[(pOffset + 2)] = ((byte)(int)(pValue >> 16 & 0xFF));
    pBFileHeader[(pOffset + 1)] = ((byte)(int)(pValue >> 8 & 0xFF));
    pBFileHeader[(pOffset + 0)] = ((byte)(int)(pValue >> 0 & 0xFF));
  }

  /**
   * Fills the 14-byte file header: "BM" signature, total file size, two zero reserved shorts, and
   * a pixel-data offset equal to the header length.
   */
  private static void writeInfoHeader(byte[] pBFileHeader, ImageLayout pInfo)
  {
    pBFileHeader[0] = 66;
    pBFileHeader[1] = 77;

    // E.g. a 1-bit image with 4 bytes per row and 10 rows: 40 + 62 = 102 bytes.
    long fileSize = pInfo.bytesPerRow * pInfo.height + pBFileHeader.length;
    writeLeInt(pBFileHeader, 2, fileSize);

    writeLeShort(pBFileHeader, 6, 0L);

    writeLeShort(pBFileHeader, 8, 0L);

    writeLeInt(pBFileHeader, 10, pBFileHeader.length);
  }

  // Top-down BMP header; 1-bit output gets room for a two-entry palette.
  final static byte[] createBmpHeader(ImageLayout pInfo) {
    // 54 = 14-byte file header plus 40-byte info header.
    int headerSize = 54;
    if (pInfo.outputBitsPerComponent == 1)
    {
      headerSize += 8;
    }

    byte[] h = new byte[headerSize];
    writeInfoHeader(h, pInfo);
    // The two writers fill disjoint offsets, so their order does not matter.
    writeFileHeader(h, pInfo);
    return h;
  }

  /**
   * Low 16 bits, low byte first.
   */
  private static final void writeLeShort(byte[] pBFileHeader, int pOffset, long pValue)
  {
    pBFileHeader[(pOffset + 1)] = ((byte)(int)(pValue >> 8 & 0xFF));
    pBFileHeader[(pOffset + 0)] = ((byte)(int)(pValue >> 0 & 0xFF));
  }

  /**
   * Fills the 40-byte info header at offset 14: its size, the width, the negated height so that
   * rows run top to bottom, one plane, and bits per pixel; compression and the remaining fields
   * stay zero.
   */
  private static final void writeFileHeader(byte[] pBFileHeader, ImageLayout pInfo)
  {
    writeLeInt(pBFileHeader, 14, 40L);

    writeLeInt(pBFileHeader, 18, pInfo.width);

    writeLeInt(pBFileHeader, 22, -pInfo.height);

    writeLeShort(pBFileHeader, 26, 1L);

    // E.g. 8 × 3 = 24 bits per pixel when outputBitsPerComponent is 8 and componentCount 3.
    writeLeShort(pBFileHeader, 28, pInfo.outputBitsPerComponent * pInfo.componentCount);

    if (pInfo.outputBitsPerComponent == 1)
    {
      // Second palette entry is white (bytes FF FF FF 00); the first, at offset 54, stays zero, so
      // it is black.
      writeLeInt(pBFileHeader, 58, 16777215L);
    }
  }

  /**
   * Each call makes a new 1024-byte BufferedSourceStream wrapper; returns null when there is no
   * source.
   */
  private InputStream getInputStream()
  {
    InputStream result = null;
    if (this.imageSource != null) {
      result = new BufferedSourceStream(imageSource, 1024);
    }
    return result;
  }

  /**
   * Accepts null; close failures are logged, not thrown.
   */
  private void closeSource(DataStream pSource)
  {
    if (pSource != null)
    {
      try
      {
        pSource.close();
      }
      catch(IOException e)
      {
        Logger2.logException(e);
      }
    }
  }

  /**
   * Decodes one row of pWidth pixels from pixelStream into pRGBData: packed 1-bit, most
   * significant bit first, when bilevel, else three bytes per pixel. Each call continues where the
   * last left off; the change-detection caches are local and restart on every row.
   */
  final void decodePixels(byte[] pRGBData, int pWidth)
  {
    if (this.pixelStream != null)
    {
      BitStream reader = this.pixelStream;
      int componentCount = this.colourSpace.getNumComponents();

      boolean rgbColourSpace = this.colourSpace instanceof RgbColorSpace;
      boolean greyColourSpace = this.colourSpace instanceof GrayColorSpace;

      // Largest sample value, e.g. 15 for 4 bits; used for inversion and for normalising.
      int maxValue = (1 << this.imageInfo.bitsPerComponent) - 1;

      int[] colourData = new int[componentCount];
      float[] colour = new float[componentCount];

      // colourDataN keeps the previous pixel's raw samples for change detection.
      int[] colourDataN = new int[componentCount];
      int[] colourDataO = new int[componentCount];
      try
      {
        int last = 0;
        // Output starts as white; with a component count other than 1, 3 or 4, no bits are read
        // and every pixel stays white.
        int red = 255;
        int green = 255;

        int blue = 255;

        if (this.bilevel)
        {
          int cp = -1;

          int bitIndex = 8;
          for (int colOffset = 0; colOffset < pWidth; colOffset++)
          {
            int bit = reader.readBits(this.imageInfo.bitsPerComponent);
            // E.g. with decode [1 0], a sample of 1 is stored as bit 0 and a sample of 0 as bit 1.
            bit = bit == this.transparentIndex ? 0 : 1;

            // Starts a new output byte every 8 pixels and clears it before OR-ing bits in; e.g.
            // pixel 9 sets mask 0x40 of byte 1.
            if (colOffset % 8 == 0)
            {
              cp++;
              bitIndex = 8;
              pRGBData[cp] = 0;
            }

            bitIndex--;
            pRGBData[cp] = ((byte)(bit << bitIndex & 0xFF | pRGBData[cp]));
          }
        }
        else
        {
          int pixel = 0;
          for (boolean doneFirst = false; pixel < pWidth;)
          {
            if (componentCount == 1)
            {
              int value = reader.readBits(this.imageInfo.bitsPerComponent);

              // A decode array whose first value is greater than its second inverts
              // single-component samples. Each sample becomes maxValue minus the sample.
              if ((this.decodeRange != null) && (this.decodeRange[0] > this.decodeRange[1]))
              {
                value = maxValue - value;
              }

              if (greyColourSpace)
              {
                // Recomputes only when the sample changes; otherwise the previous red, green and
                // blue carry over.
                if ((!doneFirst) || (value != last))
                {
                  int rgb;
                  if (this.imageInfo.bitsPerComponent == 1)
                  {
                    rgb = PALETTE_1BIT[value];
                  }
                  else
                  {
                    if (this.imageInfo.bitsPerComponent == 2)
                    {
                      rgb = PALETTE_2BIT[value];
                    }
                    else
                    {
                      if (this.imageInfo.bitsPerComponent == 4)
                      {
                        rgb = PALETTE_4BIT[value];
                      }
                      else
                      {
                        if (this.imageInfo.bitsPerComponent == 8)
                        {
                          // 8-bit grey is copied into every byte; only the low byte is used below.
                          rgb = value << 24 | value << 16 | value << 8 | value;
                        }
                        else
                        {
                          if (this.imageInfo.bitsPerComponent == 16)
                          {
                            // 16-bit grey keeps only its high byte, e.g. 0xABCD gives 0xAB.
                            int high = value >> 8;
                            rgb = high << 24 | high << 16 | high << 8 | high;
                          }
                          else
                          {
                            // Any other depth gives black.
                            rgb = 0;
                          }
                        }
                      }
                    }
                  }
                  red = rgb & 0xFF;
                  green = rgb & 0xFF;
                  blue = rgb & 0xFF;
                }
                else
                {
                  value = last;
                }
              }
              else
              {
                colourData[0] = value;
                if ((!doneFirst) || (colourData[0] != colourDataO[0]))
                {
                  // Other single-component spaces, such as indexed ones, convert through the
                  // colour space, cached on the last raw sample.
                  this.colourSpace.normalize(colourData, colour, maxValue);

                  RgbColor2 rgb = new RgbColor2(this.colourSpace.toColor(colour).getRGB());
                  colourDataO[0] = colourData[0];
                  red = rgb.getRed();
                  green = rgb.getGreen();
                  blue = rgb.getBlue();
                  value = last;
                }
                else
                {
                  value = last;
                }
              }
              last = value;
            }
            else if (componentCount == 3)
            {
              if (rgbColourSpace)
              {
                red = reader.readBits(this.imageInfo.bitsPerComponent);
                green = reader.readBits(this.imageInfo.bitsPerComponent);
                blue = reader.readBits(this.imageInfo.bitsPerComponent);

                // Depths above 8 keep the top 8 bits, e.g. 16-bit 0x1234 becomes 0x12.
                if (this.imageInfo.bitsPerComponent > 8)
                {
                  red >>= this.imageInfo.bitsPerComponent - 8;
                  green >>= this.imageInfo.bitsPerComponent - 8;
                  blue >>= this.imageInfo.bitsPerComponent - 8;
                }
              }
              else
              {
                // Non-RGB spaces convert only when a sample differs from the previous pixel's; the
                // first pixel always converts, even though colourDataN starts at zero.
                boolean eq = true;
                for (int i = 0; i < componentCount; i++)
                {
                  colourDataO[i] = (colourData[i] = reader.readBits(this.imageInfo.bitsPerComponent));
                  if (colourDataN[i] != colourDataO[i])
                  {
                    eq = false;
                  }
                  colourDataN[i] = colourDataO[i];
                }

                if ((!doneFirst) || (!eq))
                {
                  ColorSpace2.adjustComponents(colourData);

                  this.colourSpace.normalize(colourData, colour, maxValue);
                  RgbColor2 rgb = new RgbColor2(this.colourSpace.toColor(colour).getRGB());
                  red = rgb.getRed();
                  green = rgb.getGreen();
                  blue = rgb.getBlue();
                }
              }

            }
            else if (componentCount == 4)
            {
              // Four-component samples take the same change-detection path.
              boolean eq = true;
              for (int i = 0; i < componentCount; i++)
              {
                colourDataO[i] = (colourData[i] = reader.readBits(this.imageInfo.bitsPerComponent));
                if (colourDataN[i] != colourDataO[i])
                {
                  eq = false;
                }
                colourDataN[i] = colourDataO[i];
              }

              if ((!doneFirst) || (!eq))
              {
                ColorSpace2.adjustComponents(colourData);

                this.colourSpace.normalize(colourData, colour, maxValue);
                RgbColor2 rgb = new RgbColor2(this.colourSpace.toColor(colour).getRGB());
                red = rgb.getRed();
                green = rgb.getGreen();
                blue = rgb.getBlue();
              }

            }

            // Stored as blue, green, red, the byte order of 24-bit BMP pixels.
            int o = pixel * 3;
            pRGBData[(o + 0)] = ((byte)blue);
            pRGBData[(o + 1)] = ((byte)green);

            pRGBData[(o + 2)] = ((byte)red);

            pixel++;
            doneFirst = true;
          }

        }

        // Skips the row's trailing pad bits so that the next call starts on the next row's byte
        // boundary.
        if (this.rowPadding > 0 && (!this.packed || this.extraColumns > 0))
        {

          reader.readBits(this.rowPadding);
        }
      }
      catch(IOException e)
      {
        // A read error is logged and leaves the rest of the row as it was.
        Logger2.logException(e);
      }
    }
  }

  /**
   * Null when no colour key applies.
   */
  public RgbColor2[] getColourKeyMask()
  {
    return this.transparentColours;
  }
  
  public RgbColor2 background()
  {
    return this.background;
  }

  /**
   * Opens the source and asks ImageCodec for a decoder; returns null when none matches or on an
   * I/O error, and the caller closes any non-null result.
   */
  public ImageCodec openDecoder()
  {
    ImageCodec decoder = null;

    if (this.imageSource != null)
    {
      try
      {
        this.imageSource.open();
        decoder = ImageCodec.createDecoder(this.imageSource);
        if ((decoder != null) && (this.colourSpace != null) && (this.imageInfo.bitsPerComponent == 8) && (!(this.colourSpace instanceof GrayColorSpace)) && (decoder.getType() == 1) && (decoder.getTransformType() == 1))
        {

          decoder.setInverted(true);
        }
      }
      catch(IOException e)
      {
        Logger2.logException(e);
      }

    }

    return decoder;
  }

  /**
   * Drops the reference without closing the stream.
   */
  public void dispose()
  {
    if (this.imageSource != null)
    {
      this.imageSource = null;
    }
  }

  public ImageDecoder getParent()
  {
    return this.parent;
  }

  public int getHeight()
  {
    return this.imageInfo.height;
  }

  public int getWidth()
  {
    return this.imageInfo.width;
  }

  public boolean isBilevel()
  {
    return this.bilevel;
  }
}
