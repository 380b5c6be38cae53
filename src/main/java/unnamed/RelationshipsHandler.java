/*
 * Parses a package relationships part with SAX and records each Relationship element in the
 * ExtensionTable. The constructor derives a base URI once from the part's name, and startElement
 * later resolves each Target against it before calling createEntry. Attributes are read from
 * Relationship elements only; all other callbacks do nothing.
 */
package unnamed;

import java.net.URI;
import java.net.URISyntaxException;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

class RelationshipsHandler extends DefaultHandler {
    private PackagePart part;
    private ExtensionTable relationships;
    private URI baseUri;

    public RelationshipsHandler(PackagePart part, ExtensionTable relationships) {
        this.part = part;
        this.relationships = relationships;
        // The base is the name cut just after the folder that holds "/_rels/". For example,
        // "word/_rels/document.xml.rels" becomes "/word/_rels/document.xml.rels", lastIndexOf
        // gives 5, and the base is "/word/".
        // Without a part, startElement keeps each target as written.
        String name = part == null ? "/" : part.getName();
        if (!name.substring(0, 1).equals("/"))
            name = "/" + name;

        int slash = name.lastIndexOf("/_rels/");
        String base = name.substring(0, slash+1);
        URI baseUri;
        try {
            baseUri = new URI(base);
        } catch (URISyntaxException use) {
            // A base that is not a valid URI leaves baseUri null, so resolve throws later and that
            // relationship is dropped by the catch.
            baseUri = null;
        }
        this.baseUri = baseUri;
    }

    public void characters(char[] ch, int start, int length) {
    }

    public void endDocument() {
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
    }

    @Override
    public void startDocument() {
    }

    @Override
    public void startElement(String uri, String locName, String qName, Attributes attributes) {
        // Falls back to qName when the parser gives no local name.
        String local = locName != null ? locName : qName;
        if (local.equals("Relationship")) {
            String id = attributes.getValue("Id");
            String type = attributes.getValue("Type");
            String target = attributes.getValue("Target");
            String targetMode = attributes.getValue("TargetMode");

            // targets are internal unless TargetMode says otherwise
            Boolean internal = new Boolean(true);
            // Any TargetMode other than "Internal" (case ignored), such as "External", gives
            // false.
            if (targetMode != null) {
                internal = new Boolean(targetMode.equalsIgnoreCase("Internal"));
            }

            // With no part, the target is taken as given and only normalized; a malformed target
            // is skipped without an entry.
            if (part == null) {
                try {
                    URI targetLoc = new URI(target).normalize();
                    relationships.createEntry(id, type, targetLoc, internal);
                } catch (URISyntaxException use) {
                }
            } else {
                try {
                    // Relative targets resolve against the part's folder: "media/image1.png" under
                    // "/word/" gives "/word/media/image1.png".
                    URI targetLoc = baseUri.resolve(target);
                    relationships.createEntry(id, type, targetLoc, internal);
                } catch (Exception e) {
                }
            }
        }
    }
}
