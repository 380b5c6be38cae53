/*
 * Wraps an ErrorCause as a BaseException whose message is the cause's toString text, and keeps the
 * cause object in a private field.
 */
package unnamed;

public class WrappedException extends BaseException
{
    private static final long serialVersionUID = 4632991604246852302L;

    public WrappedException(ErrorCause sourceError)
    {
        super(sourceError.toString());
        cause = sourceError;
    }

    private final ErrorCause cause;
}
