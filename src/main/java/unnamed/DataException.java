/*
 * Checked exception for data that cannot be read, converted or found.
 */
package unnamed;

public class DataException extends Exception {

    public DataException() {
        super();
    }

    public DataException(String message) {
        super(message);
    }
}
