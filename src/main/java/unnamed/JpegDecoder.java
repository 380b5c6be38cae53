/*
 * Recognizes JPEG data as JFIF (type 1), Exif (type 2) or a bare frame starting with SOI (type 3).
 * It then scans the marker segments for the frame header, which sets width, height and a transform
 * type derived from the component count. decodeStream runs detection and header parsing on the
 * source, while the static isJpegStream runs detection alone and restores the caller's position.
 * Streams come either buffered straight from the source or through defaultStore's transform.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class JpegDecoder extends ImageCodec {
  /**
   * Per instance, so the format detected by decodeStream belongs to this decoder only.
   */
  private byte imageType = 0;
  int precision = 0;

  public JpegDecoder() {
    super((byte) 1, "2B08A074-A719-47d7-BD52-7F38857879F9");
  }

  JpegDecoder(DataStream stream) {
    super((byte) 1, "2B08A074-A719-47d7-BD52-7F38857879F9");
    decodeStream(stream);
  }

  // reads the 0xFF byte that starts every JPEG marker
  private static final boolean isEndOfStream(DataStream stream) throws IOException {
    return stream.readByte() == -1;
  }

  private static final boolean isJfif(DataStream stream) throws IOException, DataFormatException2 {
    boolean res = false;
    if (isSoiMarker(stream) && isApp0Marker(stream)) {
      // pos is just after the marker, and the segment length counts its own two bytes, so pos +
      // len is the end of the segment whatever the tag check consumed.
      long pos = stream.getPosition();
      int len = stream.readChar();
      res = checkJfifTag(stream);
      stream.seek(pos + len, 0);
    }
    return res;
  }

  private static final boolean isExif(DataStream stream) throws IOException, DataFormatException2 {
    boolean res = false;
    if (isSoiMarker(stream) && isApp1Marker(stream)) {
      long pos = stream.getPosition();
      int len = stream.readChar();
      res = checkExifTag(stream);
      stream.seek(pos + len, 0);
    }
    return res;
  }

  private static final boolean isValidFrame(DataStream st) throws IOException, DataFormatException2 {
    boolean res = true;
    // Type 3 needs only SOI followed by another 0xFF marker byte. The header is then read from
    // offset 0, not from where detection began, and the stream is left at 0 only on success.
    if ((!isSoiMarker(st)) || (!isEndOfStream(st))) {
      res = false;
    } else {
      st.seek(0L, 0);
      ImageDimensions head = readFrameHeader(st);
      if ((0 >= head.width) || (0 >= head.height) ||
        ((1 != head.defaultPadding) && (3 != head.defaultPadding))) {
        res = false;
      }
    }
    if (res) {
      st.seek(0L, 0);
    }
    return res;
  }

  private static final byte detectFormat(DataStream stream) {
    byte res = 0;
    // Markers and lengths are read big-endian. Each test starts again from pos, and any exception
    // yields 0, with end-of-stream not logged.
    stream.setLittleEndian(false);
    long pos = stream.getPosition();
    try {
      if (isJfif(stream)) {
        res = 1;
      }
      else {
        stream.seek(pos, 0);
        if (isExif(stream)) {
          res = 2;
        }
        else {
          stream.seek(pos, 0);
          if (isValidFrame(stream)) {
            res = 3;
          }
        }
      }
    } catch (EOFException e) {
    } catch (IOException e) {
      Logger2.logException(e);
    } catch (DataFormatException2 e) {
      Logger2.logException(e);
    }
    catch (FormatException2 e) {
      Logger2.logException(e);
    }
    return res;
  }

  private final void applyFrameHeader() throws PrinterException {
    if ((1 == imageType) || (2 == imageType) ||
      (3 == imageType)) {
      ImageDimensions head = readFrameHeader(this.source);
      this.width = head.width;
      this.height = head.height;
      // Receives the frame marker code that readFrameHeader stored in minIndex, for example 192.
      this.precision = head.minIndex;
      switch (head.defaultPadding)
      {
      case 1:
        this.transformType = 1;
        break;
      case 3:
        // Three components give 6, unless the 238 marker segment recorded transform 0, which gives
        // 4. Any other component count throws, and decodeStream logs it after width and height are
        // already set.
        this.transformType = 6;
        if (0 == head.noIndex) {
          this.transformType = 4;
        }
        break;
      default:
        throw new PrinterException();
      }
    }
  }

  public static int getExifOrientation(InputStream in)
  {
    int orientation = -1;
    try
    {
      // tag 274 is the EXIF orientation
      switch (new ExifReader(in).readMetadata().getDirectory(ExifDirectory.class).getInt(274)) {
      case 1:
      case 2:
      case 3:
      case 4:
        orientation = 1;
        break;
      case 5:
      case 6:
      case 7:
      case 8:
        orientation = 0;
      }
    }
    catch (ConversionException e)
    {
    }
    catch (WrappedException e)
    {
    }
    catch (ConfigException e)
    {
    }
    return orientation;
  }

  private static final ImageDimensions readFrameHeader(DataStream stream)
  {
    ImageDimensions head = new ImageDimensions();
    boolean read = true;
    byte[] bytes = new byte['\001'];
    try
    {
      while (read) {
        bytes[0] = 0;
        // Skips bytes until a 0xFF (-1 as a signed byte); the byte after it is the marker code.
        while (-1 != bytes[0])
        {
          if (0 >= stream.read(bytes)) {
            read = false;
            break;
          }
        }
        short marker = ByteUtils2.unsignedByteToShort(stream.readByte());
        switch (marker)
        {
        // These are passed over without reading a length, and scanning resumes at the next 0xFF.
        case 216:
        case 217:
        case 218:
          break;
        case 192:
        case 193:
        case 194:
        case 195:
        case 197:
        case 198:
        case 199:
        case 201:
        case 202:
        case 203:
        case 205:
        case 206:
        case 207:
          // For frame-header markers, the three skipped bytes are the segment length and sample
          // precision, followed by height, width and component count; parsing stops here.
          head.minIndex = marker;
          if (0 < stream.read(new byte[3])) {
            head.height = stream.readChar();
            head.width = stream.readChar();
            head.defaultPadding = stream.readByte();
          }
          read = false;
          break;
        case 238:
          // Only a 14-byte segment is examined. After the 5-byte tag, 6 bytes are skipped to reach
          // the transform flag, and only the values 0 or 1 are kept.
          if (14 == stream.readChar()) {
            byte[] tag = new byte[5];
            stream.read(tag);
            if (new String(tag).equals("Adobe")) {
              stream.seek(6L, 1);
              byte transform = stream.readByte();
              if ((0 == transform) || (1 == transform)) {
                head.noIndex = transform;
              }
            }
          }
          break;
        default:
          // Any other segment is skipped by its length minus the two length bytes, so length 16
          // skips 14 bytes; a length below 2 ends the scan.
          int len = stream.readChar();
          if (2 > len) {
            read = false;
            break;
          }
          len -= 2;
          stream.seek(len, 1);
        }
      }
    }
    catch (DataFormatException2 e)
    {
      Logger2.logException(e);
    } catch (FormatException2 e) {
      Logger2.logException(e);
    } catch (IOException e) {
      Logger2.logException(e);
    }
    // After a caught exception, the partly filled header is still returned, so unread fields keep
    // their initial values.
    return head;
  }

  public static final boolean isJpegStream(DataStream stream) {
    boolean res = false;
    long pos = stream.getPosition();
    byte fmt = detectFormat(stream);
    switch (fmt)
    {
    case 1:
    case 2:
    case 3:
      res = true;
      break;
    }
    try
    {
      stream.seek(pos, 0);
    }
    catch (FormatException2 e) {
      Logger2.logException(e);
    }
    return res;
  }

  private static final boolean isSoiMarker(DataStream stream) throws IOException {
    return (isEndOfStream(stream)) && (stream.readByte() == -40);
  }

  private static final boolean isApp0Marker(DataStream stream) throws IOException {
    return (isEndOfStream(stream)) && (stream.readByte() == -32);
  }

  private static final boolean isApp1Marker(DataStream stream) throws IOException {
    return (isEndOfStream(stream)) && (stream.readByte() == -31);
  }

  // "JFIF" followed by a zero byte
  private static final boolean checkJfifTag(DataStream stream) throws IOException, DataFormatException2 {
    return (stream.readInt() == 1246120262) && (stream.readByte() == 0);
  }

  // "Exif" followed by a zero byte
  private static final boolean checkExifTag(DataStream stream) throws IOException, DataFormatException2 {
    return (stream.readInt() == 1165519206) && (stream.readByte() == 0);
  }

  @Override
  public InputStream getStream(int transformation)
  {
    switch (transformation) {
    case 0:
    case 2:
      return new BufferedSourceStream(getSource(), 1024);
    }
    return super.getStream(transformation);
  }

  @Override
  public String[] getSupportedColorSpaces()
  {
    String[] colorSpaces = JpegDecoder.rgbColorSpace;
    switch (this.transformType) {
    case 1:
      // Grayscale data also switches colorSpace to the first gray entry, so this call has a side
      // effect.
      colorSpaces = grayRgbColorSpaces;
      this.colorSpace = grayRgbColorSpaces[0];
      break;
    }
    return colorSpaces;
  }

  public int getPrecision() {
    return this.precision;
  }

  @Override
  protected final void decodeStream(DataStream stream) {
    this.pixelStride = 2;
    this.source = stream;
    this.opened = true;
    getSource();
    stream.setLittleEndian(false);
    this.sourceLength = stream.getPosition();
    imageType = detectFormat(stream);
    try {
      applyFrameHeader();
    }
    catch (PrinterException e) {
      Logger2.logException(e);
    }
    reopen();
    this.sourceBitDepth = 8;
  }

  @Override
  protected InputStream createStream(boolean noAlpha)
  {
    if ((null != this.defaultStore) && (noAlpha))
    {
      int[] intents = this.defaultStore.getIntents();
      // Only an intent equal to 1 is transformed. With no such intent, no store, or noAlpha false,
      // the result is null.
      for (int i = 0; i != intents.length; i++)
      {
        if (1 != intents[i]) {
          continue;
        }
        return this.defaultStore.transform(new BufferedSourceStream(getSource(), 1024), false, (this.flushOnClose) || (this.colorSpace.equalsIgnoreCase("GRAY")));
      }
    }
    return null;
  }
}
