/*
 * Resolves every request to a new ParsedValueNode built from the given origin and capability.
 */
package unnamed;

/**
 * Default factory creating ParsedValueNode instances.
 *
 */
final class DefaultValueProviderFactory implements Resolver2
{
   @Override
   public ValueProvider resolve(NamedBody origin, Capability type)
   {
      return new ParsedValueNode(origin, type);
   }
}
