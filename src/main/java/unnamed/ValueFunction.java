/*
 * Looks at an object and gives back a value about it; ChangeDetector tells whether a printer's
 * status changed when it was asked again.
 */
package unnamed;

public interface ValueFunction {

    Object detectChange(Object value);
}
