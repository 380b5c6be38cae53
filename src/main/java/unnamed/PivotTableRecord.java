/*
 * Parsed element that reads its pivot and sqref attributes on start and collects PivotItem and
 * MarkupElement110 children by tag and parent. Lists are created on first add, so they stay null
 * when nothing arrives.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class PivotTableRecord extends ElementBase {

   public List pivotItems;
   public List ranges;
   public MarkupElement110 filter;
   public Boolean pivot;

   public PivotTableRecord(final int header, final int bytes) {
      super(header, bytes);
   }

   @Override
   public void attachChild(final int tag, final int parent, final ChildElement3 element) {
      switch (tag) {
         case 28:
            switch (parent) {
               case 461:
                  this.addPivotItem((PivotItem) element);
                  return;
               // A later filter child replaces an earlier one.
               case 824:
                  this.setFilter((MarkupElement110) element);
                  return;
            }
      }

      super.attachChild(tag, parent, element);
   }

   public void addPivotItem(final PivotItem pf) {
      if (this.pivotItems == null) {
         this.pivotItems = new ArrayList();
      }

      this.pivotItems.add(pf);
   }

   public void setFilter(final MarkupElement110 filter) {
      this.filter = filter;
   }

   public void addRange(final String ref) {
      if (this.ranges == null) {
         this.ranges = new ArrayList();
      }

      this.ranges.add(ref);
   }

   @Override
   public void startElement(String uri, String localName, String qName, Attributes attributes) {
      // Attributes are handled before the superclass runs; an absent attribute leaves the field or
      // list unchanged.
      String value = attributes.getValue("pivot");
      if (value != null) {
         this.setPivot(BooleanParser.valueOf(value));
      }

      value = attributes.getValue("sqref");
      if (value != null) {
         this.parseSqref(value);
      }

      super.startElement(uri, localName, qName, attributes);
   }

   public void parseSqref(final String sqref) {
      // Splits on runs of commas and whitespace, e.g. "A1:B2, C3 D4" gives A1:B2, C3 and D4; a
      // leading separator yields an empty first token, which is added too.
      final String[] tokens = sqref.split("([,]|\\s)+");

      for (int i = 0; i < tokens.length; i++) {
         this.addRange(tokens[i]);
      }
   }

   public void setPivot(final Boolean pivot) {
      this.pivot = pivot;
   }
}
