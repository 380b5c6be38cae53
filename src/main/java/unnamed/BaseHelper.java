/*
 * Common base of the helpers that hand a fragment and its activity on to a help screen
 * (FragmentHelper2); they have only static methods.
 */
package unnamed;

public class BaseHelper {
}
