package unnamed;

import org.xml.sax.Attributes;

/**
 * A complex property object for specifying a direction.
 * 
 */
public class DirectionElement4 extends XmlElement3
{
   /**
    * The direction read from the "dir" attribute.
    */
   public Orientation direction;
   
   /**
    * Holds the direction taken from the "dir" attribute.
    */
   public DirectionElement4(int namespaceIndex, int localName)
   {
      super(namespaceIndex, localName);
   }
   
   @Override
   public void endSubElement(int namespaceIndex, int localName, ChildElement3 element)
   {
      super.endSubElement(namespaceIndex, localName, element);
   }
   
   /**
    * @param direction
    *           The direction to set.
    */
   public void setDirection(Orientation direction)
   {
      this.direction = direction;
   }
   
   @Override
   public void startElement(String namespace, String localName, String qName,
                            Attributes atts)
   {
      String attVal = atts.getValue("dir");
      // Left null when the attribute is absent.
      if (attVal != null)
         setDirection(Orientation.fromValue(attVal));
      super.startElement(namespace, localName, qName, atts);
   }
}
