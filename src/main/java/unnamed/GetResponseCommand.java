/*
 * Command record of type 47 whose only readable result is an integer at offset 4 of its response
 * data; asking for its tail length always throws.
 */
package unnamed;

public class GetResponseCommand
extends TypedRecord
{
   GetResponseCommand()
   {
      super((byte) 47);
   }

   @Override
   public int getTailLength()
   {
      throw new UnsupportedOperationException();
   }

   public int getResponseValue()
   {
      if (andXParams == null) {
         throw new IllegalStateException("Command response corrupt or absent");
      }
      return LittleEndianCodec.readIntAt(andXParams, 4);
   }
   
}
