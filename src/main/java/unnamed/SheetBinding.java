package unnamed;

public class SheetBinding extends XmlElement3 {

	public BindingElement binding;

	public SheetBinding(int h, int w) {
		super(h, w);
	}

    @Override
    public void addChild(int h, int w, ParsedNode item) {
        // Only the id 346 child in namespace 0 is kept. A later one replaces it.
        if (h == 0) {
        	switch (w) {
            case 346:
            	setBinding((BindingElement)item);
                break;
            default:
            	super.addChild(h, w, item);
                break;
            }
        } else {
        	super.addChild(h, w, item);
        }
    }

	public void setBinding(BindingElement value) {
		binding = value;
	}
	
}
