/*
 * Parses a WordprocessingML frame-properties element. Each attribute of its start tag is looked up
 * by the main namespace URI and local name, converted to its own type and stored in a public
 * field. Enumerations go through their fromValue, fromString or fromLabel lookups, lengths and
 * positions through Measure2, and the line count through parseBigInteger. Absent attributes leave
 * fields null, and the base class handles the tag after all fields are set.
 */
package unnamed;

import java.math.BigInteger;

import org.xml.sax.Attributes;

public class FrameProperties extends ElementBase {

	public FrameProperties(int namespaceId, int elemId) {
		super(namespaceId, elemId);
	}

	@Override
	public void attachChild(int namespaceId, int elemId, ChildElement3 elem) {
		super.attachChild(namespaceId, elemId, elem);
	}

	public void setHRule(FrameRule val) {
		hRule = val;
	}

	public void setHAnchor(HAnchor val) {
		hAnchor = val;
	}

	public void setWrap(WrapType val) {
		wrap = val;
	}

	public void setDropCap(DropCap val) {
		dropCap = val;
	}

	public void setVAnchor(AreaKind val) {
		vAnchor = val;
	}

	public void setYAlign(YAlign val) {
		yAlign = val;
	}

	public void setXAlign(XAlign val) {
		xAlign = val;
	}

	public void setHeight(Measure2 val) {
		height = val;
	}

	public void setHSpace(Measure2 val) {
		hSpace = val;
	}

	public void setVSpace(Measure2 val) {
		vSpace = val;
	}

	public void setWidth(Measure2 val) {
		width = val;
	}

	public void setX(Measure2 val) {
		x = val;
	}

	public void setLines(BigInteger val) {
		lines = val;
	}

	public void setY(Measure2 val) {
		y = val;
	}

	public void setAnchorLock(OptionalBoolean val) {
		anchorLock = val;
	}

	@Override
	public void startElement(String namespaceUri, String localName, String qName, Attributes attrs) {
		// The lookup is namespace-qualified, so an attribute written without the main namespace is
		// not found and its field stays null.
		String anchorLockAttrVal = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "anchorLock");
		if (anchorLockAttrVal != null) {
			setAnchorLock(new OptionalBoolean(anchorLockAttrVal));
		}
		String dropCapAttrVal = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "dropCap");
		if (dropCapAttrVal != null) {
			setDropCap(DropCap.fromString(dropCapAttrVal));
		}
		// The short attribute names map to fuller fields: "h" to height, "w" to width, and "x" and
		// "y" to the position fields.
		String heightAttrVal = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "h");
		if (heightAttrVal != null) {
			// Each Measure2 is built straight from the attribute text; no unit conversion happens
			// here.
			setHeight(new Measure2(heightAttrVal));
		}
		String hAnchorAttrVal = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "hAnchor");
		if (hAnchorAttrVal != null) {
			setHAnchor(HAnchor.fromValue(hAnchorAttrVal));
		}
		String hRuleAttrVal = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "hRule");
		if (hRuleAttrVal != null) {
			setHRule(FrameRule.fromValue(hRuleAttrVal));
		}
		String hSpaceAttrVal = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "hSpace");
		if (hSpaceAttrVal != null) {
			setHSpace(new Measure2(hSpaceAttrVal));
		}
		String linesAttrVal = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "lines");
		if (linesAttrVal != null) {
			// The line count is held as a BigInteger, so a long run of digits does not overflow;
			// the parsing itself is done by the inherited parseBigInteger.
			setLines(parseBigInteger(linesAttrVal));
		}
		String vAnchorAttrVal = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "vAnchor");
		if (vAnchorAttrVal != null) {
			// vAnchor maps to AreaKind by its label, unlike the other enumerations here, which use
			// fromValue or fromString.
			setVAnchor(AreaKind.fromLabel(vAnchorAttrVal));
		}
		String vSpaceAttrVal = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "vSpace");
		if (vSpaceAttrVal != null) {
			setVSpace(new Measure2(vSpaceAttrVal));
		}
		String widthAttrVal = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w");
		if (widthAttrVal != null) {
			setWidth(new Measure2(widthAttrVal));
		}
		String wrapAttrVal = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "wrap");
		if (wrapAttrVal != null) {
			setWrap(WrapType.fromValue(wrapAttrVal));
		}
		String xAttrVal = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "x");
		if (xAttrVal != null) {
			setX(new Measure2(xAttrVal));
		}
		String xAlignAttrVal = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "xAlign");
		if (xAlignAttrVal != null) {
			setXAlign(XAlign.fromValue(xAlignAttrVal));
		}
		String yAttrVal = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "y");
		if (yAttrVal != null) {
			setY(new Measure2(yAttrVal));
		}
		String yAlignAttrVal = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "yAlign");
		if (yAlignAttrVal != null) {
			setYAlign(YAlign.fromValue(yAlignAttrVal));
		}
		// The base class runs last, after every attribute has been stored.
		super.startElement(namespaceUri, localName, qName, attrs);
	}

	/**
	 * Fields are public and null until the matching attribute is seen; a repeated start tag
	 * overwrites only the attributes it carries.
	 */
	public FrameRule hRule;
	public HAnchor hAnchor;
	public WrapType wrap;
	public DropCap dropCap;
	public AreaKind vAnchor;
	public YAlign yAlign;
	public XAlign xAlign;
	public Measure2 height;
	public Measure2 hSpace;
	public Measure2 vSpace;
	public Measure2 width;
	public Measure2 x;
	public BigInteger lines;
	public Measure2 y;
	public OptionalBoolean anchorLock;

}
