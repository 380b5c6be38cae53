/*
 * Supplies three separate string arrays, named primary, secondary and tertiary.
 */
package unnamed;

public interface StringArrayProvider {
	public String[] getPrimaryNames();
	public String[] getSecondaryNames();
	public String[] getTertiaryNames();
}
