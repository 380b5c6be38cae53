/*
 * Holds up to four child objects that addChild routes from selector codes in namespace 0 to the
 * sheet, group, chart and picture slots. A repeated code replaces the earlier child, and all other
 * children go to the base class. No attributes are read here.
 */
package unnamed;

public class DrawingContainer extends ElementBase {
	public NamedSeriesHolder picture;
	public ConstructedValue group;
	public ShapeFormat sheet;
	public ResourceNode chart;

	public DrawingContainer(int namespace, int elemCode) {
		super(namespace, elemCode);
	}

	@Override
	public void attachChild(int namespace, int selector, ChildElement3 child) {
		switch (namespace) {
		case 0:
			switch (selector) {
			case 497:
				this.setSheet((ShapeFormat) child);
				return;
			case 824:
				this.setGroup((ConstructedValue) child);
				return;
			case 880:
				this.setChart((ResourceNode) child);
				return;
			case 884:
				this.setPicture((NamedSeriesHolder) child);
				return;
			}
			break;
		}

		super.attachChild(namespace, selector, child);
	}

	public void setGroup(ConstructedValue obj) {
		this.group = obj;
	}

	public void setPicture(NamedSeriesHolder obj) {
		this.picture = obj;
	}

	public void setChart(ResourceNode obj) {
		this.chart = obj;
	}

	public void setSheet(ShapeFormat obj) {
		this.sheet = obj;
	}
}
