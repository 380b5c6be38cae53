/*
 * Parser node for a page-setup element that adds a lock flag and an update mode, both read from
 * namespaced attributes, and then lets DocGridProps read its own attributes.
 */
package unnamed;

import org.xml.sax.Attributes;

public class PageSetupProps extends DocGridProps {

	public OptionalBoolean lockedField;
	public TriggerMode updateMode;

	public PageSetupProps(int nsID, int tagID) {
		super(nsID, tagID);
	}

	@Override
	public void attachChild(int nsId, int tagId, ChildElement3 child) {
		switch (nsId) {
			default:
				super.attachChild(nsId, tagId, child);
		}
	}

	public void setUpdateMode(TriggerMode updateModeObj) {
		updateMode = updateModeObj;
	}

	public void setLockedField(OptionalBoolean lockedFieldObj) {
		lockedField = lockedFieldObj;
	}

	@Override
	public void startElement(String uri, String lName, String qName, Attributes attrs) {
		// Both lookups use the wordprocessingml namespace URI, so an attribute with the same local
		// name but no namespace is not picked up.
		String v1 = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "lockedField");
		if (v1 != null) {
			setLockedField(new OptionalBoolean(v1));
		}
		String v2 = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "updateMode");
		if (v2 != null) {
			setUpdateMode(TriggerMode.fromValue(v2));
		}
		super.startElement(uri, lName, qName, attrs);
	}
}
