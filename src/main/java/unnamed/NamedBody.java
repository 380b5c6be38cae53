package unnamed;

/**
 * Generic interface for accessing name-value pairs of strings-
 */
public interface NamedBody {

    /**
     * Get the name of the named body
     */
    String getName();

    /**
     * Get the value of this object
     */
    String getBody();
}
