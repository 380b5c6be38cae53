/*
 * Extends TextSegment so that each advance first stores, in state, the byte the Encoder gives for
 * the character at the current offset, then lets that Encoder read the text into the buffer.
 */
package unnamed;

import java.io.IOException;

public abstract class AbstractSymbolReader extends TextSegment
{

   /**
    * Holds -1 until the first advance, then the code of the most recently advanced character.
    */
   private byte state;

   public AbstractSymbolReader()
   {
      this.state = -1;
   }

   @Override
   protected final int advance(boolean pStartOfLine, boolean pForce) throws IOException
   {
      this.state = getReader().encodeChar(this.text.charAt(this.offset));
      return getReader().readText(this.buffer, this.text, this.offset, pStartOfLine, pForce);
   }

   public final byte getState()
   {
      return this.state;
   }

   public Encoder getReader()
   {
      return (Encoder)this.style;
   }
}
