/*
 * ResolverPolicy that accepts every public and system identifier and reports acceptsAll as true.
 */
package unnamed;

final class AcceptAllResolver extends ResolverPolicy {
  AcceptAllResolver() {
  }

  @Override
  public boolean accepts(String publicId, String systemId) {
    return true;
  }

  @Override
  public boolean acceptsAll() {
    return true;
  }

}
