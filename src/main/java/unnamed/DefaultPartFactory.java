/*
 * PartFactory that builds a new SimplePart on each call, passing null as its middle argument.
 */
package unnamed;

final class DefaultPartFactory implements PartFactory {

	@Override
	public ContentDisposition create(NamedBody connection, ContentDecoder decoder) {
		return new SimplePart(connection, null, decoder);
	}

}
