/*
 * Copies up to four attributes from the schema-library namespace into public string fields as the
 * element starts, then lets XmlElement3 continue. Each attribute is read by namespace URI and
 * local name. An absent attribute leaves its field unchanged, which is null on a fresh object.
 */
package unnamed;

import org.xml.sax.Attributes;

public class SchemaLibraryElement
extends XmlElement3 {
    
    public String schemaLocation;
    public String manifestLocation;
    public String uri;
    public String schemaLanguage;
    
    public SchemaLibraryElement(int namespaceId, int nameId) {
        super(namespaceId, nameId);
    }
    
    @Override
    public void attachChild(int namespaceId, int nameId, ChildElement3 handler) {
        super.attachChild(namespaceId, nameId, handler);
    }
    
    public void setSchemaLanguage(String schemaLanguage) {
        this.schemaLanguage = schemaLanguage;
    }
    
    public void setManifestLocation(String manifestLocation) {
        this.manifestLocation = manifestLocation;
    }
    
    public void setSchemaLocation(String schemaLocation) {
        this.schemaLocation = schemaLocation;
    }
    
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) {
        // The two-argument getValue matches namespace and local name together, so an unqualified
        // attribute with the same local name is not read.
        String s = atts.getValue("http://schemas.openxmlformats.org/schemaLibrary/2006/main", "manifestLocation");
        if (s != null) {
            setManifestLocation(s);
        }
        s = atts.getValue("http://schemas.openxmlformats.org/schemaLibrary/2006/main", "schemaLanguage");
        if (s != null) {
            setSchemaLanguage(s);
        }
        s = atts.getValue("http://schemas.openxmlformats.org/schemaLibrary/2006/main", "schemaLocation");
        if (s != null) {
            setSchemaLocation(s);
        }
        s = atts.getValue("http://schemas.openxmlformats.org/schemaLibrary/2006/main", "uri");
        if (s != null) {
            setUri(s);
        }
        super.startElement(uri, localName, qName, atts);
    }
    
    public void setUri(String uri) {
        this.uri = uri;
    }
}
