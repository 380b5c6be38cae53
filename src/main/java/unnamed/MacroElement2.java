/*
 * Builds an object for one parsed XML element. startElement copies the fPublished and macro
 * attributes into fields before delegating to ElementBase, and addChildElement stores three kinds
 * of child, chosen by a pair of int keys, each in its own field.
 */
package unnamed;

import org.xml.sax.Attributes;

public class MacroElement2 extends ElementBase {
	public TypedRecord2 styleChild;
	public TransformElement2 paragraphChild;
	public ElementTag runChild;
	public Boolean published;
	public String macro;

	public MacroElement2(int i0, int i1) {
		super(i0, i1);
	}


	public void setMacro(String value) {
		this.macro = value;
	}


	@Override
public void addChildElement(int i0, int i1, ChildElement3 child) {
		// Each matched key pair stores the child and returns at once, replacing any earlier child
		// of the same kind; every unmatched pair falls through to ElementBase.
		switch(i0) {
			case 0:
				switch(i1) {
					case 929:
						this.setStyleChild((TypedRecord2)child);
						return;
				}
				break;
			case 2:
				switch(i1) {
					case 1315:
						this.setRunChild((ElementTag)child);
						return;
					case 2089:
						this.setParagraphChild((TransformElement2)child);
						return;
				}
				break;
		}

		super.addChildElement(i0, i1, child);
	}


	public void setStyleChild(TypedRecord2 value) {
		this.styleChild = value;
	}


	public void setParagraphChild(TransformElement2 value) {
		this.paragraphChild = value;
	}


	public void setRunChild(ElementTag value) {
		this.runChild = value;
	}


	public void setPublished(Boolean value) {
		this.published = value;
	}


	@Override
public void startElement(String ns, String localName, String name, Attributes atts) {
		String attrValue = atts.getValue("fPublished");
		if (attrValue != null) {
			// When fPublished is absent, published stays null rather than false.
			this.setPublished(BooleanParser.valueOf(attrValue));
		}
		attrValue = atts.getValue("macro");
		if (attrValue != null) {
			this.setMacro(attrValue);
		}
		super.startElement(ns, localName, name, atts);
	}

}
