package unnamed;

/**
 * Marker type that adds no methods to PrintHandler.
 */
public interface NodeMarker extends PrintHandler {
}
