package unnamed;

import org.xml.sax.Attributes;

/**
 * A complex property object for specifying chart bar direction.
 *
 */
public class ValueElement38 extends XmlElement3 
{
   /**
    * The actual chart bar direction.
    */
   public BarDirection barDirection;
   
   /**
    * Holds the bar direction taken from the "val" attribute.
    */
   public ValueElement38(int namespaceIndex, int localName)
   {
      super(namespaceIndex, localName);
   }
   
   @Override
   public void attachChild(int namespaceIndex, int localName, ChildElement3 element)
   {
      super.attachChild(namespaceIndex, localName, element);
   }
      
   /** 
    * @param value The value to set.
    */
   public void setValue(BarDirection value)
   {
      this.barDirection = value;
   }
   
   @Override
   public void startElement(String namespace, String localName, String qName, Attributes atts)
   {
      String attVal = atts.getValue("val");
      // Set only when the attribute is present; otherwise value stays null.
      if (attVal != null)
         setValue(BarDirection.fromValue(attVal));
      super.startElement(namespace, localName, qName, atts);
   }
}
