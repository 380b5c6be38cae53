/*
 * Plain record of three strings and a kind byte that defaults to 2.
 */
package unnamed;

class LinkRecord
{
	public String first;
	public String second;
	public String third;
	public byte kind = (byte)2;
}
