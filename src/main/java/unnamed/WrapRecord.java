/*
 * Reads the distL, distR and wrapText attributes into fields before the superclass handles the
 * element. A group-8 child with code 2076 is kept as extent; other children go to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class WrapRecord extends XmlElement3 {
	public WrapSideMode wrapMode;
	public EditableElement extent;
	public Long distLeft;
	public Long distRight;

	public WrapRecord(final int n, final int n2) {
		super(n, n2);
	}

	public void setDistLeft(final Long distLeft) {
		this.distLeft = distLeft;
	}

	public void setDistRight(final Long distRight) {
		this.distRight = distRight;
	}

	@Override
	public void addChild(final int n, final int n2, final ChildElement3 node) {
		if (n == 8) {
			switch (n2) {
			case 2076: {
				this.setExtent((EditableElement) node);
				return;
			}
			}
		}
		super.addChild(n, n2, node);
	}

	public void setWrapMode(final WrapSideMode wrapMode) {
		this.wrapMode = wrapMode;
	}

	public void setExtent(final EditableElement extent) {
		this.extent = extent;
	}

	@Override
	public void startElement(final String s, final String s2, final String s3,
			final Attributes attributes) {
		final String value = attributes.getValue("distL");
		if (value != null) {
			// Converted with getLong; absent attributes leave the field unchanged, null on a fresh
			// record.
			this.setDistLeft(this.getLong(value));
		}
		final String value2 = attributes.getValue("distR");
		if (value2 != null) {
			this.setDistRight(this.getLong(value2));
		}
		final String value3 = attributes.getValue("wrapText");
		if (value3 != null) {
			this.setWrapMode(WrapSideMode.fromValue(value3));
		}
		super.startElement(s, s2, s3, attributes);
	}
}
