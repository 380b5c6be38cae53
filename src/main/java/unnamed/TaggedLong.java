/*
 * Subclass of LongValue that carries a long, reports type code 66, and copies itself into a new
 * TaggedLong with the same value.
 */
package unnamed;

public class TaggedLong extends LongValue
{
   public TaggedLong()
   {
      super();
   }

   public TaggedLong(long num)
   {
      super(num);
   }

   @Override
   public int getSyntax()
   {
      return 66;
   }

   @Override
   public Object copy()
   {
      return new TaggedLong(this.value);
   }
}
