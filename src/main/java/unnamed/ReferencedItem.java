/*
 * Element with an id and a uniqueName from attributes and two children under namespace id 28: name
 * id 2092 sets tagRef and 824 sets customData, and other children go to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ReferencedItem extends XmlElement3 {
	
    public MarkupElement343 tagRef;
	
    public String uniqueName;
	
    public ItemListElement18 customData;
	
    /**
     * id is a primitive long, so it reads 0 when the attribute is absent, unlike the other fields,
     * which stay null.
     */
    public long id;

    public ReferencedItem(int prefix, int base) {
        super(prefix, base);
    }

    public void setUniqueName(String value) {
        this.uniqueName = value;
    }

    @Override
    public void readChild(int prefix, int base, ChildElement3 item) {
        if (prefix == 28) {
            switch (base) {
            case 2092:
                this.setTagRef((MarkupElement343) item);
                return;

            case 824:
                this.setCustomData((ItemListElement18) item);
                return;
            }
        }
        super.readChild(prefix, base, item);
    }

    public void setCustomData(ItemListElement18 value) {
        this.customData = value;
    }

    public void setTagRef(MarkupElement343 value) {
        this.tagRef = value;
    }

    public void setId(long value) {
        this.id = value;
    }

    @Override
    public void startElement(String a, String b, String c, Attributes attrs) {
        String id = attrs.getValue("id");
        if (id != null) {
            // Long.parseLong throws NumberFormatException on text such as "abc" or on a value
            // beyond the long range, and then uniqueName and the superclass call are skipped.
            this.setId(Long.parseLong(id));
        }

        String uniqueName = attrs.getValue("uniqueName");
        if (uniqueName != null) {
            this.setUniqueName(uniqueName);
        }

        super.startElement(a, b, c, attrs);
    }
}
