package unnamed;

/**
 * Message built with type 2 and a DefaultPrintable over the given children.
 */
public class DefaultPafList extends LdapMessage
{
    public DefaultPafList(ResponseControl[] args)
    {
        super(2, new DefaultPrintable(), args);
    }
}
