/*
 * Checked exception that carries only a message string, so callers must catch it or declare it.
 */
package unnamed;

public class InvalidValueException extends Exception {
    public InvalidValueException (String message)
    {
	super (message);
    }	// ctor
}	// InvalidValueException
