package unnamed;

/**
 * Marker interface; it adds nothing to SourceContext.
 */
public interface StyleMarker extends SourceContext
{
}
