/*
 * Collects the child elements of one XML element into public fields. attachChild routes each child
 * by its namespace id and name id.
 */
package unnamed;

public class ChartPartElement extends XmlElement3 {
	public ListElement extLst;
	
	public DoubleValueElement h;
	public ValueElement25 hMode;
	
	public ValueRecordContext layoutTarget;
	
	public DoubleValueElement w;
	public ValueElement25 wMode;
	
	public DoubleValueElement x;
	public ValueElement25 xMode;
	
	public DoubleValueElement y;
	public ValueElement25 yMode;
	
	public ChartPartElement(int namespaceId, int nameId) {
		super(namespaceId, nameId);
	}
	
	/**
	 * A child is stored here only for namespace 1 with one of the ten listed name ids. Each case
	 * casts the child to its field's type, so a child of another class under that id throws
	 * ClassCastException. A second child with the same ids replaces the first.
	 */
	@Override
	public void attachChild(int namespaceId, int nameId, ChildElement3 child) {
		switch(namespaceId) {
		case 1:
			switch(nameId) {
			case 966:
				setH((DoubleValueElement) child);
				return;
				
			case 968:
				setHMode((ValueElement25) child);
				return;
				
			case 1098:
				setLayoutTarget((ValueRecordContext) child);
				return;
				
			case 2044:
				setW((DoubleValueElement) child);
				return;
				
			case 2047:
				setWMode((ValueElement25) child);
				return;
				
			case 2085:
				setX((DoubleValueElement) child);
				return;
				
			case 2086:
				setXMode((ValueElement25) child);
				return;
				
			case 2093:
				setY((DoubleValueElement) child);
				return;
			
			case 2094:
				setYMode((ValueElement25) child);
				return;

			case 824:
				setExtLst((ListElement) child);
				return;
			}
		
		// This branch handles every other namespace. It also handles any unmatched name id in
		// namespace 1, which falls out of the inner switch into here.
		default:
			super.attachChild(namespaceId, nameId, child);
		}
	}
	
	public void setLayoutTarget(ValueRecordContext layoutTarget) {
		this.layoutTarget = layoutTarget;
	}
	
	public void setExtLst(ListElement extLst) {
		this.extLst = extLst;
	}
	
	public void setHMode(ValueElement25 hMode) {
		this.hMode = hMode;
	}
	
	public void setWMode(ValueElement25 wMode) {
		this.wMode = wMode;
	}
	
	public void setXMode(ValueElement25 xMode) {
		this.xMode = xMode;
	}
	
	public void setYMode(ValueElement25 yMode) {
		this.yMode = yMode;
	}

	public void setH(DoubleValueElement h) {
		this.h = h;
	}
	
	public void setW(DoubleValueElement w) {
		this.w = w;
	}
	
	public void setX(DoubleValueElement x) {
		this.x = x;
	}
	
	public void setY(DoubleValueElement y) {
		this.y = y;
	}
}
