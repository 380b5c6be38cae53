/*
 * Collects entry child elements into a list and a count attribute into a Long; other tags and
 * children are passed to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class EntryListElement extends ElementBase {
   public List entries;
   public Long count;

   public EntryListElement(int category, int id) {
      super(category, id);
   }

   @Override
   public void attachChild(int category, int id, ChildElement3 child) {
      switch(category) {
         case 28:
            // Category 28 with any id other than 1678 falls through to default and reaches the
            // base handler.
            switch(id) {
               case 1678:
                  // A child of the wrong class under this id throws ClassCastException.
                  this.addEntry((CollectionEntry)child);
                  return;
            }
         default:
            super.attachChild(category, id, child);
      }
   }

   public void setCount(Long value) {
      this.count = value;
   }

   /**
    * The list is created lazily, so entries stays null until the first entry arrives.
    */
   public void addEntry(CollectionEntry entry) {
      if (this.entries == null) {
         this.entries = new ArrayList();
      }

      this.entries.add(entry);
   }

   @Override
   public void startElement(String uri, String localName, String qName, Attributes attributes) {
      // count is stored as given and never compared with the number of entries added.
      String value = attributes.getValue("count");
      if (value != null) {
         Long number = this.getLong(value);
         this.setCount(number);
      }

      super.startElement(uri, localName, qName, attributes);
   }
}
