/*
 * Checked exception with no message or state of its own; callers must declare or catch it.
 */
package unnamed;

public class TableIndexException extends RuntimeException {

    private static final long serialVersionUID = 131688628842744851L;

}
