package unnamed;

import org.xml.sax.Attributes;

/**
 * Stores XML content for VML extensions branch
 */
public class VmlExtensionHandler extends XmlElement3
{


   /**
    * Creates the handler
    */
   public VmlExtensionHandler(int id, int offset)
   {
      super(id, offset);
   }

   /**
    * Passes the child to the superclass
    */
   @Override
   public void attachChild(int id, int parentIndex, ChildElement3 child)
   {
      super.attachChild(id, parentIndex, child);
   }

   /**
    * Sets the value of the extension attribute
    *
    * @param value  AccessMode
    */
   public void setExtension(AccessMode value)
   {
      this.extension = value;
   }

   @Override
   public void startElement(
      String uri,
      String localName,
      String qName,
      Attributes attributes)
   {
      String s = attributes.getValue(
         "urn:schemas-microsoft-com:vml", "ext");
      if (s != null)
      {
         this.setExtension(AccessMode.fromValue(s));
      }
      super.startElement(uri, localName, qName, attributes);
   }
   //-------------------------------------------------------------------------
   // attribute properties

   public AccessMode extension;

}
