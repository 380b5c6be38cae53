package unnamed;

import org.xml.sax.Attributes;

/**
 * An element holding red, green and blue colour attributes.
 *
 */
public class RgbColorElement extends XmlElement3
{
   /**
    * Blue component
    */
   public String blue;
   /**
    * Green component
    */
   public String green;
   /**
    * Red component
    */
   public String red;
   
   /**
    * Holds the r, g and b attribute strings exactly as they appear; no conversion is done.
    */
   public RgbColorElement(int namespace, int localName)
   {
      super(namespace, localName);
   }
   
   @Override
   public void attachChild(int namespaceIndex, int localName, ChildElement3 element)
   {
      super.attachChild(namespaceIndex, localName, element);
   }
   
   /** 
    * @param blue The blue to set.
    */
   public void setBlue(String blue)
   {
      this.blue = blue;
   }
   /** 
    * @param green The green to set.
    */
   public void setGreen(String green)
   {
      this.green = green;
   }
   /** 
    * @param red The red to set.
    */
   public void setRed(String red)
   {
      this.red = red;
   }
   
   /**
    * Each attribute is stored only if it is present, so a missing one leaves the earlier value
    * untouched.
    */
   @Override
   public void startElement(String namespace, String localName, String qName, Attributes atts)
   {
      String value = atts.getValue("b");
      if (value != null)
         setBlue(value);
      value = atts.getValue("g");
      if (value != null)
         setGreen(value);
      value = atts.getValue("r");
      if (value != null)
         setRed(value);
      // The superclass is called after the colour values are stored.
      super.startElement(namespace, localName, qName, atts);
   }
}
