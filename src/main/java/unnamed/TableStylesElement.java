/*
 * Reads a table-styles element. startElement copies the count, defaultPivotStyle and
 * defaultTableStyle attributes into public fields before the base class handles the element.
 * handleRecord collects one kind of child into extensions and passes every other child to the base
 * class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class TableStylesElement extends XmlElement3 {

   /**
    * Stays null unless a count attribute was present; its text is converted by getLong.
    */
   public Long count;
   
   public String defaultPivotStyle;

   /**
    * Created when the first extension is added, so it is null if none arrived.
    */
   public List extensions;

   public String defaultTableStyle;

   public TableStylesElement(int nsOffset, int elementId) {
      super(nsOffset, elementId);
   }

   @Override
   public void handleRecord(int nsOffset, int elementId, ChildElement3 value) {
      if (nsOffset == 28) {
         switch (elementId) {
            case 1861 : {
               addExtension((PivotElement) value);
               break;
            }
            default : {

               super.handleRecord(nsOffset, elementId, value);

            }
         }
      }
      else {

         super.handleRecord(nsOffset, elementId, value);

      }
   }

   public void setCount(Long value) {
      count = value;
   }

   public void addExtension(PivotElement sd) {
      if (extensions == null) {
         extensions = new ArrayList();
      }
      extensions.add(sd);
   }

   @Override
   public void startElement(String uri, String localName, String name,
         Attributes atts) {
      String value;
      if ((value = atts.getValue("count")) != null) {
         setCount(getLong(value));
      } 
      if ((value = atts.getValue("defaultPivotStyle")) != null) {
         setDefaultPivotStyle(value);
      } 
      if ((value = atts.getValue("defaultTableStyle")) != null) {
         setDefaultTableStyle(value);
      }
      super.startElement(uri, localName, name, atts);
   }

   public void setDefaultPivotStyle(String value) {
      defaultPivotStyle = value;
   }

   public void setDefaultTableStyle(String value) {
      defaultTableStyle = value;
   }

}
