/*
 * Element handler for a picture-bearing shape that reads identity, size and display attributes at
 * element start and stores two child kinds. createChild builds the picture child itself, and
 * addChild later receives it and stores it, while the hyperlink child is only stored here and
 * built by the base class. Attributes are applied before the base startElement runs, so fields are
 * already set when the base class handles the element.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ShapeElement3 extends ElementBase {

	public Element12 hyperlink;
	public Integer imgHeight;
	public Integer imgWidth;
	public Boolean showAsIcon;
	public String spid;
	public SlideListElement picture;
	public String id;
	public String name;

	public ShapeElement3(int ns, int localId) {
		super(ns, localId);
	}

	@Override
	public void attachChild(int ns, int localId, ChildElement3 child) {
		// In namespace 24, id 824 becomes the picture and id 1414 the hyperlink; anything else
		// falls through to the base class.
		if (ns == 24) {
			switch (localId) {
			case 824:
				setPicture((SlideListElement) child);
				return;
			case 1414:
				setHyperlink((Element12) child);
				return;
			default:
			}
		}
		super.attachChild(ns, localId, child);
	}

	public void setPicture(SlideListElement picture) {
		this.picture = picture;
	}

	@Override
	public ChildElement3 createChild(int ns, int localId) {
		// Only id 824 in namespace 24 is built here, as a SlideListElement, which matches the cast
		// in addChild.
		if (ns == 24) {
			switch (localId) {
			case 824:
				return new SlideListElement(ns, localId);
			default:
			}
		}
		return super.createChild(ns, localId);
	}

	public void setHyperlink(Element12 hyperlink) {
		this.hyperlink = hyperlink;
	}

	public void setSpid(String spid) {
		this.spid = spid;
	}

	public void setShowAsIcon(Boolean showAsIcon) {
		this.showAsIcon = showAsIcon;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public void startElement(String ns, String name, String qname, Attributes attrs) {
		// The id is the only attribute read in the relationships namespace; all the others are
		// looked up unqualified.
		String attrstr = attrs.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
		if (attrstr != null) {
			String value = attrstr;
			setId(value);
		}
		attrstr = attrs.getValue("imgH");
		// Each absent attribute leaves its field unchanged, null by default; numbers go through
		// getInteger and flags through BooleanParser.valueOf.
		if (attrstr != null) {
			Integer objvalue = getInteger(attrstr);
			setImgHeight(objvalue);
		}
		attrstr = attrs.getValue("imgW");
		if (attrstr != null) {
			Integer objvalue = getInteger(attrstr);
			setImgWidth(objvalue);
		}
		attrstr = attrs.getValue("name");
		if (attrstr != null) {
			String value = attrstr;
			setName(value);
		}
		attrstr = attrs.getValue("showAsIcon");
		if (attrstr != null) {
			Boolean objvalue = BooleanParser.valueOf(attrstr);
			setShowAsIcon(objvalue);
		}
		attrstr = attrs.getValue("spid");
		if (attrstr != null) {
			String value = attrstr;
			setSpid(value);
		}
		super.startElement(ns, name, qname, attrs);
	}

	public void setImgHeight(Integer imgHeight) {
		this.imgHeight = imgHeight;
	}

	public void setImgWidth(Integer imgWidth) {
		this.imgWidth = imgWidth;
	}
}
