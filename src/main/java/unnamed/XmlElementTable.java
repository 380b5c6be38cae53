/*
 * A Hashtable of Relationship values filled by parsing a content-types part with SAX. parseXml
 * passes this table to a ContentTypesHandler, which receives the parse events. findElement then
 * searches the values for a matching content type.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class XmlElementTable
        extends Hashtable {
    /**
     * Scans every value in Hashtable enumeration order and returns the first one whose content
     * type has the same id; the order is not insertion order. Returns null when nothing matches or
     * the table is empty.
     */
    public Relationship findElement(ContentType contentType) {
        Enumeration enumeration = this.elements();
        while (enumeration.hasMoreElements()) {
            Relationship elem = (Relationship) enumeration.nextElement();
            if (!contentType.isSameId(elem.getContentType()).booleanValue()) continue;
            return elem;
        }
        return null;
    }

    public void parseXml(PackagePart pPart)
            throws IOException {
        // If no reader is created, nothing is parsed and the table is left as it was.
        XMLReader pSax = XmlReaderFactory.createReader();
        if (pSax != null) {
            ContentReader pStream = new ContentReader(pPart);
            pSax.setContentHandler(new ContentTypesHandler(this));
            try {
                pSax.parse(new InputSource(pStream));
            } catch (SAXException se) {
            }
        }
    }
}
