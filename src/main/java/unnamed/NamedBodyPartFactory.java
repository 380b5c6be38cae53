package unnamed;

/**
 * Builds a NamedBodyPart for each request; it keeps no state.
 */
final class NamedBodyPartFactory
  implements Resolver2
{
  @Override
  public SourceContext resolve(NamedBody namedBody, Capability capability)
  {
    return new NamedBodyPart(namedBody, capability);
  }
}
