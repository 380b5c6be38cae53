/*
 * PartFactory that builds a new VersionedPart on each call.
 */
package unnamed;

final class DefaultPartFactory implements PartFactory {

	@Override
	public SourceContext create(NamedBody connection, ContentDecoder decoder) {
		return new VersionedPart(connection, decoder);
	}

}
