/*
 * Reads a date and time from an XML element's attributes, one field per part plus a grouping
 * value. Every part is optional except that year is a primitive; child elements are left to
 * ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class DateTimeElement extends ElementBase {
   /**
    * year is a primitive int, so an absent year reads as 0, while the other parts are boxed and
    * stay null when absent.
    */
   public int year;
   public Integer month;
   public Integer day;
   public Integer hour;
   public Integer minute;
   public Integer second;
   public DateTimeGrouping grouping;

   public DateTimeElement(int namespace, int elementId) {
      super(namespace, elementId);
   }

   @Override
   public void attachChild(int namespace, int elementId, ChildElement3 child) {
      super.attachChild(namespace, elementId, child);
   }

   public void setDay(Integer day) {
      this.day = day;
   }

   public void setGrouping(DateTimeGrouping grouping) {
      this.grouping = grouping;
   }

   public void setHour(Integer hour) {
      this.hour = hour;
   }

   public void setMinute(Integer minute) {
      this.minute = minute;
   }

   public void setMonth(Integer month) {
      this.month = month;
   }

   public void setSecond(Integer second) {
      this.second = second;
   }

   public void setYear(int year) {
      this.year = year;
   }

   @Override
   public void startElement(String namespaceUri, String localName, String qName, Attributes attributes) {
      String groupingValue = attributes.getValue("dateTimeGrouping");
      if(groupingValue != null) {
         // DateTimeGrouping.fromValue throws IllegalArgumentException for text that matches none
         // of its six values exactly, for example "Year".
         this.setGrouping(DateTimeGrouping.fromValue(groupingValue));
      }

      String dayValue = attributes.getValue("day");
      if(dayValue != null) {
         this.setDay(getInteger(dayValue));
      }

      String hourValue = attributes.getValue("hour");
      if(hourValue != null) {
         this.setHour(getInteger(hourValue));
      }

      String minuteValue = attributes.getValue("minute");
      if(minuteValue != null) {
         this.setMinute(getInteger(minuteValue));
      }

      String monthValue = attributes.getValue("month");
      if(monthValue != null) {
         this.setMonth(getInteger(monthValue));
      }

      String secondValue = attributes.getValue("second");
      if(secondValue != null) {
         this.setSecond(getInteger(secondValue));
      }

      String yearValue = attributes.getValue("year");
      if(yearValue != null) {
         // Unlike the other parts, year uses Integer.parseInt directly, so a non-numeric year
         // throws NumberFormatException.
         this.setYear(Integer.parseInt(yearValue));
      }

      // Delegates last, after every present attribute has been stored.
      super.startElement(namespaceUri, localName, qName, attributes);
   }
}
