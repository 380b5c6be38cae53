package unnamed;

/**
 * Marker type that adds no members beyond NamedBody.
 */
public interface SourceContext extends NamedBody {

}
