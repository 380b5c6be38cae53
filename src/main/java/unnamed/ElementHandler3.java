package unnamed;

/**
 * Adds no members; it only marks SourceContext implementors as element handlers.
 */
public interface ElementHandler3 extends SourceContext {
}
