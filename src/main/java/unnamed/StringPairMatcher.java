/*
 * Tests whether two strings match under a rule chosen by each implementation.
 */
package unnamed;

public interface StringPairMatcher {

    public boolean matches(String first, String second);
}
