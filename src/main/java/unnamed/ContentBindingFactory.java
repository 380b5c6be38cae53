/*
 * Builds a new ContentBinding from the given listener and decoder on every create call.
 */
package unnamed;

final class ContentBindingFactory implements PartFactory
{
    @Override
    public Setting create (NamedBody listener, ContentDecoder inputStream)
    {
        return new ContentBinding(listener,inputStream);
    }
}
