/*
 * Unchecked exception, so it can be thrown through methods without throws clauses. It offers only
 * the no-argument and message constructors and carries no cause.
 */
package unnamed;

/**
 * Unchecked exception indicating a processing failure.
 */
public class ProcessingException2 extends RuntimeException
{
    private static final long serialVersionUID = 7233744822512616853L;

    /**
     * Creates a new instance of the ProcessingException2 class.
     */
    public ProcessingException2()
    {
        super();
    }

    /**
     * Creates a new instance of the ProcessingException2 class
     * @param message the message for the exception
     */
    public ProcessingException2(String message)
    {
        super(message);
    }
}
