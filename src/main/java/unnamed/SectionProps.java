/*
 * Reads a relationship id and a name and shape id from a SAX start tag into string fields before
 * handing the tag to ElementBase; child elements go to the base class unchanged.
 */
package unnamed;

import org.xml.sax.Attributes;

public class SectionProps extends ElementBase {
   public String id;
   public String name;
   public String shapeId;

   public SectionProps(int category, int id) {
      super(category, id);
   }

   public void setShapeId(String value) {
      this.shapeId = value;
   }

   @Override
   public void attachChild(int category, int id, ChildElement3 child) {
      super.attachChild(category, id, child);
   }

   public void setId(String value) {
      this.id = value;
   }

   public void setName(String value) {
      this.name = value;
   }

   @Override
   public void startElement(String uri, String localName, String qName, Attributes attributes) {
      // id is matched in the relationships namespace, while name and shapeid are matched in the
      // wordprocessingml namespace; unqualified attributes carry an empty namespace and so are
      // never matched.
      String value = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
      if (value != null) {
         this.setId(value);
      }

      value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "name");
      if (value != null) {
         this.setName(value);
      }

      // The attribute's local name is all lowercase, unlike the field it fills; a missing one
      // leaves shapeId unchanged.
      value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "shapeid");
      if (value != null) {
         this.setShapeId(value);
      }

      super.startElement(uri, localName, qName, attributes);
   }
}
