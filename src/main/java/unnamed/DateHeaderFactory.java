/*
 * Resolver that wraps each body part in a new DateHeader, passing null as its second argument.
 */
package unnamed;

final class DateHeaderFactory implements Resolver2 {
   @Override
   public DateProvider resolve(NamedBody part, Capability features) {
      return new DateHeader(part, null, features);
   }
}
