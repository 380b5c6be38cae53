/*
 * Mutable counter bound to an owner, starting at 1.
 */
package unnamed;

public class SequenceCounter {
   final PlusSuffixMatcher owner;
   int value;

   protected SequenceCounter(PlusSuffixMatcher owner) {
      this.owner = owner;
      this.value = 1;
   }
}
