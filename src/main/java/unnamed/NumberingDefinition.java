/*
 * Stores the "h" attribute as identifier and routes children in namespace 0 by element index: 824
 * becomes level and each 1900 is appended to instances. Any other child goes to the superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class NumberingDefinition extends XmlElement3 {
    public List instances;
    public String identifier;
    public ChildListElement level;

    public NumberingDefinition(int namespaceIndex, int elementIndex) {
        super(namespaceIndex, elementIndex);
    }

    @Override
    public void processElement(int namespaceIndex, int elementIndex, ChildElement3 child) {
        if (namespaceIndex == 0) {
            switch(elementIndex) {
            case 824:
                // A later 824 child replaces the earlier one.
                this.setLevel((ChildListElement)child);
                return;
            case 1900:
                // The child is cast to TableCellProperties, so any other type here throws
                // ClassCastException.
                this.addInstance((TableCellProperties) child);
                return;
            }
        }
        super.processElement(namespaceIndex, elementIndex, child);
    }

    public void setLevel(ChildListElement level) {
        this.level = level;
    }

    public void addInstance(TableCellProperties instance) {
        // The list is created on the first add, so instances stays null when no 1900 child was
        // seen.
        if (this.instances == null)
            this.instances = new ArrayList();
        this.instances.add(instance);
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String value = attributes.getValue("h");
        if (value != null)
            this.setIdentifier(value);
        super.startElement(uri, localName, qName, attributes);
    }
}
