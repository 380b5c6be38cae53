/*
 * Mutable holder whose public helpers array stays null until assigned.
 */
package unnamed;

/**
 * Holds an array of helpers.
 */

public class HelperHolder {
	public HelperHolder () {}

	public AbstractHelper[] helpers;
}
