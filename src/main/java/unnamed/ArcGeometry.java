/*
 * Stores the attributes and one child of a parsed XML element: startElement copies six attributes
 * into fields, turning the two radius attributes into string lists, and attachChild keeps one
 * specific child while passing all others to the base class. Values stay as raw strings and are
 * never parsed as numbers here.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ArcGeometry extends XmlElement3
{
	public Gradient __shapeProperties;
	public String __gdRefAng;
	public String __gdRefR;
	public String __maxAng;
	public List __maxRs;
	public String __minAng;
	public List __minRs;

	public ArcGeometry(int namespaceId, int elementId)	{
		super(namespaceId, elementId);
	}

	public void setGdRefAng(String v) {
		__gdRefAng = v;
	}

	public void setGdRefR(String v) {
		__gdRefR = v;
	}

	public void setMaxAng(String v) {
		__maxAng = v;
	}

	/**
	 * The list is created on the first add, so it stays null when no maxR value was given; later
	 * calls append, so a second maxR attribute adds to the list instead of replacing it.
	 */
	public void addMaxR(String v) {
		if (__maxRs == null) {
			__maxRs = new ArrayList();
		}
		__maxRs.add(v);
	}

	public void addMaxRs(String maxRsData) {
		// Splits on runs of commas and whitespace, so "1, 2  3" gives three tokens; a leading
		// separator yields an empty first token.
		final String[] tokens = maxRsData.split("([,]|\\s)+");
		for (int i = 0; i < tokens.length; i++) {
			this.addMaxR(tokens[i]);
		}
	}

	public void setMinAng(String v) {
		__minAng = v;
	}

	public void addMinR(String v) {
		if (__minRs == null) {
			__minRs = new ArrayList();
		}
		__minRs.add(v);
	}

	public void addMinRs(String minRsData) {
		final String[] tokens = minRsData.split("([,]|\\s)+");
		for (int i = 0; i < tokens.length; i++) {
			this.addMinR(tokens[i]);
		}
	}

	@Override
	public void attachChild(int namespaceId, int elementId, ChildElement3 child)	{
		// Only namespace 0, element 1447 is stored here, by cast to Gradient; any other pair falls
		// through to the base class.
		switch (namespaceId) {
			case 0:
				switch (elementId) {
					case 1447:
						setShapeProperties((Gradient) child);
						return;
				}
		}
		super.attachChild(namespaceId, elementId, child);
	}

	public void setShapeProperties(Gradient v) {
		__shapeProperties = v;
	}

	@Override
	public void startElement(String uri, String name, String qName, Attributes atts) {
		String v = atts.getValue("gdRefAng");
		if (v != null) {
			setGdRefAng(v);
		}
		v = atts.getValue("gdRefR");
		if (v != null) {
			setGdRefR(v);
		}
		v = atts.getValue("maxAng");
		if (v != null) {
			setMaxAng(v);
		}
		v = atts.getValue("maxR");
		if (v != null) {
			addMaxRs(v);
		}
		v = atts.getValue("minAng");
		if (v != null) {
			setMinAng(v);
		}
		v = atts.getValue("minR");
		if (v != null) {
			addMinRs(v);
		}
		super.startElement(uri, name, qName, atts);
	}
}
