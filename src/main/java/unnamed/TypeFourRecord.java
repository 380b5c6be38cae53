/*
 * Record tagged with type byte 4 whose getTailLength always throws UnsupportedOperationException.
 */
package unnamed;

public class TypeFourRecord
extends TypedRecord
{
   TypeFourRecord()
   {
      super((byte) 4);
   }

   @Override
   public int getTailLength()
   {
      throw new UnsupportedOperationException();
   }

}
