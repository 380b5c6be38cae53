package unnamed;

/**
 * Marker subtype of SourceContext; it declares no members of its own.
 */
public interface ExtendedResponse extends SourceContext
{
}
