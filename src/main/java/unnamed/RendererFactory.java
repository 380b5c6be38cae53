/*
 * Resolves every request by wrapping the offerings and requirements in a new ObjectTable.
 */
package unnamed;

final class RendererFactory
  implements Resolver2
{
  @Override
  public ExtendedResponse resolve(NamedBody offerings, Capability requirements)
  {
    return new ObjectTable(offerings, requirements);
  }
}
