/*
 * Declares a source-context node that also exposes a text value.
 */
package unnamed;

/**
 * {@link SourceContext} node with a text value.
 */
public interface ValueNode2 extends SourceContext {

	public String getValue();

}
