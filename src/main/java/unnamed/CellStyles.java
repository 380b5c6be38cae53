/*
 * A parse-tree element that, on its start tag, reads an optional "val" attribute, converts it with
 * SizeMode.parse and stores the result in parsedValue before the base class handles the tag.
 */
package unnamed;

import org.xml.sax.Attributes;

public class CellStyles extends XmlElement3
{
   public SizeMode parsedValue;

   public CellStyles( int id, int row )
   { 
      super( id, row );
   } 

   @Override
   public void attachChild( int nodeId, int plid, ChildElement3 data )
   {
      super.attachChild( nodeId, plid, data );
   } 

   public void setParsedValue( SizeMode mode )
   {
      this.parsedValue = mode;
   } 


   @Override
   public void startElement( 
         String uri, 
         String localName, 
         String tag, 
         Attributes attributes )
   {
      String data = attributes.getValue( "val" );
      // Without a "val" attribute, parsedValue keeps its previous value, which is null on a fresh
      // element.
      if (data != null)
      {
         SizeMode mode = SizeMode.parse( data );
         this.setParsedValue( mode );
      } 
      super.startElement( uri, localName, tag, attributes );
   } 
}
