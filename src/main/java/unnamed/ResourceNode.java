package unnamed;

import org.xml.sax.Attributes;

/** 
 * Element with four optional child elements and a name attribute.
 */
public class ResourceNode extends ElementBase {

   //children elements
   public ChildElementList header;
   public TableElement3 layout;
   public ElementList4 metadata;
   public ChildCollectingElement profile;

   /** 
    * Value of the "name" attribute
    */
   public String name;

   public ResourceNode(int uri, int name)  {
      super(uri, name);
   }
   /**
    * Adds a child element to this element.
    * 
    * @param lsdiNamespace namespace id of the child element
    * @param lsdiName name id of the child element
    * @param childElement child element that should be added to this element
    */
   @Override
   public void attachChild(int lsdiNamespace, int lsdiName, ChildElement3 childElement) {
      if (lsdiNamespace == 0) {
         switch (lsdiName) {
            case 327:
               setHeader((ChildElementList)childElement);
               return;
            case 777:
               setLayout((TableElement3)childElement);
               return;
            case 859:
               setMetadata((ElementList4)childElement);
               return;
            case 1141:
               setProfile((ChildCollectingElement)childElement);
               return;
            default:
               break;
         }
      }
      super.attachChild(lsdiNamespace, lsdiName, childElement);
   }
   /**
    * Sets the header child element.
    * 
    * @param header header child element
    */
   public void setHeader(ChildElementList header) {
      this.header = header;
   }
   /**
    * Sets the layout child element.
    * 
    * @param layout layout child element
    */
   public void setLayout(TableElement3 layout) {
      this.layout = layout;
   }
   /**
    * Sets the metadata child element.
    * 
    * @param metadata metadata child element
    */
   public void setMetadata(ElementList4 metadata) {
      this.metadata = metadata;
   }
   /**
    * Sets the profile child element.
    * 
    * @param profile profile child element
    */
   public void setProfile(ChildCollectingElement profile) {
      this.profile = profile;
   }
   /**
    * Sets the element name (determined from an xml-element attribute)
    * 
    * @param name element name
    */
   public void setName(String name) {
      this.name = name;
   }
   /**
    * Notifies the start of an element within this element.
    * 
    * @param uri   namespace URI of the element
    * @param name  "local" name of the element (without the prefix)
    * @param qname qualified name for the element (with the prefix)
    * @param attrs list of attributes for the element
    */
   @Override
   public void startElement(String uri, String name, String qname, Attributes attrs) {

      String elementName = attrs.getValue("name");
      if (elementName != null) {
         setName(elementName);
      }
      super.startElement(uri, name, qname, attrs);
   }
}
