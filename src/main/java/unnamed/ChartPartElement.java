package unnamed;

/**
 * Holds single-valued chart children. Each id maps to one field, and a repeat replaces the earlier
 * value.
 */
public class ChartPartElement extends XmlElement3 {
	public ListElement shapeProperties;
	
	public DoubleValueElement h;
	public ValueElement25 hMode;
	
	public ValueRecordContext element3;
	
	public DoubleValueElement w;
	public ValueElement25 wMode;
	
	public DoubleValueElement x;
	public ValueElement25 xMode;
	
	public DoubleValueElement y;
	public ValueElement25 yMode;
	
	public ChartPartElement(int i, int j) {
		super(i, j);
	}
	
	@Override
	public void attachChild(int i, int j, ChildElement3 child) {
		// The child is cast by id, so a mismatched type throws ClassCastException.
		switch(i) {
		case 1:
			// The ids come in pairs, a DoubleValueElement then a ValueElement25. Unlisted ids in
			// group 1 fall through to the superclass.
			switch(j) {
			case 966:
				setElement1((DoubleValueElement) child);
				return;
				
			case 968:
				setElement2((ValueElement25) child);
				return;
				
			case 1098:
				setElement3((ValueRecordContext) child);
				return;
				
			case 2044:
				setElement4((DoubleValueElement) child);
				return;
				
			case 2047:
				setElement5((ValueElement25) child);
				return;
				
			case 2085:
				setElement6((DoubleValueElement) child);
				return;
				
			case 2086:
				setElement7((ValueElement25) child);
				return;
				
			case 2093:
				setElement8((DoubleValueElement) child);
				return;
			
			case 2094:
				setElement9((ValueElement25) child);
				return;

			case 824:
				setShapeProperties((ListElement) child);
				return;
			}
		
		default:
			super.attachChild(i, j, child);
		}
	}
	
	public void setElement3(ValueRecordContext element3) {
		this.element3 = element3;
	}
	
	public void setShapeProperties(ListElement shapeProperties) {
		this.shapeProperties = shapeProperties;
	}
	
	public void setElement2(ValueElement25 element2) {
		this.hMode = element2;
	}
	
	public void setElement5(ValueElement25 element5) {
		this.wMode = element5;
	}
	
	public void setElement7(ValueElement25 element7) {
		this.xMode = element7;
	}
	
	public void setElement9(ValueElement25 element9) {
		this.yMode = element9;
	}

	public void setElement1(DoubleValueElement element1) {
		this.h = element1;
	}
	
	public void setElement4(DoubleValueElement element4) {
		this.w = element4;
	}
	
	public void setElement6(DoubleValueElement element6) {
		this.x = element6;
	}
	
	public void setElement8(DoubleValueElement element8) {
		this.y = element8;
	}
}
