/*
 * Holds sheet-protection settings gathered from XML: startElement copies each attribute that is
 * present into its field, hex-decoding the password, hash and salt and splitting sqref into
 * separate ranges, while attachChild collects the text of one child kind into editRanges.
 * Attributes missing from the element leave their fields as they were.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class SheetProtection2 extends XmlElement3 {
	/**
	 * editRanges and sqrefs stay null until their first entry is added.
	 */
	public List editRanges;
	public String securityDescriptor;
	public byte[] password;
	public List sqrefs;
	public String algorithmName;
	public byte[] hashValue;
	public byte[] saltValue;
	public Long spinCount;
	public String name;

	public SheetProtection2(int n, int n2) {
		super(n, n2);
	}

	public void setSaltValue(final byte[] saltValue) {
		this.saltValue = saltValue;
	}

	public void setAlgorithmName(final String algorithmName) {
		this.algorithmName = algorithmName;
	}

	@Override
	public void attachChild(final int n, final int n2, final ChildElement3 child) {
		// Only a child with namespace 28 and tag 1648 is kept here as an edit range and not passed
		// to the superclass; every other child goes to super.attachChild.
		switch (n) {
			case 28: {
				switch (n2) {
					case 1648: {
						this.addEditRange(((XmlElement3) child).getText());
						return;
					}
				}
				break;
			}
		}
		super.attachChild(n, n2, child);
	}

	public void setPassword(final byte[] password) {
		this.password = password;
	}

	public void addSqref(final String s) {
		if (this.sqrefs == null) {
			this.sqrefs = new ArrayList();
		}
		this.sqrefs.add(s);
	}

	public void parseSqref(final String s) {
		// Splits on runs of commas and whitespace: "A1:B2, C3 D4" gives A1:B2, C3 and D4. A
		// leading separator yields an empty first entry, and trailing separators add nothing.
		final String[] split = s.split("([,]|\\s)+");
		for (int i = 0; i < split.length; ++i) {
			this.addSqref(split[i]);
		}
	}

	public void setName(final String name) {
		this.name = name;
	}

	@Override
	public void startElement(final String s, final String s2, final String s3, final Attributes attributes) {
		final String value = attributes.getValue("algorithmName");
		if (value != null) {
			this.setAlgorithmName(value);
		}
		final String value2 = attributes.getValue("hashValue");
		if (value2 != null) {
			this.setHashValue(this.parseHexOrNull(value2));
		}
		final String value3 = attributes.getValue("name");
		if (value3 != null) {
			this.setName(value3);
		}
		final String value4 = attributes.getValue("password");
		if (value4 != null) {
			this.setPassword(this.parseHexOrNull(value4));
		}
		final String value5 = attributes.getValue("saltValue");
		if (value5 != null) {
			this.setSaltValue(this.parseHexOrNull(value5));
		}
		final String value6 = attributes.getValue("securityDescriptor");
		if (value6 != null) {
			this.setSecurityDescriptor(value6);
		}
		final String value7 = attributes.getValue("spinCount");
		if (value7 != null) {
			this.setSpinCount(this.getLong(value7));
		}
		final String value8 = attributes.getValue("sqref");
		if (value8 != null) {
			this.parseSqref(value8);
		}
		// The superclass handler runs last, after every field has been set.
		super.startElement(s, s2, s3, attributes);
	}

	public void addEditRange(final String s) {
		if (this.editRanges == null) {
			this.editRanges = new ArrayList();
		}
		this.editRanges.add(s);
	}

	public void setSpinCount(final Long spinCount) {
		this.spinCount = spinCount;
	}

	public void setSecurityDescriptor(final String securityDescriptor) {
		this.securityDescriptor = securityDescriptor;
	}

	public void setHashValue(final byte[] hashValue) {
		this.hashValue = hashValue;
	}
}
