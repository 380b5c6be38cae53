/*
 * Receives parsed child elements and stores each of six known kinds in its own public field.
 * handleChild picks the field from the child's namespace code and local-name code, then casts the
 * child to that field's type. Anything not matched goes to ElementBase.handleChild.
 */
package unnamed;

public class PartsHandler extends ElementBase {
   public SlideMasterPart styles;
   public HandoutPart numbering;
   public EmptyElement settings;
   public NotesSlidePart fontTable;
   public LineShapeElement footnotes;
   public PresentationPart theme;

   public PartsHandler(int uri, int localName) {
      super(uri, localName);
   }

   @Override
   public void attachChild(int uri, int localName, ChildElement3 childElement) {
      // Only namespace code 0 is matched here; the same local-name code in another namespace falls
      // through to the superclass.
      if (uri == 0) {
         switch(localName) {
         case 347:
            // The cast throws ClassCastException if a child with this code has another type, and a
            // later child with the same code replaces the earlier one.
            this.setStyles((SlideMasterPart)childElement);
            return;
         case 927:
            this.setNumbering((HandoutPart)childElement);
            return;
         case 956:
            this.setSettings((EmptyElement)childElement);
            return;
         case 1273:
            this.setFontTable((NotesSlidePart)childElement);
            return;
         case 1394:
            this.setFootnotes((LineShapeElement)childElement);
            return;
         case 1748:
            this.setTheme((PresentationPart)childElement);
            return;
         }
      }

      // Reached only for unmatched codes, because every matched case returns.
      super.attachChild(uri, localName, childElement);
   }

   public void setFontTable(NotesSlidePart fontTable) {
      this.fontTable = fontTable;
   }

   public void setSettings(EmptyElement settings) {
      this.settings = settings;
   }

   public void setFootnotes(LineShapeElement footnotes) {
      this.footnotes = footnotes;
   }

   public void setStyles(SlideMasterPart styles) {
      this.styles = styles;
   }

   public void setNumbering(HandoutPart numbering) {
      this.numbering = numbering;
   }

   public void setTheme(PresentationPart theme) {
      this.theme = theme;
   }
}
