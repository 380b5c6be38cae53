/*
 * XML element that records an optional uri attribute from its start tag and keeps one child
 * element as its data, accepting a child of any namespace or id.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ObjectElement2 extends ElementBase {
   public ObjectElement2(int namespace, int elementId) {
      super(namespace, elementId);
   }

   @Override
   public void attachChild(int namespace, int elementId, ChildElement3 child) {
      // Every child replaces the previous one whatever its namespace or id, so only the last child
      // added is kept.
      this.setData(child);
   }

   public void setData(Object data) {
      this.data = data;
   }

   @Override
   public void startElement(String uri, String localName, String name, Attributes attrs) {
      String val = attrs.getValue("uri");
      if (val != null) {
         this.setUri(val);
      }

      super.startElement(uri, localName, name, attrs);
   }

   public void setUri(String uri) {
      this.uri = uri;
   }

   public String uri;
   public Object data;
}
