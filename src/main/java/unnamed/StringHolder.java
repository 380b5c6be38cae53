/*
 * Holds a private label that the constructor sets to an empty string.
 */
package unnamed;

class StringHolder {
	private String label;
	
	public StringHolder() {
		label = "";
	}
}
