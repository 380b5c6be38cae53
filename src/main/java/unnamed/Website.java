/*
 * Plain data holder that pairs a URL string with a one-byte type value.
 */
package unnamed;

public class Website {
	
	public byte type;
	public String url;
}
