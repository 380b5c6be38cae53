package unnamed;

/**
 * An exception that occurs during conversion.
 */
public class ConversionException extends ChainedException
{
    /**
     * Initializes a new object of type <code>ConversionException</code>.
     *
     * @param message           The message to include with the exception.
     */
    public ConversionException(String message)
        {
            // The message-only form records no cause.
            super(message);
        }

    /**
     *
     * @param message The message to include with the exception
     * @param innerException The inner error triggering this exception
     */
    public ConversionException(String message,Throwable innerException)
      {
          // Keeps the underlying error as the cause, so its stack trace stays available.
          super(message,innerException);
      }

       /**
     *
     * @param innerException The inner error triggering this exception
     *
     */
    public ConversionException(Throwable innerException)
    {
        // Only the cause is passed; the message is left to ChainedException.
        super(innerException);
    }


}
