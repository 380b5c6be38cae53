package unnamed;

/**
 * Marker subtype of PrintHandler; it declares no members of its own.
 */
public interface ExtendedResponse extends PrintHandler
{
}
