/*
 * Reads an element with count, name, pivot and table attributes and a list of DxfReferenceRecord
 * children. startElement applies each attribute that is present and then runs base handling.
 * addChild appends children of record type 28 with id 1862 in arrival order and passes all others
 * to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class PivotTableBlock extends ElementBase {
   /**
    * Null until the first such child arrives, so an element without these children has no list at
    * all; duplicates are kept.
    */
   public List cacheFields;
   public Boolean pivot;
   public Boolean table;
   public Long count;
   public String name;

   public PivotTableBlock(int recordType, int recordId) {
      super(recordType, recordId);
   }

   public void setTable(Boolean table) {
      this.table = table;
   }

   @Override
   public void attachChild(int recordType, int recordId, ChildElement3 child) {
      if (recordType == 28) {
         switch(recordId) {
            case 1862:
               // A child of another class under this id fails the DxfReferenceRecord cast with
               // ClassCastException.
               this.addCacheField((DxfReferenceRecord)child);
               return;
         }
      }

      super.attachChild(recordType, recordId, child);
   }

   public void addCacheField(DxfReferenceRecord cacheField) {
      if (this.cacheFields == null) {
         this.cacheFields = new ArrayList();
      }

      this.cacheFields.add(cacheField);
   }

   public void setCount(Long count) {
      this.count = count;
   }

   public void setName(String name) {
      this.name = name;
   }

   @Override
   public void startElement(String uri, String localName, String qName, Attributes attributes) {
      String value = attributes.getValue("count");
      if (value != null) {
         // count is taken from the attribute as given, not from the number of children collected.
         this.setCount(getLong(value));
      }

      String value1 = attributes.getValue("name");
      if (value1 != null) {
         this.setName(value1);
      }

      String value2 = attributes.getValue("pivot");
      if (value2 != null) {
         // Pivot and table use BoolValue and stay null when their attribute is absent, so null is
         // distinct from false.
         this.setPivot(BooleanParser.valueOf(value2));
      }

      String value3 = attributes.getValue("table");
      if (value3 != null) {
         this.setTable(BooleanParser.valueOf(value3));
      }

      super.startElement(uri, localName, qName, attributes);
   }

   public void setPivot(Boolean pivot) {
      this.pivot = pivot;
   }
}
