/*
 * Builds a paragraph node from SAX parsing. startElement copies the defStyle, minVer, resId and
 * uniqueId attributes into fields before handing off to ElementBase. createChild then makes the
 * typed child objects for flag 4. addChildElement files them into the style, frame, rows or items
 * slots. Any flag/id pair not handled here falls through to ElementBase for both creating and
 * adding children.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ParagraphElement3 extends ElementBase {
   public String minVersion;
   public String uniqueId;
   public String defStyle;
   public ListContainerElement paragraphStyle;
   public List rows;
   public List items;
   public ConstructedValue frame;
   public Integer resId;

   public ParagraphElement3(int flag, int id) {
      super(flag, id);
   }

   public void setDefStyle(String defStyle) {
      this.defStyle = defStyle;
   }

   /**
    * Under flag 4, id 444 replaces the style and 824 replaces the frame, so a later child wins.
    * Ids 670 and 1937 append to their lists in arrival order. createChild has no case for 824, so
    * that child comes from the superclass; the cast here requires it to be a ConstructedValue.
    */
   @Override
   public void addChildElement(int flag, int id, ChildElement3 child) {
      if (flag == 4) {
         switch(id) {
         case 444:
            this.setParagraphStyle((ListContainerElement)child);
            return;
         case 670:
            this.addRow((LangValueElement)child);
            return;
         case 824:
            this.setFrame((ConstructedValue)child);
            return;
         case 1937:
            this.addItem((LocalizedValue)child);
            return;
         }
      }

      super.addChildElement(flag, id, child);
   }

   public void setParagraphStyle(ListContainerElement paragraphStyle) {
      this.paragraphStyle = paragraphStyle;
   }

   /**
    * items stays null until the first item arrives, so callers must treat null as an empty list.
    * addRow follows the same pattern for rows.
    */
   public void addItem(LocalizedValue item) {
      if (this.items == null) {
         this.items = new ArrayList();
      }

      this.items.add(item);
   }

   public void setFrame(ConstructedValue frame) {
      this.frame = frame;
   }

   public void addRow(LangValueElement rowExpr) {
      if (this.rows == null) {
         this.rows = new ArrayList();
      }

      this.rows.add(rowExpr);
   }

   @Override
   public ChildElement3 createChild(int flag, int id) {
      if (flag == 4) {
         switch(id) {
         case 444:
            return new ListContainerElement(flag, id);
         case 670:
            return new LangValueElement(flag, id);
         case 1937:
            return new LocalizedValue(flag, id);
         }
      }

      return super.createChild(flag, id);
   }

   public void setMinVersion(String minVersion) {
      this.minVersion = minVersion;
   }

   public void setUniqueId(String value) {
      this.uniqueId = value;
   }

   public void setResId(Integer value) {
      this.resId = value;
   }

   @Override
   public void startElement(String namespaceURI, String localName, String xmlName, Attributes attributes) {
      String val = attributes.getValue("defStyle");
      if (val != null) {
         this.setDefStyle(val);
      }

      val = attributes.getValue("minVer");
      if (val != null) {
         this.setMinVersion(val);
      }

      val = attributes.getValue("resId");
      if (val != null) {
         this.setResId(this.getInteger(val));
      }

      val = attributes.getValue("uniqueId");
      if (val != null) {
         this.setUniqueId(val);
      }

      super.startElement(namespaceURI, localName, xmlName, attributes);
   }
}
