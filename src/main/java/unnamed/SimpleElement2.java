/*
 * Element that adds no behavior; child attachment passes straight to XmlElement3.
 */
package unnamed;

public class SimpleElement2 extends XmlElement3 {

	public SimpleElement2(int i, int i2) {
		super(i,i2);
	}

	@Override
	public void attachChild(int i, int i2, ChildElement3 obj) {
		super.attachChild(i, i2, obj);
	}
}
