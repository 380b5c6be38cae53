/*
 * Single-method factory that turns a listener and a decoder into a SourceContext.
 */
package unnamed;

/**
 * Creates a part for a listener and a decoder.
 */
public interface PartFactory {

	SourceContext create(NamedBody delegator, ContentDecoder decoder);

}
