/*
 * A parse-tree element that reads three optional attributes from its start tag and collects
 * key/value children into a list. startElement sets deleted, type and xmlBased only when each
 * attribute is present, then defers to the base class. attachChild keeps children arriving under
 * node id 28 with plid 453 and passes all others to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ObjectElementHandler extends XmlElement3
{
   public long type;
   public Boolean xmlBased;
   public Boolean deleted;
   public List items;

   public ObjectElementHandler( int nodeId, int bitmask )
   { 
      super( nodeId, bitmask );
   } 

   public void setDeleted( Boolean value )
   {
      this.deleted = value;
   } 

   public void setXmlBased( Boolean value )
   {
      this.xmlBased = value;
   } 

   @Override
   public void attachChild( int nodeId, int plid, ChildElement3 data )
   { 
      switch (nodeId)
      {
         case 28:
            switch (plid)
            {
               case 453:
                  this.addItem( (KeyValueElement)data );
                  return;
               default:
                  break;
            } 
            break;
         default:
            break;
      }

      super.attachChild( nodeId, plid, data );
   } 

   public void addItem( KeyValueElement data )
   {
      // The list is created lazily, so items stays null until the first matching child arrives.
      if (this.items == null)
         this.items = new ArrayList();
      List t = this.items;
      t.add( data );
   } 


   @Override
   public void startElement( 
         String uri, 
         String localName, 
         String tag, 
         Attributes attributes )
   {
      String data = attributes.getValue( "deleted" );
      if (data != null)
         this.setDeleted( BooleanParser.valueOf( data ) );
      data = attributes.getValue( "type" );
      if (data != null)
         this.setType( Long.parseLong( data ) );
      data = attributes.getValue( "xmlBased" );
      if (data != null)
         this.setXmlBased( BooleanParser.valueOf( data ) );
      super.startElement( uri, localName, tag, attributes );
   } 

   public void setType( long value )
   {
      this.type = value;
   } 
}
