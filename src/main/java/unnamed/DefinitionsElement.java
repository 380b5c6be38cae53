/*
 * Element handler with an optional def attribute and a list of definitions. startElement stores
 * def, when present, before delegating. handleChild collects children in namespace 0 with local
 * name 1893 into the definitions list and passes every other child to the superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * An XML element with a <code>def</code> attribute and a list of definitions.
 */
public class DefinitionsElement extends ElementBase {

    /** Attribute: def. */
    public String                  defaultValue;

    /** Contains objects of type {@link StyleElement8 StyleElement8}. */
    public List                    definitions;

    public DefinitionsElement(int namespaceUri, int localName) {
        super(namespaceUri, localName);
    }

    @Override
    public void attachChild(int namespaceUri, int localName, ChildElement3 childElement) {
        if (namespaceUri == 0) {
            switch (localName) {
                case 1893:
                    // The cast requires a StyleElement8; any other child type here throws
                    // ClassCastException.
                    addDefinition((StyleElement8) childElement);
                    return;
            }
        }
        super.attachChild(namespaceUri, localName, childElement);
    }

    /**
     * Adds an object of type {@link StyleElement8 StyleElement8} to {@link #definitions definitions}.
     * @param definition the object of type {@link StyleElement8 StyleElement8} to add.
     */
    public void addDefinition(final StyleElement8 definition) {
        // Lazily created, so definitions stays null until the first 1893 child arrives. Duplicates
        // are all kept, in arrival order.
        if (definitions == null) {
            definitions = new ArrayList();
        }
        definitions.add(definition);
    }

    /**
     * Sets a new value for {@link #defaultValue defaultValue}.
     * @param defaultValue the new {@link #defaultValue defaultValue}.
     */
    public void setDefaultValue(final String defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public void startElement(final String uri, final String localName, final String name,
        final Attributes atts) {
        String attr;
        // Without a def attribute, defaultValue keeps its previous value, which is null on a new
        // element.
        if ((attr = atts.getValue("def")) != null) {
            setDefaultValue(attr);
        }
        super.startElement(uri, localName, name, atts);
    }
}
