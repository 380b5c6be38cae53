/*
 * Wraps one public mutable int; every holder of the same instance sees each update.
 */
package unnamed;

public class IntHolder {
	public int value;
}
