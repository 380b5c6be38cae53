/*
 * Resolver that wraps each referent and capability pair in a new ParsedExpression on every call.
 */
package unnamed;

final class ItemFactory implements Resolver2
{

    @Override
    public NodeMarker resolve( NamedBody referent, Capability capability )
    {
        return new ParsedExpression( referent, capability );
    };
}
