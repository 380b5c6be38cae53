/*
 * Fills a shared RelationshipTable from streamed XML start-element events, keyed by integer element codes.
 * An element with code 10 starts a fresh element list and records its namespace.
 * Every other element is appended to that list as an XmlElement, if the list exists. Elements
 * coded 154 supply the top, left, bottom and right integers, and elements coded 153 supply
 * orientation, w and h. Prefix mappings, character data and end tags are ignored, so all state
 * comes from start tags.
 */
package unnamed;

import java.util.Vector;

import org.xml.sax.Attributes;

/**
 * Handler for page settings
 */
class PageSettingsHandler implements XmlHandler {
    RelationshipTable settings;

    /**
     * Constructor
     * @param settings base page settings
     */
    PageSettingsHandler(RelationshipTable settings) {
        this.settings = settings;
    }

    @Override
    public void startPrefixMapping(String prefix, String uri) {

    }

    @Override
    public void characters(char[] ch, int start, int length) {

    }

    @Override
    public void startElement(int namespace, String s, String qName, Attributes attributes) {
        if (namespace == 10) {
            // Each code-10 element replaces the list, so elements recorded before it are
            // discarded.
            settings.elements = new Vector<XmlNode>();
            settings.namespace = s;
        } else {
            Vector<XmlAttribute2> attributeList = XmlAttribute2.fromAttributes(attributes);
            XmlNode element = new XmlNode(null, s, qName, attributeList);
            // The list stays null until the first code-10 element arrives, so elements before it
            // are not recorded, although their attributes still update the settings below.
            if (settings.elements != null) {
                settings.elements.add(element);
            }
            switch (namespace) {
                case 154:
                    for (int i = 0; i < attributes.getLength(); i++) {
                        String localName = attributes.getLocalName(i);
                        // compareTo(...) == 0 is an exact, case-sensitive match on the attribute's
                        // local name, without its prefix.
                        if (localName.compareTo("top") == 0) {
                            // Integer.valueOf throws NumberFormatException on a non-numeric value,
                            // and that exception leaves the handler uncaught.
                            settings.top = Integer.valueOf(attributes.getValue(i));
                        } else if (localName.compareTo("left") == 0) {
                            settings.left = Integer.valueOf(attributes.getValue(i));
                        } else if (localName.compareTo("bottom") == 0) {
                            settings.bottom = Integer.valueOf(attributes.getValue(i));
                        } else if (localName.compareTo("right") == 0) {
                            settings.right = Integer.valueOf(attributes.getValue(i));
                        }
                    }
                    break;
                case 153:
                    for (int i = 0; i < attributes.getLength(); i++) {
                        String localName = attributes.getLocalName(i);
                        if (localName.compareTo("orient") == 0) {
                            String value = attributes.getValue(i);
                            // Only "landscape" clears portrait; any other value leaves it
                            // unchanged, and nothing here sets it back to true.
                            if (value.compareTo("landscape") == 0) {
                                settings.portrait = false;
                            }
                        } else if (localName.compareTo("w") == 0) {
                            settings.width = Integer.valueOf(attributes.getValue(i));
                        } else if (localName.compareTo("h") == 0) {
                            settings.height = Integer.valueOf(attributes.getValue(i));
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void endElement(int i2, String s, String s2) {
    }
}
