/*
 * SnmpException that also records the class that was expected, so the type mismatch is available
 * alongside the message.
 */
package unnamed;

/**
 * 
 * TypedException - carries the type that was expected
 *  
 */
public class TypedException extends SnmpException {
    private static final long serialVersionUID = -864696255672171900L;
    private Class expectedType; // used to show which type is expected

    /**
     * @param message the exception message
     * @param type The type expected
     */
    public TypedException(String message, Class type) {
        super(message);
        expectedType = type;
    }
}
