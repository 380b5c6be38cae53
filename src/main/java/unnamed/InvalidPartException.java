/*
 * Thrown when a package part breaks a rule of the Open Packaging Conventions, such as a part name
 * that is derived from another part's name.
 */
package unnamed;

public class InvalidPartException extends IllegalArgumentException {
    private static final long serialVersionUID = 1L;

    public InvalidPartException(String message) {
        super(message);
    }
}
