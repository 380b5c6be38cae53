/*
 * Element node that reads a formula and a list of times from its start tag, and keeps one
 * timing-target child from namespace 24.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class TimingElement extends ElementBase {
   public String formula;
   public DrawingElementReader timingTarget;
   public List times;

   public TimingElement(int namespace, int elementId) {
      super(namespace, elementId);
   }

   @Override
   public void addChildElement(int namespace, int elementId, ChildElement3 child) {
      if(namespace == 24) {
         switch(elementId) {
         case 2020:
            this.setTimingTarget((DrawingElementReader)child);
            return;
         }
      }

      super.addChildElement(namespace, elementId, child);
   }

   public void setTimingTarget(DrawingElementReader timingTarget) {
      this.timingTarget = timingTarget;
   }

   @Override
   public void startElement(String uri, String localName, String qName, Attributes attributes) {
      String value;
      if((value = attributes.getValue("fmla")) != null) {
         this.setFormula(value);
      }

      // Times are split and appended as separate strings; no numeric parsing takes place.
      if((value = attributes.getValue("tm")) != null) {
         this.parseTimes(value);
      }

      super.startElement(uri, localName, qName, attributes);
   }

   public void setFormula(String formula) {
      this.formula = formula;
   }

   /**
    * The list is created on first add, so times is null when no tm attribute was present.
    */
   public void addTime(String time) {
      if(this.times == null) {
         this.times = new ArrayList();
      }

      this.times.add(time);
   }

   /**
    * For "0, 1.5 2" the parts are "0", "1.5" and "2". A leading separator yields an empty first
    * entry (" 0" gives "" then "0"), while trailing separators add nothing because split drops
    * trailing empty strings.
    */
   public void parseTimes(String text) {
      // entries are separated by commas and/or whitespace
      String[] parts = text.split("([,]|\\s)+");

      for(int i = 0; i < parts.length; ++i) {
         this.addTime(parts[i]);
      }

   }
}
