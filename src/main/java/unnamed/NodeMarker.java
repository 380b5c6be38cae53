package unnamed;

/**
 * Marker type that adds no methods to SourceContext.
 */
public interface NodeMarker extends SourceContext {
}
