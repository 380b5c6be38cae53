/*
 * Element handler that reads the "fullScrn" flag through BooleanParser.valueOf and stores a settings
 * child before deferring to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ScreenSettings extends ElementBase {

	public Boolean fullScreen;
	public MediaProperties settings;

	public ScreenSettings(int ns, int localId) {
		super(ns, localId);
	}

	public void setFullScreen(Boolean fullScreen) {
		this.fullScreen = fullScreen;
	}

	@Override
	public void attachChild(int ns, int localId, ChildElement3 child) {
		// Only namespace 24 with local id 409 is kept, cast to MediaProperties; other children go
		// to the base class.
		if (ns == 24) {
			switch (localId) {
			case 409:
				setSettings((MediaProperties) child);
				return;
			default:
			}
		}
		super.attachChild(ns, localId, child);
	}

	public void setSettings(MediaProperties settings) {
		this.settings = settings;
	}

	@Override
	public void startElement(String ns, String name, String qname, Attributes attrs) {
		String attrstr = attrs.getValue("fullScrn");
		// With the attribute absent, fullScreen keeps its earlier value, null by default.
		if (attrstr != null) {
			Boolean objvalue = BooleanParser.valueOf(attrstr);
			setFullScreen(objvalue);
		}
		super.startElement(ns, name, qname, attrs);
	}
}
