/*
 * When its start tag arrives, this element handler reads the id attribute in the officeDocument
 * relationships namespace into id. It then passes the event on to ElementBase. A missing attribute
 * leaves id at its earlier value. Child handling is left wholly to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

/**
 * Internal class to read the "r:id" attribute of an element.
 */
public class RelationshipElement4 extends ElementBase
{
  public String id;

  public RelationshipElement4( int aLevel, int aUsecase )
  {
    super( aLevel, aUsecase );
  }

  @Override
  public void attachChild( int aType, int aCode, ChildElement3 aChild )
  {
    super.attachChild( aType, aCode, aChild );
  }

  public void setId( String aId )
  {
    id = aId;
  }

  @Override
  public void startElement( String aUri, String aLocalName, String aQName, Attributes aAttrs )
  {
    String aStr = aAttrs.getValue( "http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id" );
    if( aStr != null ) {
      setId( aStr );
    }
    super.startElement( aUri, aLocalName, aQName, aAttrs );
  }
}
