/*
 * Holds a counter, starting at 3, alongside its owner.
 */
package unnamed;

public class CounterHolder {
  final PlusSuffixMatcher owner;
  
  int value;
  
  protected CounterHolder(PlusSuffixMatcher paramPlusSuffixMatcher) {
    this.owner = paramPlusSuffixMatcher;
    this.value = 3;
  }
}
