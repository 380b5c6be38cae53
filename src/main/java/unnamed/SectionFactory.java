/*
 * Part factory that always builds a Section from the given listener and decoder.
 */
package unnamed;

final class SectionFactory implements PartFactory {
   @Override
   public SourceContext create(NamedBody listener, ContentDecoder decoder) {
      return new Section(listener, decoder);
   }
}
