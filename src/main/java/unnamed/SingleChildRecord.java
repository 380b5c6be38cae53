package unnamed;

public class SingleChildRecord extends XmlElement3 {
	public CellRef2 child;

	public SingleChildRecord(final int n, final int n2) {
		super(n, n2);
	}

	@Override
	public void attachChild(final int n, final int n2, final ChildElement3 node) {
		// Only group 1 with code 1760 is kept here; the cast assumes createChild made a CellRef2.
		if (n == 1) {
			switch (n2) {
			case 1760: {
				this.setChild((CellRef2) node);
				return;
			}
			}
		}
		super.attachChild(n, n2, node);
	}

	public void setChild(final CellRef2 child) {
		this.child = child;
	}
}
