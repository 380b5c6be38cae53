/*
 * Application exception type whose four constructors pass the message and cause unchanged to
 * ChainedException2.
 */
package unnamed;

public class AppException extends ChainedException2
{

    public AppException()
    {
    }

    public AppException(String s)
    {
        super(s);
    }

    public AppException(String s, Throwable throwable)
    {
        super(s, throwable);
    }

    public AppException(Throwable throwable)
    {
        super(throwable);
    }
}
