package unnamed;

import org.xml.sax.Attributes;

/** 
 * Element with caption, measure, name and unique name attributes.
 */
public class CaptionNode extends ElementBase {

   /** 
    * Value of the "caption" attribute
    */
   public String caption;

   /** 
    * Value of the "uniqueName" attribute
    */
   public String uniqueName;

   /** 
    * Value of the "measure" attribute
    */
   public Boolean measure;
   /** 
    * Value of the "name" attribute
    */
   public String name;

   public CaptionNode(int uri, int name)  {
      super(uri, name);
   }
   /**
    * Sets the caption attribute value.
    * 
    * @param caption caption attribute value
    */
   public void setCaption(String caption) {
      this.caption = caption;
   }
   /**
    * Sets the unique name attribute value.
    * 
    * @param uniqueName unique name attribute value
    */
   public void setUniqueName(String uniqueName) {
      this.uniqueName = uniqueName;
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
      super.attachChild(lsdiNamespace, lsdiName, childElement);
   }
   /**
    * Sets the measure attribute value.
    * 
    * @param measure measure attribute value
    */
   public void setMeasure(Boolean measure) {
      this.measure = measure;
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
      String elementCaption = attrs.getValue("caption");
      if (elementCaption != null) {
         setCaption(elementCaption);
      }
      
      String measure = attrs.getValue("measure");
      if (measure != null) {
         setMeasure(BooleanParser.valueOf(measure));
      }
      
      String elementName = attrs.getValue("name");
      if (elementName != null) {
         setName(elementName);
      }
      
      String uniqueName = attrs.getValue("uniqueName");
      if (uniqueName != null) {
         setUniqueName(uniqueName);
      }

      super.startElement(uri, name, qname, attrs);
   }
}
