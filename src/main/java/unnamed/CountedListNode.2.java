package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Holds an optional count attribute and the pivot field settings children.
 */
public class CountedListNode extends XmlElement3 {
	public Long count;

	/**
	 * Stays null until the first child arrives.
	 */
	public List pivotFieldSettings;

	public CountedListNode(int namespaceId, int type) {
		super(namespaceId, type);
	}

	@Override
	public void handleChild(int namespaceId, int type, ChildElement child) {
		// Only code 0x596 in namespace 28 is collected; the rest go to the base class.
		if (namespaceId == 28) {
			switch (type) {
				case 0x00000596:
					addPivotFieldSettings((PivotFieldSettings) child);
					return;
				default:
					break;
			}
		}
		super.attachChild(namespaceId, type, child);
	}

	public void setCount(Long count) {
		this.count = count;
	}

	/**
	 * Appends in arrival order; the count attribute is never checked against the list size.
	 */
	public void addPivotFieldSettings(PivotFieldSettings pivotFieldSettings) {
		if (this.pivotFieldSettings == null) {
			this.pivotFieldSettings = new ArrayList();
		}
		this.pivotFieldSettings.add(pivotFieldSettings);
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		String value = attributes.getValue("count");
		if (value != null) {
			// Parsing is done by the base getLong helper.
			setCount(getLong(value));
		}
		super.startElement(uri, localName, qName, attributes);
	}
}
