package unnamed;

import org.xml.sax.Attributes;

/**
 * Handles one XML element whose children in namespace 28 are stored in typed fields by local name,
 * while its attributes f and n fill reference and number. createChild builds only the picture
 * child itself and attachChild routes four child kinds to their setters; anything else goes to the
 * XmlElement3 base.
 */
public class XmlRecordParser extends XmlElement3 {
	public XmlRecordParser(int namespace, int localName) {
        super(namespace, localName);
	}

    public ParsedElementHandler section;

    public LinkElement2 paragraph;

    public RangeElement2 table;

    public ItemNode2 picture;

	public long number;

	public CommandCode reference;

	public void setNumber (long number) {
		this.number = number;
	}

    @Override
    public void attachChild(int namespace, int localName, ChildElement3 childNode) {
        // Matching children are kept in their field and never reach the base class; a repeated
        // child replaces the earlier one.
        if (namespace == 28) {
            switch (localName) {
                case 1071: {
                    setSection((ParsedElementHandler)childNode);
                    return;
                }
                case 1850: {
                    setPicture((ItemNode2)childNode);
					return;
                }
				case 1369: {
                    setTable((RangeElement2)childNode);
                    return;
                }
				case 1249: {
                    setParagraph((LinkElement2)childNode);
                    return;
                }
			}
		}

        super.attachChild(namespace, localName, childNode);
    }

	public void setReference(CommandCode reference) {
		this.reference = reference;
	}

    public void setTable(RangeElement2 table) {
        this.table = table;
    }

    public void setPicture(ItemNode2 picture) {
        this.picture = picture;
    }

	public void setParagraph(LinkElement2 paragraph) {
        this.paragraph = paragraph;
	}

    public void setSection(ParsedElementHandler section) {
        this.section = section;
    }

    @Override
    public ChildElement3 createChild(int namespace, int localName) {
        // Only local name 1850 is built here, as ItemNode2, which matches the cast attachChild
        // applies to it; other kinds are left to the base.
        if (namespace == 28) {
			switch (localName) {
				case 1850: {
                    return new ItemNode2(namespace, localName);
				}
			}
        }

        return super.createChild(namespace, localName);
	}

	@Override
	public void startElement(String namespace, String localName, String qName,
			Attributes attrs) {
		String value = attrs.getValue("f");

		if (value != null) {
			setReference(CommandCode.fromValue(value));
		}

		value = attrs.getValue("n");

		if (value != null) {
			// A non-numeric n makes Long.parseLong throw NumberFormatException before the base
			// startElement runs.
			setNumber(Long.parseLong(value));
		}

		super.startElement(namespace, localName, qName, attrs);
	}
}
