/*
 * Each create call returns a new DecoderCallback bound to the given parent listener and decoder.
 */
package unnamed;

final class ElementFactory5 implements PartFactory
{
	@Override
	public Callback2 create(NamedBody parent, ContentDecoder decoder)
	{
		return new DecoderCallback(parent, decoder);
	}
}
