/*
 * An XmlElement3 whose addChild override only hands the child to the superclass.
 */
package unnamed;

public class ChildRecord extends XmlElement3 {
	public ChildRecord(final int n, final int n2) {
		super(n, n2);
	}

	@Override
	public void addChild(final int n, final int n2, final ChildElement3 node) {
		super.addChild(n, n2, node);
	}
}
