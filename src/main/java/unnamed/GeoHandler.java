/*
 * Reads a point's lat, lon and rev attributes from a SAX start tag into int fields, and otherwise
 * leaves children and the tag to XmlElement3.
 */
package unnamed;

import org.xml.sax.Attributes;

public class GeoHandler
        extends XmlElement3 {
    public int latitude;
    public int longitude;
    public int revision;

    public GeoHandler( int parent, int depth ) {
        super( parent, depth );
    }

    @Override
    public void addChildElement( int namespace, int elementId, ChildElement3 child ) {

        super.addChildElement( namespace, elementId, child );
    }

    public void setLatitude( int latitude ) {
        this.latitude = latitude;
    }

    public void setLongitude( int longitude ) {
        this.longitude = longitude;
    }

    public void setRevision( int revision ) {
        this.revision = revision;
    }

    @Override
    public void startElement( String namespaceURI, String localName, String qName, Attributes atts ) {
        // Values must be plain decimal integers; Integer.parseInt throws NumberFormatException for
        // text such as "12.5". An absent attribute leaves the field at 0, which cannot be told
        // apart from an explicit 0.
        String latValue = atts.getValue( "lat" );
        if ( latValue != null ) {
            setLatitude( Integer.parseInt( latValue ) );
        }

        String lonValue = atts.getValue( "lon" );
        if ( lonValue != null ) {
            setLongitude( Integer.parseInt( lonValue ) );
        }

        String revValue = atts.getValue( "rev" );
        if ( revValue != null ) {
            setRevision( Integer.parseInt( revValue ) );
        }

        super.startElement( namespaceURI, localName, qName, atts );
    }

}
