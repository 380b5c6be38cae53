/*
 * A ForwardingBody built from a NamedBody and a Capability, exposing one shared RendererFactory
 * instance as RESOLVER.
 */
package unnamed;

public class ObjectTable extends ForwardingBody implements ExtendedResponse
{
    private boolean parsed = false;

    public static final Resolver2 RESOLVER = new RendererFactory();

    ObjectTable(NamedBody namedBody, Capability capability)
    {
        super(namedBody, capability);
    }
}
