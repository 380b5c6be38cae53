/*
 * Element for an XML mapping: start-tag attributes give the denormalized flag, the map id, the
 * xmlDataType string and the XPath, and a ShapeProperties child in namespace 28 with element id
 * 824 is kept as mapping; other children go to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class XmlMappingTag extends XmlElement3 {
   public String xpath;
   public ShapeProperties mapping;
   public Boolean denormalized;
   /**
    * A primitive long, so an absent mapId reads as 0 rather than null; a non-numeric value makes
    * Long.parseLong throw NumberFormatException.
    */
   public long mapId;
   public String dataType;

   public XmlMappingTag(int namespace, int elementId) {
      super(namespace, elementId);
   }

   public void setMapId(long mapId) {
      this.mapId = mapId;
   }

   @Override
   public void attachChild(int namespace, int elementId, ChildElement3 child) {
      if(namespace == 28) {
         switch(elementId) {
         case 824:
            // The cast assumes the child is ShapeProperties; a later matching child replaces the
            // earlier one.
            this.setMapping((ShapeProperties)child);
            return;
         }
      }

      super.attachChild(namespace, elementId, child);
   }

   public void setMapping(ShapeProperties mapping) {
      this.mapping = mapping;
   }

   public void setXpath(String xpath) {
      this.xpath = xpath;
   }

   public void setDataType(String dataType) {
      this.dataType = dataType;
   }

   @Override
   public void startElement(String uri, String localName, String qName, Attributes attributes) {
      String denormalizedValue = attributes.getValue("denormalized");
      if(denormalizedValue != null) {
         this.setDenormalized(BooleanParser.valueOf(denormalizedValue));
      }

      String mapIdValue = attributes.getValue("mapId");
      if(mapIdValue != null) {
         this.setMapId(Long.parseLong(mapIdValue));
      }

      // The XML attribute is xmlDataType while the field is dataType.
      String dataTypeValue = attributes.getValue("xmlDataType");
      if(dataTypeValue != null) {
         this.setDataType(dataTypeValue);
      }

      String xpathValue = attributes.getValue("xpath");
      if(xpathValue != null) {
         this.setXpath(xpathValue);
      }

      super.startElement(uri, localName, qName, attributes);
   }

   public void setDenormalized(Boolean denormalized) {
      this.denormalized = denormalized;
   }
}
