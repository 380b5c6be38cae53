/*
 * ChainedException subclass whose three constructors pass a message, a cause, or both straight to
 * the base class.
 */
package unnamed;

public class FormatException extends ChainedException
{

    public FormatException(String message)
    {
        super(message);
    }

    public FormatException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public FormatException(Throwable cause)
    {
        super(cause);
    }
}
