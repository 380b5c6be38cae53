/*
 * Thin ByteArrayBase subclass that hands its bytes to the base together with a fixed 8.
 */
package unnamed;

public class ByteBufferBlock extends ByteArrayBase
{   
   protected ByteBufferBlock(byte[] data)
   {   
      super(data,8);
   }
}
