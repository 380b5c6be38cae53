/*
 * Each call builds a new ParsedPart from the given listener and decoder.
 */
package unnamed;

final class RecordFactory implements PartFactory
{
    @Override
    public Drawable2 create(NamedBody env, ContentDecoder cache)
    {
        return new ParsedPart(env, cache);
    }
}
