/*
 * Names one entry and gives its offset and length; the constructor copies the name into a new
 * String and throws NullPointerException on a null name.
 */
package unnamed;

public class EntryInfo2 {
	/**
	 * name of the entry
	 */
	public String name;
	/**
	 * offset of this entry
	 */
	public int offset;

	/**
	 * length of this entry
	 */
	public int length;

	EntryInfo2(String name, int offset, int length) {
		this.name = new String(name);
		this.offset = offset;
		this.length = length;
	}
}
