/*
 * Routes three children in namespace 16 into fields: id 1607 to the effect list, 766 to the fill
 * format and 1820 to the line format. Any other child falls through to the superclass.
 */
package unnamed;

public class ShapeRecord extends ElementBase {

	public ExtensionHolder effectList;
	public XmlElement3 fillFormat;
    public XmlElement3 lineFormat;
	
	public ShapeRecord(int ns, int id) {
		super(ns, id);
	}
	
	@Override
	public void attachChild(int ns, int id, ChildElement3 child) {
		// A repeated child replaces the earlier one, because each setter overwrites its field.
		if(ns == 16) {
			switch(id) {
			case 1607:
				setEffectList((ExtensionHolder)child);
				return;
			case 766:
				setFillFormat((XmlElement3)child);
				return;
			case 1820:
				setLineFormat((XmlElement3)child);
				return;
			}
		}
		super.attachChild(ns, id, child);
	}

	public void setFillFormat(XmlElement3 shading) {
		fillFormat = shading;
	}

	public void setLineFormat(XmlElement3 shading) {
		lineFormat = shading;		
	}

	public void setEffectList(ExtensionHolder effectList) {
		this.effectList = effectList;
	}
}
