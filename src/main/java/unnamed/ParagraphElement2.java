/*
 * Holds four kinds of paragraph-level child in public fields. attachChild routes a child there
 * when its group is 24 and its type is 1039, 1732, 1745 or 1761, and passes any other child to
 * ElementBase.
 */
package unnamed;

public class ParagraphElement2 extends ElementBase {
   public ParagraphProps paragraphProps;
   public CustomShowListPart sectionProps;
   public EmbeddedObjectElement numbering;
   public BookmarkProps bookmark;

   public ParagraphElement2(int group, int type) {
      super(group, type);
   }

   @Override
   public void attachChild(int group, int type, ChildElement3 child) {
      // Each case casts to the field's type, and a later child with the same code replaces the
      // earlier one.
      if(group == 24) {
         switch(type) {
         case 1039:
            this.setParagraphProps((ParagraphProps)child);
            return;
         case 1732:
            this.setSectionProps((CustomShowListPart)child);
            return;
         case 1745:
            this.setNumbering((EmbeddedObjectElement)child);
            return;
         case 1761:
            this.setBookmark((BookmarkProps)child);
            return;
         }
      }

      super.attachChild(group, type, child);
   }

   public void setBookmark(BookmarkProps bookmark) {
      this.bookmark = bookmark;
   }

   public void setParagraphProps(ParagraphProps paragraphProps) {
      this.paragraphProps = paragraphProps;
   }

   public void setNumbering(EmbeddedObjectElement numbering) {
      this.numbering = numbering;
   }

   public void setSectionProps(CustomShowListPart sectionProps) {
      this.sectionProps = sectionProps;
   }
}
