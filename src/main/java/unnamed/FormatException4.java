/*
 * A checked exception that passes only a message to its superclass.
 */
package unnamed;

public class FormatException4 extends Exception
{
   public FormatException4(String message)
   {
      super(message);
   }
}
