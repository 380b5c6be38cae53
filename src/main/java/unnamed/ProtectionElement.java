/*
 * Gathers a protection element's attributes from a SAX start tag. Names and the descriptor are
 * kept as strings. hashValue, password and saltValue go through parseHexOrNull, spinCount goes
 * through getLong, and sqref is split into a ranges list. Children with namespace index 28 and
 * element index 1648 add their text to values; all others go to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ProtectionElement extends ElementBase{

	public byte[] hashValue;
	public String algorithmName;
	public byte[] password;
	public String name;
	public List ranges;
	public byte[] saltValue;
	public String securityDescriptor;
	public Long spinCount;
	public List values;
	public ProtectionElement(int topNs, int elmType) {
		super(topNs, elmType);
	}
	@Override
	public void attachChild(int kNsIndex, int kElementIndex, ChildElement3 childElement) {
		switch (kNsIndex) {			
				case 28:
					switch (kElementIndex) {
						case 1648:
							// Only the child's text is kept, not the element itself.
							addValue(((ElementBase) childElement).getText()); 
						return;
					}
		
		}
		super.attachChild(kNsIndex, kElementIndex, childElement);
	}
	public void setSaltValue(byte[] param) {
		saltValue = param;
	}
	public void setAlgorithmName(String param) {
		algorithmName = param;
	}
	public void addValue(String child) {
		// Both lists start null and are created on the first add, so with no such child and no
		// sqref they stay null rather than empty.
		if (values == null) values = new ArrayList();
		values.add(child);
	}
	public void setSecurityDescriptor(String param) {
		securityDescriptor = param;
	}
	public void setPassword(byte[] param) {
		password = param;
	}
	public void setName(String param) {
		name = param;
	}
	public void addRange(String child) {
		if (ranges == null) ranges = new ArrayList();
		ranges.add(child);
	}
	@Override
	public void startElement(String uri, String localName, String qName, Attributes attrs) {		
		String _attr_val;
		_attr_val = attrs.getValue("algorithmName");
		if (_attr_val != null) {
			setAlgorithmName(_attr_val);
		}
		_attr_val = attrs.getValue("hashValue");
		if (_attr_val != null) {
			setHashValue(parseHexOrNull(_attr_val));
		}
		_attr_val = attrs.getValue("name");
		if (_attr_val != null) {
			setName(_attr_val);
		}
		_attr_val = attrs.getValue("password");
		if (_attr_val != null) {
			setPassword(parseHexOrNull(_attr_val));
		}
		_attr_val = attrs.getValue("saltValue");
		if (_attr_val != null) {
			setSaltValue(parseHexOrNull(_attr_val));
		}
		_attr_val = attrs.getValue("securityDescriptor");
		if (_attr_val != null) {
			setSecurityDescriptor(_attr_val);
		}
		_attr_val = attrs.getValue("spinCount");
		if (_attr_val != null) {
			setSpinCount(getLong(_attr_val));
		}
		// Ranges are appended, so any already in the list stay.
		_attr_val = attrs.getValue("sqref");
		if (_attr_val != null) {
			parseSqref(_attr_val);
		}
		super.startElement(uri, localName, qName, attrs);
	}
	public void parseSqref(String str) {
		// Splits on runs of commas and whitespace, so "A1:B2, C3  D4" yields A1:B2, C3 and D4. A
		// leading separator produces an empty first part, and that part is added too.
		String[] parts = str.split("([,]|\\s)+");
		for (int i = 0; i < parts.length; i++) {
			addRange(parts[i]);
		}
	}
	public void setSpinCount(Long param) {
		spinCount = param;
	}
	public void setHashValue(byte[] param) {
		hashValue = param;
	}
}
