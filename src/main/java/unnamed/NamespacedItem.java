package unnamed;

/**
 * Printable item that also reports its namespace prefix and URI.
 */
public interface NamespacedItem extends PrintHandler {

    public abstract String getPrefix();

    public abstract String getUri();

}
