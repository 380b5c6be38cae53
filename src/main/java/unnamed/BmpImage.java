/*
 * Builds a BMP-style bitmap from a PhotoDecoder and writes it out. configure reads the decoder's
 * first channel name and bit depth, fills the info header, builds a palette for gray or palette
 * images and opens the pixel stream. writeTo emits the header, the palette entries and then either
 * an in-memory data array or rows pulled through readRow, which unpacks 2-bit samples or reorders
 * 24-bit pixels. getSize and getDataLength report byte counts from the same header, palette and
 * source state.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class BmpImage {

   private int streamLength;
   final BitmapInfoHeader header;
   private int[] palette;
   private byte[] data;
   private InputStream input;
   /**
    * Set only by configure for 2-bit sources, whose header then claims 4 bits per pixel, so
    * readRow must widen each packed row.
    */
   private boolean fourBit;

   public BmpImage() {
      this.header = new BitmapInfoHeader();
      this.palette = null;
      this.data = null;
      this.input = null;
      this.fourBit = false;
   }

   /**
    * Fills dst with one output row of dstLength bytes and returns false once the stream can't
    * supply a whole source row. For 2-bit sources each packed byte holds four samples and yields
    * two output bytes, each nibble carrying one sample in its low two bits; e.g. packed 0xE4
    * (samples 3, 2, 1, 0) gives 0x32 then 0x10.
    */
   private boolean readRow(byte[] dst, final int dstLength) throws IOException {
      if (this.fourBit) {
         final int rowBytes = this.header.computeRowBytes(2);
         final byte[] packed = new byte[rowBytes];
         if (!this.readFully(packed, packed.length)) {
            return false;
         }

         // expand two 2-bit samples into one byte holding two 4-bit samples
         int bits = 0;
         // Even indexes load a new packed byte; odd ones reuse it shifted left by four, so the
         // same masks reach the third and fourth samples.
         for (int index = 0; index < dstLength; ++index) {
            if ((index & 1) == 0) {
               bits = packed[index / 2] & 255;
            }

            final int next = bits << 4;
            final byte expanded = (byte) ((bits & 48) >> 4 | (bits & 192) >> 2);
            dst[index] = (byte) (expanded & 255);
            bits = next;
         }
      } else {
         if (!this.readFully(dst, dstLength)) {
            return false;
         }

         // swap red and blue of each pixel
         if (this.header.getBitCount() == 24) {
            final int width = this.header.getWidth();

            // Only width triples are touched, so the row's padding bytes stay as read.
            for (int index = 0; index < width; ++index) {
               final byte swap = dst[index * 3];
               dst[index * 3] = dst[index * 3 + 2];
               dst[index * 3 + 2] = swap;
            }
         }
      }

      return true;
   }

   /**
    * Loops because read may return fewer bytes than asked. At end of stream it closes the input,
    * ignoring close errors, and returns false, leaving any partial data in buffer. With n of zero
    * the loop never runs and r stays -1, so the result is false.
    */
   private boolean readFully(final byte[] buffer, final int n) throws IOException {
      int len = 0;
      int r = -1;

      while (len != n) {
         r = this.input.read(buffer, len, n - len);
         if (r >= 0) {
            len += r;
            continue;
         }

         try {
            this.input.close();
         } catch (IOException e) {
         }

         break;
      }

      return r >= 0;
   }

   /**
    * With in-memory data or a nonzero stream length the count is that length plus
    * ByteUtils.padding of it; a stream of unknown length falls back to the header's image size,
    * and with no source the count is 0.
    */
   public int getDataLength() {
      return this.data != null ? this.data.length + ByteUtils.padding(this.data.length)
            : (this.input != null
                  ? (this.streamLength != 0
                        ? this.streamLength + ByteUtils.padding(this.streamLength)
                        : this.getInfo().getImageSize())
                  : 0);
   }

   /**
    * 40 bytes plus four per palette entry, e.g. 256 entries give 1064.
    */
   public long getHeaderSize() {
      return this.palette != null ? 40L + this.palette.length * 4 : 40L;
   }

   public BitmapInfoHeader getInfo() {
      return this.header;
   }

   public void setInputStream(final InputStream in) {
      this.data = null;
      this.input = in;
   }

   public void writeTo(final DataWriter out) throws IOException {
      this.header.writeHeader(out);
      int i;
      if (this.palette != null) {
         for (i = 0; i != this.palette.length; ++i) {
            out.writeInt(this.palette[i]);
         }
      }

      if (this.data != null) {
         out.write(this.data);

         for (i = 0; i != ByteUtils.padding(this.data.length); ++i) {
            out.writeByte(0);
         }

         for (i = 0; i != ByteUtils.padding(this.streamLength); ++i) {
            out.writeByte(0);
         }
      } else if (this.input != null) {
         // The buffer's padding bytes are never filled by readRow, so they stay zero from
         // allocation and go out with every row; streaming stops at the first short or missing
         // row.
         final int rowSize = this.header.getRowSize();
         byte[] row = new byte[ByteUtils.padding(rowSize) + rowSize];

         while (this.readRow(row, rowSize)) {
            out.write(row, 0, row.length);
         }
      }

   }

   /**
    * RGB gets 24 bits and no palette; GRAY gets 2^bits evenly spaced gray entries; RGB PAL reads
    * three bytes per entry from the decoder's palette stream; any other name gets no palette. The
    * image size is updated last, once size and bit count are final.
    */
   public void configure(final PhotoDecoder ir) throws IOException {
      final String comp = (ir.getChannelNames()[0]);
      ir.setColorSpace(comp);

      final int sampleBits = (ir.getBitsPerChannel()[0]);
      ir.setOutputBitDepth(sampleBits);

      final int pow = 1 << sampleBits;
      int bits = sampleBits;
      if (sampleBits == 2) {
         bits = 4;
         this.fourBit = true;
      }

      this.header.setColorsUsed(0);
      this.header.setResolution(0);
      this.header.setSize(ir.getResolution().width, ir.getResolution().height);
      this.header.setBitCount((short) bits);
      this.header.setCompression(0);

      int[] colors = null;
      if (comp.compareToIgnoreCase("RGB") == 0) {
         this.header.setBitCount((short) 24);
      } else {
         int i;
         int b;
         if (comp.compareToIgnoreCase("GRAY") == 0) {
            colors = new int[pow];
            // E.g. 2-bit gray: pow 4 and step 85 give 0, 85, 170, 255, or 255, 170, 85, 0 when
            // output is inverted; each entry repeats the level in all three color bytes.
            final double step = 255.0 / (pow - 1);

            for (int level = 0; level != colors.length; ++level) {
               if (!ir.isInvertOutput()) {
                  b = (int) Math.round(level * step);
               } else {
                  b = (int) (255L - Math.round(level * step));
               }

               colors[level] = b + ((b << 16) + (b << 8));
            }

            ir.setReversed(true);
         } else if (comp.compareToIgnoreCase("RGB PAL") == 0) {
            InputStream pal = ir.getPaletteStream();
            if (pal == null) {
               throw new IOException("Missing palette data");
            }

            colors = new int[pow];

            for (i = 0; i != pow; ++i) {
               int c = 0;
               b = 0;

               // Bytes fill bits 16–23, then 8–15, then 0–7; at end of stream the loop stops early
               // and the missing components stay zero.
               for (int shift = 16; b < 3; ++b) {
                  final int r = pal.read();
                  if (r == -1) {
                     break;
                  }

                  c |= (r & 255) << shift;
                  shift -= 8;
               }

               colors[i] = c;
            }
         }
      }

      if (colors != null) {
         this.setPalette(colors);
         this.header.setColorsUsed(colors.length);
      }

      final InputStream in = ir.openStreamFor(1);
      this.setInputStream(in);
      this.header.updateImageSize();
   }

   /**
    * Only headers are compared, so images with equal headers but different pixels or palettes are
    * equal, matching hashCode.
    */
   @Override
   public boolean equals(final Object o) {
      if (o instanceof BmpImage) {
         final BmpImage img = (BmpImage) o;
         if (this.header.equals(img.getInfo())) {
            return true;
         }
      }

      return false;
   }

   public long getSize() {
      return this.getHeaderSize() + this.getDataLength();
   }

   @Override
   public int hashCode() {
      return this.header.hashCode();
   }

   public void setPalette(final int[] palette) {
      this.palette = palette;
   }

   public void setTopDown(final boolean value) {
      this.header.setTopDown(value);
   }
}
