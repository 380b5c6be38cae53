/*
 * BinaryHeaderMatcher: TODO-DESC
 */
package unnamed;

public abstract class BinaryHeaderMatcher {
}
