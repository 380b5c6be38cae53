/*
 * Plain public data holder with a url, a type byte and a title, all unvalidated.
 */
package unnamed;

public class Organization {
	public String url;
	public byte type;
	public String title;
}
