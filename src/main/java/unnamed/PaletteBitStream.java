/*
 * Expands packed palette indices into bytes, one byte per palette, so each pixel becomes
 * `components` output bytes. read() loads a byte from the wrapped stream when no bits are left and
 * takes the next `bits`-wide index from the high end of that byte. It then returns
 * palettes[0][index], palettes[1][index] and so on, one per call, before it decodes the next
 * index. Each returned entry is masked with 0xff, so only its low 8 bits come out, in the range 0
 * to 255. When a row's pixel count is reached, the unused bits of the current byte are dropped so
 * each row starts on a byte boundary. End of input, or a row width that is not positive, latches
 * the stream at -1.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Class to convert bit-per-pixel data into palette based indirected sample
 * images.
 *
 * This class takes in palette based data and converts into raw rgb data
 * for tasks that require direct samples of the color data.
 *
 **/
public class PaletteBitStream extends InputStream{

   /** The source stream of data **/
   private final InputStream stream;

   /** The bits per pixel **/
   private final int bits;

   /** The next component **/
   private int next;

   /** number of pixels per row **/
   private final int pixels;

   /** pixel in row **/
   private int pixel;

   /** The palette set **/
   private final int[][] palettes;

   /** the loaded number of bits **/
   private int bitcount;

   /** the current portion of the bits in the byte that is left over **/
   private int bitmask;

   /** the bits to read into **/
   private int bitvalue;

   /** the current pixelvalue **/
   private int pixelvalue;

   /** the number of components to get value for in a palette **/
   private final int components;

   /**
    * Holds 0 while data can still be produced and -1 once the source is exhausted or the row width
    * is not positive; from then on read() returns -1 without touching the source.
    */
   private int state;

   /**
    * Construct a Palette Based bit to 8bit stream converter.
    *
    * This class will convert a stream of input values which are each
    * represent an index into the palette and the <code>pixels</code>
    * indicates the actual number of pixels per row.
    *
    * @param stream   the stream to wrap
    * @param bits     the bits per index value (1, 2, 4 or 8 valid)
    * @param pixels   the number of pixels per row
    * @param palettes the set of palettes to convert with
    * @throws IllegalArgumentException if the stream or palette set are null
    *         or the bits is not one of 1, 2, 4 or 8
    **/
   public PaletteBitStream(final InputStream stream, final int bits, final int pixels, final int[][] palettes) {

      if (bits!=1 && bits!=2 && bits!=4 && bits!=8)
         throw new IllegalArgumentException("Only 1, 2, 4 or 8 may be set for bits");
      if (stream==null)
         throw new IllegalArgumentException("Stream must not be null");
      if (palettes==null)
         throw new IllegalArgumentException("Palette set must not be null");

      this.stream = stream;
      this.bits = bits;
      this.pixels = pixels;
      this.palettes = palettes;

      // read() indexes each palette with values from 0 to bitmask, so each palette is read at up
      // to 2^bits entries.
      components = palettes.length;

      // Right justified mask of which has the number of bits as at the LSB
      // ie key for 4 bits 00001111
      bitmask = (0x01 << bits) -1;

      // With next equal to components, the first read() decodes a fresh index at once instead of
      // returning a palette entry.
      if (pixels>0) {
         // start off on first byte boundary
         state = 0;

         // set the bitcount to zero (no bits so need more)
         bitcount = 0;

         // grab all the components in the palette
         next = components;
         // Starts at -1 so the first ++pixel in read() lands on 0 for the first pixel of the row.
         pixel = -1;

      } else {
         // no pixels per row, so nothing to read
         state = -1;
      }

   }

   /**
    * Closing this stream also closes the wrapped source stream.
    */
   @Override
   public void close() throws IOException{
      stream.close();
   }

   @Override
   public int read() throws IOException {

      // Once end is latched, no further bytes are read from the source.
      if (state==-1)
         return -1;

      // if we have run out of bits on this pixel?
      if (next>=components) {

         // update the pixel count
         ++pixel;

         // For example, with pixels=3 and bits=2 the third pixel leaves 2 bits unused in its byte;
         // clearing bitcount here drops them, so the next row reads a fresh byte.
         if (pixel>=pixels) {
            // start again at row boundary
            bitcount = 0;
            pixel = 0;
         }

         //
         // Chuck some more bits on: (if there are some left)
         //

         // If we have none (left over) we need to load another byte
         if (bitcount==0) {
            // fetch the next byte
            bitvalue = stream.read();
            // "return state = -1" both latches the end state and returns -1, so a partly consumed
            // pixel is never emitted.
            if (bitvalue==-1) {
               // EOF
               return state = -1;
            }
            // Because bits is 1, 2, 4 or 8 and divides 8, bitcount steps down to exactly 0 and
            // never goes negative.
            bitcount = 8;
         }

         // now given the bits per pixel we need to drop this into the
         // LSB side of the pixel
         bitcount -= bits;

         // now 'keep' only the number of bits we need right justified:
         pixelvalue = bitvalue >> bitcount;
         // For bits=4 and byte 0xA7: bitcount 8→4 gives (0xA7>>4)&0xF = 0xA, then bitcount 4→0
         // gives 0xA7&0xF = 0x7.
         pixelvalue &= bitmask;

         // select the first component
         next = 0;
      }

      // convert the found bit value into a palette here
      return palettes[next++][pixelvalue] & 0xff;

   }

}
