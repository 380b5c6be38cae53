/*
 * A Hashtable of Relationship objects keyed by each entry's id. loadFrom fills it
 * by parsing an XML part with a RelationshipsHandler that is given this table. If no reader is
 * created, nothing is read, and a SAXException ends parsing and is rethrown as an IOException.
 */
package unnamed;

import java.io.IOException;
import java.net.URI;
import java.util.Hashtable;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class ExtensionTable extends Hashtable {
    public ExtensionTable() {
    }
    
    public ExtensionTable(int capacity) {
        super(capacity);
    }
    
    public Relationship addEntry(Relationship entry) {
        // An entry with an equal key replaces the old one; the replaced entry is returned, or null
        // if the key was new.
        return (Relationship) super.put(entry.getId(), entry);
    }
    
    public void createEntry(String type, String contentType, URI uri, Boolean schemaThis) {
        addEntry(new Relationship(type, contentType, uri, schemaThis));
    }
    
    public void loadFrom(PackagePart packagePart) throws IOException {
        XMLReader xmlReader = XmlReaderFactory.createReader();
        
        if (xmlReader != null) {
            ContentReader contentReader = new ContentReader(packagePart);
            
            xmlReader.setContentHandler(new RelationshipsHandler(packagePart, this));
            
            try  {
                xmlReader.parse(new InputSource(contentReader));
            } catch (SAXException ignore) {
                throw (IOException) new IOException(ignore.getMessage()).initCause(ignore);
            } 
        }
    }
}
