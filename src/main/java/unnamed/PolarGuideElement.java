/*
 * An element that reads the polar guide attributes gdRefAng, gdRefR, maxAng, maxR, minAng and minR
 * when it starts, and keeps one extension child as Gradient. Every value stays a string, and maxR
 * and minR are split into lists of strings; anything not recognized goes to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class PolarGuideElement extends ElementBase {
   public String gdRefAng;

   public String gdRefR;

   public String maxAng;

   /**
    * Stays null until a maxR attribute is parsed.
    */
   public List maxRValues;

   public String minAng;

   /**
    * Stays null until a minR attribute is parsed.
    */
   public List minRValues;

   public Gradient extension;

   public PolarGuideElement(int uri, int localname) {
      super(uri, localname);
   }

   public void setGdRefAng(String gdRefAngAttr) {
      gdRefAng = gdRefAngAttr;
   }

   public void setGdRefR(String gdRefRAttr) {
      gdRefR = gdRefRAttr;
   }

   public void setMaxAng(String maxAngAttr) {
      maxAng = maxAngAttr;
   }

   public void addMaxR(String value) {
      if (maxRValues == null) {
         maxRValues = new ArrayList();
      }
      // Values are only appended, never cleared, so repeated parse calls add to the same list.
      maxRValues.add(value);
   }

   public void parseMaxR(String maxRAttr) {
      // Splits on runs of commas and whitespace, so "1, 2 3" gives "1", "2" and "3". A leading
      // separator, as in ", 1", yields an empty first item.
      String[] values = maxRAttr.split("([,]|\\s)+");
      for (int i = 0; i < values.length; i++) {
         addMaxR(values[i]);
      }
   }

   public void setMinAng(String minAngAttr) {
      minAng = minAngAttr;
   }

   public void addMinR(String value) {
      if (minRValues == null) {
         minRValues = new ArrayList();
      }
      minRValues.add(value);
   }

   public void parseMinR(String minRAttr) {
      // Uses the same splitting rule as parseMaxR.
      String[] values = minRAttr.split("([,]|\\s)+");
      for (int i = 0; i < values.length; i++) {
         addMinR(values[i]);
      }
   }

   @Override
   public void attachChild(int uri, int localname, ChildElement3 child) {
      // Only uri 0 with localname 1447 becomes the extension; a later child of that kind replaces
      // the earlier one.
      if (false
            || (uri == 0)
      ) {
         switch (localname) {
            case 1447:
               setExtension((Gradient) child);
               return;
            default:
               break;
         }
      }

      super.attachChild(uri, localname, child);
   }

   public void setExtension(Gradient model) {
      extension = model;
   }

   @Override
   public void startElement(String uri, String localName, String qname,
         Attributes atts) {
      String gdRefAng = atts.getValue("gdRefAng");
      if (gdRefAng != null) {
         setGdRefAng(gdRefAng);
      }
      String gdRefR = atts.getValue("gdRefR");
      if (gdRefR != null) {
         setGdRefR(gdRefR);
      }
      String maxAng = atts.getValue("maxAng");
      if (maxAng != null) {
         setMaxAng(maxAng);
      }
      String maxR = atts.getValue("maxR");
      if (maxR != null) {
         parseMaxR(maxR);
      }
      String minAng = atts.getValue("minAng");
      if (minAng != null) {
         setMinAng(minAng);
      }
      String minR = atts.getValue("minR");
      if (minR != null) {
         parseMinR(minR);
      }
      // Attributes are stored before the base class handles the start tag.
      super.startElement(uri, localName, qname, atts);
   }
}
