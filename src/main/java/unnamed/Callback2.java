/*
 * Adds no members of its own; it only extends SourceContext.
 */
package unnamed;

public interface Callback2 extends SourceContext {
}
