package unnamed;

/**
 * Constructors are protected, so instances come only from subclasses or this package.
 */
public class XmlParseException2 extends DocumentException2
{
   /**
    * Fixed so serialized instances stay compatible as long as the class shape is kept.
    */
   private static final long serialVersionUID = 1L;

   /**
    * Constructs a new instance of this class with the specified message.
    *
    * @param message
    *           The textual representation of this exception.
    */
   protected XmlParseException2 ()
   {
      super( (String) null );
   }

   protected XmlParseException2 ( final String message )
   {
      super( message );
   }

   /**
    * Constructs a new instance of this class with the specified message and
    * the specified nested exception.
    *
    * @param message
    *           The textual representation of this exception.
    * @param nestedException
    *           The cause of this exception (which is saved for later retrieval
    *           by the {@link Throwable#getCause()} method).
    */
   protected XmlParseException2 ( final String message, final Throwable nestedException )
   {
      super( message, nestedException );
   }

   /**
    * Constructs a new instance of this class with the specified nested
    * exception.
    *
    * @param nestedException
    *           The cause of this exception (which is saved for later retrieval
    *           by the {@link Throwable#getCause()} method).
    */
   protected XmlParseException2 ( final Throwable nestedException )
   {
      super( nestedException );
   }
}
