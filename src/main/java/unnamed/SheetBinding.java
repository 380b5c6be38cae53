/*
 * XML element that keeps a namespace-0 child with id 346 as its binding and hands every other
 * child to the base class.
 */
package unnamed;

public class SheetBinding extends XmlElement3 {

	public FallbackElement4 binding;

	public SheetBinding(int h, int w) {
		super(h, w);
	}

    @Override
    public void attachChild(int h, int w, ChildElement3 item) {
        if (h == 0) {
        	switch (w) {
            case 346:
            	// A repeated child replaces the earlier one.
            	setBinding((FallbackElement4)item);
                break;
            default:
            	super.attachChild(h, w, item);
                break;
            }
        } else {
        	super.attachChild(h, w, item);
        }
    }

	public void setBinding(FallbackElement4 value) {
		binding = value;
	}
	
}
