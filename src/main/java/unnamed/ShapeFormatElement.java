/*
 * Element that keeps two namespace 24 children, element 417 as styleRef and element 824 as
 * extList, and forwards the rest to the base class.
 */
package unnamed;

public class ShapeFormatElement extends ElementBase {

    public SheetViewElement styleRef;
    public SlideListElement extList;

    public ShapeFormatElement(int namespace, int elementId) {
	super(namespace, elementId);
    }

    @Override
    public void attachChild(int namespace, int elementId, ChildElement3 child) {
	if (namespace == 24) {
	    switch (elementId) {
	    case 417:
		setStyleRef((SheetViewElement) child);
		return;
	    case 824:
		setExtList((SlideListElement) child);
		return;
	    }
	}
	super.attachChild(namespace, elementId, child);
    }

    public void setStyleRef(SheetViewElement styleRef) {
	this.styleRef = styleRef;
    }

    public void setExtList(SlideListElement extList) {
	this.extList = extList;
    }

    @Override
    public ChildElement3 createChild(int namespace, int elementId) {
	// Only 824 is built here, as SlideListElement; 417 and everything else come from
	// super.createChild, whose result for 417 addChild casts to SheetViewElement.
	if (namespace == 24) {
	    switch (elementId) {
	    case 824:
		return new SlideListElement(namespace, elementId);
	    }
	}
	return super.createChild(namespace, elementId);
    }

}
