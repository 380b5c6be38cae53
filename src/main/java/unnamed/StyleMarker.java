package unnamed;

/**
 * Marker interface; it adds nothing to Attributed.
 */
public interface StyleMarker extends Attributed
{
}
