/*
 * Element holding an optional count attribute and a list of ChartSeriesElement children in
 * attachment order; children in namespace 28 with element id 472 go into the list, and all others
 * go to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class EntryList2 extends XmlElement3 {
   public Long count;
   /**
    * Null until the first entry is attached, so readers must handle null as an empty list.
    */
   public List entries;

   public EntryList2(int namespace, int elementId) {
      super(namespace, elementId);
   }

   @Override
   public void attachChild(int namespace, int elementId, ChildElement3 child) {
      if(namespace == 28) {
         switch(elementId) {
         case 472:
            this.addEntry((ChartSeriesElement)child);
            return;
         }
      }

      super.attachChild(namespace, elementId, child);
   }

   public void setCount(Long count) {
      this.count = count;
   }

   public void addEntry(ChartSeriesElement entry) {
      if(this.entries == null) {
         this.entries = new ArrayList();
      }

      this.entries.add(entry);
   }

   @Override
   public void startElement(String uri, String localName, String qName, Attributes attributes) {
      // count stays null when the attribute is absent, and it is not checked against the number of
      // entries actually attached.
      String countValue = attributes.getValue("count");
      if(countValue != null) {
         this.setCount(this.getLong(countValue));
      }

      super.startElement(uri, localName, qName, attributes);
   }
}
