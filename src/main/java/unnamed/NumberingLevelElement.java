/*
 * XML element handler that keeps its "lvl" attribute as a Long in level. It also keeps one child
 * as numbering; other children and all remaining start-element work go to XmlElement3.
 */
package unnamed;

import org.xml.sax.Attributes;

public class NumberingLevelElement extends XmlElement3 {

	public Long level;
	public MessageContainer numbering;

	public NumberingLevelElement(int i, int j) {
		super(i, j);
	}

	public void attachChild(int i, int j, ChildElement3 xmlelement) {
		// Only the child with codes 24 and 1946 is kept, cast to MessageContainer; a later one
		// replaces it.
		if (i == 24)
			switch (j) {
			case 1946:
				setNumbering((MessageContainer) xmlelement);
				return;
			}
		super.attachChild(i, j, xmlelement);
	}

	public void setNumbering(MessageContainer messagecontainer) {
		numbering = messagecontainer;
	}

	public void startElement(String s, String s1, String s2, Attributes attributes)  {
		String s3;
		s3 = attributes.getValue("lvl");
		if (s3 != null)
			setLevel(getLong(s3));
		super.startElement(s, s1, s2, attributes);
		return;
	}

	public void setLevel(Long long1) {
		level = long1;
	}


}
