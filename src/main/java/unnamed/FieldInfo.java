/*
 * XML element that copies the attributes of its start tag into public fields and then hands the
 * tag to the base class. Every attribute is optional. An absent attribute leaves its field
 * untouched, so the boxed fields stay null and field stays 0.
 */
package unnamed;

import org.xml.sax.Attributes;

public class FieldInfo extends ElementBase {
   public FieldInfo(int ns, int eid) {
      super(ns, eid);
   }

   public void setNameLen(Long nameLen) {
      this.nameLen = nameLen;
   }

   public void setPLen(Long pLen) {
      this.pLen = pLen;
   }

   public void setPPos(Long pPos) {
      this.pPos = pPos;
   }

   @Override
   public void attachChild(int ns, int eid, ChildElement3 child) {
      super.attachChild(ns, eid, child);
   }

   public void setShowAsCaption(Boolean showAsCaption) {
      this.showAsCaption = showAsCaption;
   }

   public void setShowCell(Boolean showCell) {
      this.showCell = showCell;
   }

   public void setLevel(Long level) {
      this.level = level;
   }

   public void setShowTip(Boolean showTip) {
      this.showTip = showTip;
   }

   public void setField(long field) {
      this.field = field;
   }

   public void setName(String name) {
      this.name = name;
   }

   @Override
   public void startElement(String uri, String localName, String name, Attributes attrs) {
      String val = attrs.getValue("field");
      if (val != null) {
         // field is parsed with Long.parseLong into a primitive, so a value that is not a decimal
         // long throws NumberFormatException here.
         this.setField(Long.parseLong(val));
      }

      val = attrs.getValue("level");
      if (val != null) {
         // The other numeric attributes go through the inherited getLong and are kept as boxed
         // Long values, which are null when absent.
         this.setLevel(this.getLong(val));
      }

      val = attrs.getValue("name");
      if (val != null) {
         this.setName(val);
      }

      val = attrs.getValue("nameLen");
      if (val != null) {
         this.setNameLen(this.getLong(val));
      }

      val = attrs.getValue("pLen");
      if (val != null) {
         this.setPLen(this.getLong(val));
      }

      val = attrs.getValue("pPos");
      if (val != null) {
         this.setPPos(this.getLong(val));
      }

      val = attrs.getValue("showAsCaption");
      if (val != null) {
         // Flag attributes are converted by BooleanParser.valueOf and stored as boxed Boolean.
         this.setShowAsCaption(BooleanParser.valueOf(val));
      }

      val = attrs.getValue("showCell");
      if (val != null) {
         this.setShowCell(BooleanParser.valueOf(val));
      }

      val = attrs.getValue("showTip");
      if (val != null) {
         this.setShowTip(BooleanParser.valueOf(val));
      }

      // Base handling runs last, after all fields from this tag are set.
      super.startElement(uri, localName, name, attrs);
   }

   public Boolean showAsCaption;
   public Boolean showCell;
   public Long level;
   public Boolean showTip;
   public Long nameLen;
   public Long pLen;
   public Long pPos;
   public String name;
   /**
    * Primitive, so a missing field attribute cannot be told apart from field="0".
    */
   public long field;
}
