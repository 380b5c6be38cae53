/*
 * Resolves every symbol to a new ParameterizedHeader with a null second argument.
 */
package unnamed;

final class ValueFactory
    implements Resolver2
{

    ValueFactory()
    {
    }

    @Override
    public NamespacedItem resolve(NamedBody sym, Capability opts)
    {
        return new ParameterizedHeader(sym, null, opts);
    }
}
