package unnamed;

/**
 * Adds no members; it only marks PrintHandler implementors as element handlers.
 */
public interface ElementHandler3 extends PrintHandler {
}
