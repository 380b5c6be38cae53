/*
 * Decides which external entities, named by their public and system identifiers, may be resolved.
 */
package unnamed;

abstract class ResolverPolicy {

  public abstract boolean accepts(String publicId, String systemId);

  public abstract boolean acceptsAll();
}
