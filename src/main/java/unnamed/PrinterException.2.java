package unnamed;

/**
 * Task exception raised for printer failures.
 */
public class PrinterException extends TaskException
{
    public PrinterException()
    {
    }

    public PrinterException( String s )
    {
        super(s);
    }

    /**
     * The serial version id is fixed so that serialized forms stay compatible.
     */
    private static final long serialVersionUID = -1994095947473697592L;
}
