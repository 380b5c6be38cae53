package unnamed;

/**
 * Parsed header field that also reports its namespace prefix and URI.
 */
public interface NamespacedItem extends SourceContext {

    public abstract String getPrefix();

    public abstract String getUri();

}
