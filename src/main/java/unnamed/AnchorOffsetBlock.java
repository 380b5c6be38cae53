/*
 * Reads a positioning element. startElement parses the relativeFrom attribute, and addChild
 * reduces two record type 8 children to plain values instead of keeping them: id 217 becomes a
 * FramePosition parsed from its text, and id 1448 becomes an Integer offset.
 */
package unnamed;

import org.xml.sax.Attributes;

public class AnchorOffsetBlock extends ElementBase {
   public FramePosition anchorKind;
   public Integer offset;
   public RelativeFrom relativeFrom;

   public AnchorOffsetBlock(int recordType, int recordId) {
      super(recordType, recordId);
   }

   public void setOffset(Integer offset) {
      this.offset = offset;
   }

   @Override
   public void attachChild(int recordType, int recordId, ChildElement3 child) {
      if (recordType == 8) {
         switch(recordId) {
            case 217:
               // Only the converted text is stored, so the child element itself is not retained; a
               // later child with the same id overwrites the value.
               this.setAnchorKind(FramePosition.fromValue(((ElementBase)child).getText()));
               return;
            case 1448:
               this.setOffset(((ElementBase)child).toIntegerObject());
               return;
         }
      }

      super.attachChild(recordType, recordId, child);
   }

   public void setRelativeFrom(RelativeFrom relativeFrom) {
      this.relativeFrom = relativeFrom;
   }

   public void setAnchorKind(FramePosition anchorKind) {
      this.anchorKind = anchorKind;
   }

   @Override
   public void startElement(String uri, String localName, String qName, Attributes attributes) {
      String value = attributes.getValue("relativeFrom");
      if (value != null) {
         // The attribute is applied before the base startElement runs, and only when present.
         this.setRelativeFrom(RelativeFrom.fromString(value));
      }

      super.startElement(uri, localName, qName, attributes);
   }
}
