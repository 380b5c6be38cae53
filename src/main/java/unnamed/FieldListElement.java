/*
 * Gathers the MarkupElement499 children of one XML element into entries and stores its
 * WordprocessingML lastValue attribute as a string. Other children go to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class FieldListElement extends ElementBase {

    public String lastValue;
    public List entries;

    public FieldListElement(int uri, int localName) {
        super(uri, localName);
    }

    public void setLastValue(String val) {
        lastValue = val;
    }

    public void addEntry(MarkupElement499 e)
    {
        // Created lazily, so it stays null when no entry child arrived.
        if (entries == null) {
            entries = new ArrayList();
        }
        entries.add(e);
    }

    @Override
    public void attachChild(int uri, int localName, ChildElement3 child) {
        if (uri == 35) {
            switch (localName) {
            case 1129: {
                addEntry((MarkupElement499)child);
                return;
            }

            default:
                break;
            }
        }
        super.attachChild(uri, localName, child);
    }

    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts) {
        // Matched by namespace URI and local name; when the attribute is absent, lastValue stays
        // null.
        String val = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "lastValue");
        if (val != null) {
            setLastValue(val);
        }
        super.startElement(namespaceURI, localName, qName, atts);
    }

}
