/*
 * TODO
 */
package unnamed;

public class PrefixMatcher {
}
