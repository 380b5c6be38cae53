package unnamed;

public class SingleChildRecord extends XmlElement3 {
	public ShapePropertyElement child;

	public SingleChildRecord(final int n, final int n2) {
		super(n, n2);
	}

	@Override
	public void attachChild(final int n, final int n2, final ChildElement3 node) {
		// Only group 1 with code 1760 (spPr) is kept here, as the ShapePropertyElement the factory builds.
		if (n == 1) {
			switch (n2) {
			case 1760: {
				this.setChild((ShapePropertyElement) node);
				return;
			}
			}
		}
		super.attachChild(n, n2, node);
	}

	public void setChild(final ShapePropertyElement child) {
		this.child = child;
	}
}
