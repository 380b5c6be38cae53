package unnamed;

/**
 * Marker type that adds no members beyond Listener.
 */
public interface SourceContext extends Listener {

}
