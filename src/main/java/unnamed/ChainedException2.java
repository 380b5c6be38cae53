package unnamed;

public class ChainedException2 extends Exception
{
    /**
     * Holds the cause itself rather than passing it to the superclass, so the print methods below
     * decide how it is shown.
     */
    protected Throwable cause = null;

    /**
     * Basic constructor.
     */
    public ChainedException2()
    {
        super();
    }

    /**
     * Constructs an instance with a error description.
     * @param message The error description.
     */
    public ChainedException2( String message )
    {
        super( message );
    }

    /**
     * Creates an instance with a error description and with the
     * exception that is the root cause for this exception
     * @param message The error description
     * @param cause The root cause for this error (<code>null</code> okay).
     */
    public ChainedException2( String message, Throwable cause )
    {
        super( message );
        this.cause = cause;
    }

    /**
     * Creates an instance with the exception that is the root cause for
     * this exception.
     * @param cause The root cause for this error. (<code>null</code> okay).
     */
    public ChainedException2( Throwable cause )
    {
        // No message is given, so getMessage() returns null and a chained trace prints "null;"
        // after the class name.
        this.cause = cause;
    }

    /**
     * Prints this exception's stack trace (followed by any chained cause)
     * to <code>System.err</code>.
     */
    public void printStackTrace()
    {
        printStackTrace( System.err );
    }

    /**
     * Prints this exception's stack trace (followed by any chained cause)
     * to a print stream.
     * @param out The print stream to output this stack trace.
     */
    public void printStackTrace( java.io.PrintStream out )
    {
        // Locking the stream keeps this header and the cause's trace together when several threads
        // print to it at once.
        synchronized( out )
        {
            if ( cause == null )
            {
                super.printStackTrace( out );
            }
            else
            {
                // With a cause set, only a one-line header is printed for this exception, not its
                // own frames; the cause's full trace follows.
                out.println( getClass().getName() + ": " + getMessage() + ";" );
                cause.printStackTrace( out );
            }
        }
    }


    /**
     * Prints this exception's stack trace (followed by any chained cause)
     * to a print writer.
     * @param out The print writer to output this stack trace.
     */
    public void printStackTrace( java.io.PrintWriter out )
    {
        // Same output as the PrintStream version, locked on the writer.
        synchronized( out )
        {
            if ( cause == null )
            {
                super.printStackTrace( out );
            }
            else
            {
                out.println( getClass().getName() + ": " + getMessage() + ";" );
                cause.printStackTrace( out );
            }
        }
    }
}
