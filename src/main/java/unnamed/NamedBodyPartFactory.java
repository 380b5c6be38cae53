package unnamed;

/**
 * Builds a DocumentElement3 for each request; it keeps no state.
 */
final class NamedBodyPartFactory
  implements Resolver2
{
  @Override
  public SourceContext resolve(NamedBody namedBody, Capability capability)
  {
    return new DocumentElement3(namedBody, capability);
  }
}
