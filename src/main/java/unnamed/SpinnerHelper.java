/*
 * TODO
 */
package unnamed;

public class SpinnerHelper {
}
