/*
 * Keeps five kinds of group-35 child in public fields, plus a relationship type read from its
 * start tag. createChild builds the ParagraphProperties and DocumentLibrary children itself and
 * leaves every other type to ElementBase. attachChild routes all five known types, including the
 * three that the base class creates. startElement converts a namespaced "type" attribute through
 * RelationshipType.fromValue before the base handler runs.
 */
package unnamed;

import org.xml.sax.Attributes;

public class XmlPartElement extends ElementBase {
   public DocumentLibrary library;
   public BlockElement shading;
   public FontTable2 fontTable;
   public ParagraphProperties paragraphProps;
   public RelationshipType relationshipType;
   public SectionProperties sectionProps;

   public XmlPartElement(int group, int type) {
      super(group, type);
   }

   @Override
   public void attachChild(int group, int type, ChildElement3 child) {
      // Each case casts to the field's type, so a child of another class under one of these codes
      // throws ClassCastException; a later child replaces an earlier one.
      if(group == 35) {
         switch(type) {
         case 1371:
            this.setParagraphProps((ParagraphProperties)child);
            return;
         case 1510:
            this.setShading((BlockElement)child);
            return;
         case 1889:
            this.setSectionProps((SectionProperties)child);
            return;
         case 1905:
            this.setFontTable((FontTable2)child);
            return;
         case 1958:
            this.setLibrary((DocumentLibrary)child);
            return;
         }
      }

      super.attachChild(group, type, child);
   }

   public void setParagraphProps(ParagraphProperties paragraphProps) {
      this.paragraphProps = paragraphProps;
   }

   public void setRelationshipType(RelationshipType relationshipType) {
      this.relationshipType = relationshipType;
   }

   public void setFontTable(FontTable2 fontTable) {
      this.fontTable = fontTable;
   }

   public void setLibrary(DocumentLibrary library) {
      this.library = library;
   }

   @Override
   public ChildElement3 createChild(int group, int type) {
      if(group == 35) {
         // Types 1510, 1889 and 1905 are not built here; their instances come from
         // super.createChild and are still attached by attachChild.
         switch(type) {
         case 1371:
            return new ParagraphProperties(group, type);
         case 1958:
            return new DocumentLibrary(group, type);
         }
      }

      return super.createChild(group, type);
   }

   public void setSectionProps(SectionProperties sectionProps) {
      this.sectionProps = sectionProps;
   }

   public void setShading(BlockElement shading) {
      this.shading = shading;
   }

   @Override
   public void startElement(String uri, String localName, String qName, Attributes attributes) {
      // Only a "type" attribute in the WordprocessingML main namespace counts; when it is absent,
      // relationshipType keeps its earlier value.
      String type = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "type");
      if(type != null) {
         this.setRelationshipType(RelationshipType.fromValue(type));
      }

      super.startElement(uri, localName, qName, attributes);
   }
}
