/*
 * Checked exception with message, message-and-cause and cause-only constructors, each passed
 * straight to Exception.
 */
package unnamed;

public class BaseException extends Exception
{
   private static final long serialVersionUID = 8352821278714188542L;

   public BaseException(String pMessage)
   {
      super(pMessage);
   }

   public BaseException(String pMessage, Throwable pCause)
   {
      super(pMessage, pCause);
   }

   public BaseException(Throwable pCause)
   {
      super(pCause);
   }
}
