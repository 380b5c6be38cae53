/*
 * Collects document settings from SAX attributes and from typed child elements. startElement
 * copies the four recognised attributes into fields before passing the event to ElementBase.
 * attachChild routes four group-7 child types to their fields and leaves everything else to the
 * base class. An absent attribute leaves its field untouched, so the Boolean and String fields
 * stay null unless set.
 */
package unnamed;

import org.xml.sax.Attributes;

public class DocumentSettingsElement extends ElementBase {
   public String macro;
   public FooterInfo writeProtection;
   public Boolean published;
   public ChartRefs lockSettings;
   public BodyProperties styleRef;
   public PartReferences tableProps;
   public String textLink;
   public Boolean locksText;

   public DocumentSettingsElement(int group, int type) {
      super(group, type);
   }

   public void setMacro(String macro) {
      this.macro = macro;
   }

   @Override
   public void attachChild(int group, int type, ChildElement3 child) {
      // Only group 7 is routed here; each case casts the child to its field's type, so a child of
      // another class under one of these codes throws ClassCastException, and a later child
      // replaces an earlier one.
      if(group == 7) {
         switch(type) {
         case 1319:
            this.setTableProps((PartReferences)child);
            return;
         case 1760:
            this.setStyleRef((BodyProperties)child);
            return;
         case 1807:
            this.setLockSettings((ChartRefs)child);
            return;
         case 1970:
            this.setWriteProtection((FooterInfo)child);
            return;
         }
      }

      super.attachChild(group, type, child);
   }

   public void setLockSettings(ChartRefs lockSettings) {
      this.lockSettings = lockSettings;
   }

   public void setStyleRef(BodyProperties styleRef) {
      this.styleRef = styleRef;
   }

   public void setTableProps(PartReferences tableProps) {
      this.tableProps = tableProps;
   }

   public void setWriteProtection(FooterInfo writeProtection) {
      this.writeProtection = writeProtection;
   }

   public void setPublished(Boolean published) {
      this.published = published;
   }

   public void setTextLink(String textLink) {
      this.textLink = textLink;
   }

   public void setLocksText(Boolean locksText) {
      this.locksText = locksText;
   }

   @Override
   public void startElement(String uri, String localName, String qName, Attributes attributes) {
      // Attributes are looked up by exact name with no namespace; the two flags go through
      // BooleanParser, and the two strings are stored as given.
      String locksTextValue = attributes.getValue("fLocksText");
      if(locksTextValue != null) {
         this.setLocksText(BooleanParser.valueOf(locksTextValue));
      }

      String publishedValue = attributes.getValue("fPublished");
      if(publishedValue != null) {
         this.setPublished(BooleanParser.valueOf(publishedValue));
      }

      String macroValue = attributes.getValue("macro");
      if(macroValue != null) {
         this.setMacro(macroValue);
      }

      String textLinkValue = attributes.getValue("textlink");
      if(textLinkValue != null) {
         this.setTextLink(textLinkValue);
      }

      super.startElement(uri, localName, qName, attributes);
   }
}
