/*
 * Parses an element with an optional count attribute and a list of IndexedReference children in
 * namespace 28. The parser first asks createChild for the child object, then hands it back through
 * addChild, which appends it to entries. Both methods switch on the same namespace and id, so the
 * child one creates is the one the other collects.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class CountedEntriesElement
extends ElementBase
{
   public List entries;
   public Long count;
   
   public CountedEntriesElement(int namespace, int elementId)
   {
      super(namespace, elementId);
   }
   
   @Override
   public void attachChild(int namespace, int elementId, ChildElement3 child)
   {
      switch (namespace) {
      default:
         break;
      
      case 28:
         switch (elementId) {
         case 1016:
            addEntry((IndexedReference) child);
            return;
         }
      }
      super.attachChild(namespace, elementId, child);
   }

   public void setCount(Long count)
   {
      this.count = count;
   }
   
   public void addEntry(IndexedReference entry)
   {
      // The list stays null until the first entry arrives, so an element without such children
      // leaves entries null, not empty.
      if (entries == null) {
         entries = new ArrayList();
      }
      entries.add(entry);
   }
   
   @Override
   public ChildElement3 createChild(int namespace, int elementId)
   {
      switch (namespace) {
      default:
         break;
      
      case 28:
         switch (elementId) {
         case 1016:
            return new IndexedReference(namespace, elementId);
         }
      }
      return super.createChild(namespace, elementId);
   }

   @Override
   public void startElement(String namespaceURI, String localName,
      String qName, Attributes attrs)
   {
      // The one-argument getValue looks the attribute up by qualified name; when it is absent
      // count stays null.
      String attr = attrs.getValue("count");
      if (attr != null) {
         setCount(getLong(attr));
      }
      super.startElement(namespaceURI, localName, qName, attrs);
   }

}
