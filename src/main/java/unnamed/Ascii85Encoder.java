/*
 * Encodes the bytes of an input stream as Ascii85 text on an output stream, four input bytes to
 * five characters from '!' upward, with 'z' for an all-zero group. Callers call encodeAvailable
 * repeatedly, each call writing roughly up to limit bytes, then call finish once to encode the
 * last short group and append the "~>" end marker. Output is gathered in a 512-byte buffer that
 * every writer flushes on filling. Each public call returns the bytes it flushed. Any input bytes
 * not yet encoded wait in group, with groupCount, between calls.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Ascii85Encoder
{

   /**
    * What an all-zero group encodes to when the 'z' shorthand is off.
    */
   private static final byte[] zeroGroup = {'!', '!', '!', '!', '!'};

   private static final byte[] eodMarker = {'~', '>'};

   /**
    * Up to four pending input bytes; groupCount says how many are filled and carries over between
    * calls.
    */
   private byte[] group;

   private int groupCount;

   private final InputStream input;

   private final OutputStream output;

   private final int limit;

   /**
    * Reset at the start of each public call, so it counts only what that call flushed.
    */
   private int totalWritten;

   private final boolean compressZeros;

   private byte[] buffer;

   private int bufferPos;

   public Ascii85Encoder(InputStream pInput, OutputStream pOutput, int pLimit)
   {
      this.group = new byte[4];
      this.groupCount = 0;
      this.input = pInput;
      this.output = pOutput;
      this.limit = pLimit;
      this.totalWritten = 0;
      this.compressZeros = true;
      this.buffer = new byte[0x0200];
      this.bufferPos = 0;
   }

   private void writeByte(byte pChr) throws IOException
   {
      this.buffer[(this.bufferPos++)] = pChr;
      if (this.bufferPos == 512)
      {
         flushBuffer();
      }
   }

   /**
    * Big-endian and unsigned, because & 0xFF stops sign extension; bytes 01 02 03 04 give
    * 0x01020304 = 16909060.
    */
   private long groupValue()
   {
      long result = 0L;
      for (int i = 0; i < 4; i++)
      {
         result = (result << 8) + (this.group[i] & 0xFF);
      }
      return result;
   }

   /**
    * Writes the five base-85 digits of the group, with divisors 85^4, 85^3, 85^2 and 85; 16909060
    * gives digits 0, 27, 45, 30 and 10, written as "!<N?+".
    */
   private void encodeGroup() throws IOException
   {
      long value = 0L;
      for (int i = 0; i < 4; i++)
      {
         value = (value << 8) + (this.group[i] & 0xFF);
      }
      if (value != 0L)
      {
         // each call writes one digit and returns what is left for the next one
         int remainder = (int)writeQuotient(value, 52200625L);
         remainder = writeRemainder(remainder, 614125);
         remainder = writeRemainder(remainder, 7225);
         remainder = writeRemainder(remainder, 85);

         this.buffer[(this.bufferPos++)] = (byte)(remainder + 33);
         if (this.bufferPos == 512)
         {
            flushBuffer();
         }
      }
      else if (this.compressZeros)
      {
         // 122 is 'z'.
         this.buffer[(this.bufferPos++)] = 122;
         if (this.bufferPos == 512)
         {
            flushBuffer();
         }
      }
      else
      {
         writeBytes(zeroGroup);
      }
   }

   private void writeEod() throws IOException
   {
      writeBytes(eodMarker);
   }

   private void writeBytes(byte[] chunk) throws IOException
   {
      for (int i = 0; i < chunk.length; i++)
      {
         this.buffer[(this.bufferPos++)] = chunk[i];
         if (this.bufferPos == 512)
         {
            flushBuffer();
         }
      }
   }

   /**
    * Shift-and-subtract division: the divisor is scaled by 64 and halved while the mask walks from
    * 64 down to 1, building a quotient below 128. A four-byte value is at most 82 times 52200625,
    * so it fits. The digit is written plus 33 ('!'), and the remainder is returned for the next
    * digit.
    */
   private long writeQuotient(long value, long divisor) throws IOException
   {
      long remainder = value;
      char mask = '@';
      char encoded = '\000';
      long shifted = divisor << 6;
      do
      {
         if (remainder >= shifted)
         {
            remainder -= shifted;
            encoded = (char)(encoded | mask);
         }
         shifted >>= 1;
         mask = (char)(mask >> '\001');
      }
      while (mask > 0);

      encoded = (char)(encoded + '!');
      this.buffer[(this.bufferPos++)] = (byte)encoded;
      if (this.bufferPos == 512)
      {
         flushBuffer();
      }
      return remainder;
   }

   /**
    * Writes only the first count digits of the zero-padded group and never uses 'z'. finish passes
    * groupCount + 1; one byte 0x41 gives 1090519040, digits 20 and 75, so "5l".
    */
   private void encodePartial(int count) throws IOException
   {
      long value = groupValue();
      int digit = 0;
      if (count > 0)
      {
         digit = (int)writeQuotient(value, 52200625L);
         count--;
      }
      if (count > 0)
      {
         digit = writeRemainder(digit, 614125);
         count--;
      }
      if (count > 0)
      {
         digit = writeRemainder(digit, 7225);
         count--;
      }
      if (count > 0)
      {
         digit = writeRemainder(digit, 85);
         count--;
      }
      if (count > 0)
      {
         writeByte((byte)(digit + 33));
      }
   }

   private void flushBuffer() throws IOException
   {
      this.output.write(this.buffer, 0, this.bufferPos);
      this.totalWritten += this.bufferPos;
      this.bufferPos = 0;
   }

   /**
    * Same division as writeQuotient on int; 614125 * 64 = 39304000 still fits in an int.
    */
   private int writeRemainder(int pNumber, int pDivisor) throws IOException
   {
      int number = pNumber;
      int divisor = pDivisor << 6;
      if ((number < 0) || (pDivisor < 0))
      {
         throw new IllegalArgumentException("Number or divisor < 0");
      }
      char mask = '@';

      char quotient = '\000';
      do
      {
         if (number >= divisor)
         {
            number -= divisor;
            quotient = (char)(quotient | mask);
         }
         mask = (char)(mask >> '\001');
         divisor >>= 1;
      }
      while (mask > 0);

      quotient = (char)(quotient + '!');

      this.buffer[(this.bufferPos++)] = (byte)quotient;
      if (this.bufferPos == 512)
      {
         flushBuffer();
      }
      return number;
   }

   /**
    * Returns the bytes written to output during this call; an IOException is logged, and the count
    * so far is returned.
    */
   public int encodeAvailable()
   {
      try
      {
         this.totalWritten = 0;
         this.bufferPos = 0;
         // A full group read but held back when the previous call reached its limit is encoded
         // first.
         if (this.groupCount == 4)
         {
            encodeGroup();
            this.groupCount = 0;
         }
         else if (this.groupCount > 0)
         {
            int neededGroups = 4 - this.groupCount;
            byte[] groups = new byte[4];
            // Tops up a short group carried from the previous call; it stays short only at the end
            // of the input.
            int count = readGroup(groups, neededGroups);
            for (int i = 0; i < count; i++)
            {
               this.group[this.groupCount] = groups[i];
               this.groupCount += 1;
            }
            // Still short means the input has ended; the bytes stay in group for finish.
            if (this.groupCount < 4)
            {
               if (this.bufferPos > 0)
               {
                  flushBuffer();
               }
               return this.totalWritten;
            }
            encodeGroup();

            this.groupCount = 0;
         }
         int count;
         // The check runs before each group is encoded and needs at least six bytes of room, so
         // the five new characters keep this call's output below limit. A group read when the
         // check fails stays in group with groupCount 4.
         for (count = readGroup(this.group, 4); (count == 4) && (this.totalWritten + this.bufferPos < this.limit - 5); count = readGroup(this.group, 4)) {
            encodeGroup();
         }
         // At end of input count is -1; every later check uses groupCount > 0, so a negative count
         // acts as an empty group.
         this.groupCount = count;
         if (this.bufferPos > 0)
         {
            flushBuffer();
         }
      }
      catch (IOException ex)
      {
         Logger2.logException(ex);
      }
      return this.totalWritten;
   }

   /**
    * Reads up to len bytes into the start of b, going on after short reads until len bytes are
    * in or the input ends; -1 when it ends before any byte.
    */
   private int readGroup(byte[] b, int len) throws IOException
   {
      int count = this.input.read(b, 0, len);
      while (count > 0 && count < len)
      {
         int more = this.input.read(b, count, len - count);
         if (more < 0)
         {
            break;
         }
         count += more;
      }
      return count;
   }

   /**
    * Pads the short group with zeros, writes groupCount + 1 characters, then "~>". Returns the
    * bytes flushed by this call.
    */
   public int finish()
   {
      this.totalWritten = 0;
      try
      {
         if (this.groupCount > 0)
         {
            for (int i = this.groupCount; i < 4; i++)
            {
               this.group[i] = 0;
            }
            encodePartial(this.groupCount + 1);
         }
         writeEod();
         if (this.bufferPos > 0)
         {
            flushBuffer();
         }
      }
      catch (IOException ex)
      {
         Logger2.logException(ex);
      }
      return this.totalWritten;
   }
}
