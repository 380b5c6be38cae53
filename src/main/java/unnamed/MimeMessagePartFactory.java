/*
 * Resolver that wraps each body part and its capabilities in a new MimeMessagePart.
 */
package unnamed;

final class MimeMessagePartFactory implements Resolver2 {
   @Override
   public ContentType3 resolve(NamedBody part, Capability features) {
      return new MimeMessagePart(part, features);
   }
}
