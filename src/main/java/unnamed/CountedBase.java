/*
 * SimpleNode subtype that adds nothing beyond passing its int to SimpleNode.
 */
package unnamed;

public class CountedBase extends SimpleNode {

	public CountedBase(int i) {
		super(i);
	}
}
