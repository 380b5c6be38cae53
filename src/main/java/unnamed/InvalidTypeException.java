/*
 * An exception that carries a description together with the class that was expected, which it
 * keeps in a private field.
 */
package unnamed;

public class InvalidTypeException
    extends        DataException
{
    private Class  expectedType;

    private static final long serialVersionUID = -864696255672171900L;

/*-------------------------------------------------------------------------
< Sets the exception params
>------------------------------------------------------------------------*/
    public InvalidTypeException(String desc, Class type)
    {
        super(desc);
        expectedType = type;
    }
}
