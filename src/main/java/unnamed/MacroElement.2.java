/*
 * Element carrying a macro name, a published flag and three typed children (frame, header,
 * layout); the flag and name come from start-tag attributes, the children from addChild under site
 * 7.
 */
package unnamed;

import org.xml.sax.Attributes;

public class MacroElement extends ElementBase
{
	public String macro;
	
	public BodyProperties frame;
	public ChartRefs header;
	public PropertyNode layout;
	
	public Boolean published;
	
	
	public MacroElement(int siteID, int against) {
		super(siteID, against);
	}
	
	
	public void setMacro(String val) {
		macro = val;
	}

	@Override
	public void attachChild(int siteID, int against, ChildElement3 el) {
		// Ids 1807, 1760 and 1314 under site 7 fill header, frame and layout; anything else goes
		// to ElementBase.
		switch (siteID) {

		case 7: 
			switch (against) {

			case 1807: 
				setHeader((ChartRefs)el); 
				return;

			case 1760: 
				setFrame((BodyProperties)el); 
				return;

			case 1314: 
				setLayout((PropertyNode)el);
				return;
			}
		}
		super.attachChild(siteID, against, el);
	}

	public void setLayout(PropertyNode val) {
		layout = val;
	}

	public void setHeader(ChartRefs val) {
		header = val;
	}

	public void setFrame(BodyProperties val) {
		frame = val;
	}

	public void setPublished(Boolean val) {
		published = val;
	}
	@Override
	public void startElement(final String uri, final String localName, final String name, final Attributes attributes) {
		// Attributes are applied before super.startElement runs; a missing attribute leaves the
		// field untouched rather than clearing it.
		String val = attributes.getValue("fPublished");
		if (val != null) {
			setPublished(BooleanParser.valueOf(val));
		}
		val = attributes.getValue("macro");
		if (val != null) {
			setMacro(val);
		}
		super.startElement(uri, localName, name, attributes);
	}
}
