/*
 * Resolves each body and capability pair into a new ParsedDateHeader.
 */
package unnamed;

final class ElementFactory implements Resolver2
{

  ElementFactory() {
  }

  @Override
  public DateProvider resolve(NamedBody body, Capability capability) {
    return new ParsedDateHeader(body, capability);
  }
}
