/*
 * Collects publish-info child elements into a list and a count attribute into a Long; other tags
 * and children are passed to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class PublishInfoListElement extends ElementBase {
   public List publishInfos;
   public Long count;

   public PublishInfoListElement(int category, int id) {
      super(category, id);
   }

   @Override
   public void attachChild(int category, int id, ChildElement3 child) {
      switch(category) {
         case 28:
            // Category 28 with any id other than 2053 falls through to default and reaches the
            // base handler.
            switch(id) {
               case 2053:
                  // A child of the wrong class under this id throws ClassCastException.
                  this.addPublishInfo((PublishInfo)child);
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
    * The list is created lazily, so publishInfos stays null until the first child arrives.
    */
   public void addPublishInfo(PublishInfo info) {
      if (this.publishInfos == null) {
         this.publishInfos = new ArrayList();
      }

      this.publishInfos.add(info);
   }

   @Override
   public void startElement(String uri, String localName, String qName, Attributes attributes) {
      // count comes from the inherited getLong and is never checked against how many infos are
      // added.
      String value = attributes.getValue("count");
      if (value != null) {
         Long number = this.getLong(value);
         this.setCount(number);
      }

      super.startElement(uri, localName, qName, attributes);
   }
}
