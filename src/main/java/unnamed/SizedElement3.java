/*
 * Address list syntax tree: a mailbox (an address spec, an angle address, or a name with an
 * angle address).
 */
package unnamed;

public class SizedElement3 extends SimpleNode {
	public SizedElement3(int id) {
		super(id);
	}
}
