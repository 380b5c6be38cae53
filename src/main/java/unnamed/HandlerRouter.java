/*
 * Dispatches resolve calls to the Resolver2 registered under the request's name, or to the
 * fallback given at construction when none matches. Names are lower-cased on both register and
 * lookup, so "Foo" and "foo" share one slot and a later register replaces the earlier resolver.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class HandlerRouter implements Resolver2
{
    private final Resolver2 fallback;
    private final Map handlersByName;

    public HandlerRouter(Resolver2 fallback)
    {
        this.fallback = fallback;
        this.handlersByName = new HashMap();
    }

    public void register(String name, Resolver2 resolver)
    {
        this.handlersByName.put(name.toLowerCase(), resolver);
    }

    @Override
    public SourceContext resolve(NamedBody name, Capability capability)
    {
        return getHandler(name.getName()).resolve(name, capability);
    }

    public Resolver2 getHandler(String name)
    {
        Resolver2 resolver = (Resolver2)handlersByName.get(name.toLowerCase());
        if (resolver != null)
        {
            return resolver;
        }
        return fallback;
    }
}
