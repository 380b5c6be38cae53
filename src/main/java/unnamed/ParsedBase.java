/*
 * Forwarding body built from a named body and a capability, with one ResolvedElementFactory
 * instance shared by every user of DEFAULT_FACTORY.
 */
package unnamed;

public class ParsedBase
  extends ForwardingBody
  implements NodeMarker
{
  public static final Resolver2 DEFAULT_FACTORY = new ResolvedElementFactory();
  
  private boolean parsed = false;
  
  ParsedBase(NamedBody paramNamedBody, Capability paramCapability)
  {
    super(paramNamedBody, paramCapability);
  }
}
