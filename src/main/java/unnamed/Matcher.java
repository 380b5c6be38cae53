/*
 * Tests a StateVariableNode and returns true when it matches.
 */
package unnamed;

public interface Matcher {
    boolean matches(StateVariableNode featureH);
}
