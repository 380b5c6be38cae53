/*
 * Holds a block of text runs that is placed at the top of the page (types 0, 1, 4) or the bottom
 * (types 2, 3, 5). Types 0 and 2 apply to even pages, 1 and 3 to odd pages, and 4 and 5 to the
 * first page when the section keeps together. emit checks the page, then paints copies of the
 * stored runs. Bottom-placed types are first shifted so their last non-empty run sits at the
 * bottom limit.
 */
package unnamed;

import java.util.Vector;

public class PageItem {
   int type;
   Vector items;
   Vector pending;
   Vector22 parent;
   /**
    * Set by emit once the block has been painted.
    */
   boolean emitted = false;

   public PageItem(int type) {
      this.type = type;
      this.items = new Vector();
      this.pending = new Vector();
   }

   // Moves the lines so that the last run with a width ends at the bottom of the page.
   private void alignLast(Vector lines, DocumentContext layout) {
      TextRun2 last = null;

      for(int index = lines.size() - 1; index >= 0; --index) {
         TextRun2 run = (TextRun2)lines.elementAt(index);
         if(run.getWidth() != 0.0D) {
            last = run;
            break;
         }
      }

      if(last != null) {
         // For example, with pageHeight 800, lineLength 50 and marginRight 10, the target is 740.
         // A last run at y 760 gives offset 20, and the lines move up by 20.
         double offset = last.position.y - (layout.section.pageHeight - layout.section.lineLength - last.marginRight);
         layout.section.offsetLines(lines, 2, 0, -offset);
      }

   }

   /**
    * Returns 0 with no items and the last run's y when it has no text. forceBreak adds leading
    * plus descent. Otherwise the bottom is y plus marginRight plus spacingBefore.
    */
   public double getBottom() {
      TextRun2 last = null;
      int count = this.items != null?this.items.size():0;
      if(count > 0) {
         last = (TextRun2)this.items.lastElement();
      }

      double bottom;
      if(last != null) {
         bottom = last.position.y;
         if(last.text != null) {
            if(last.paragraph.forceBreak) {
               bottom += (double)(last.style.leading + last.style.descent);
            } else {
               bottom = last.position.y + last.marginRight + last.spacingBefore;
            }
         }
      } else {
         bottom = 0.0D;
      }

      return bottom;
   }

   /**
    * Writes into the given position as well as returning a copy of it. The top types also reset
    * the layout's pending paragraph count.
    */
   public Vector22 positionItem(Vector22 position, PageLayout layout) {
      position.x = layout.getPageLeft();
      switch(this.type) {
      case 0:
      case 1:
      case 4:
         position.y = layout.lineHeight;
         layout.pendingParagraphs = 0;
         break;
      case 2:
      case 3:
      case 5:
         int bottomLimit = layout.pageHeight - layout.bottomMarginFor(layout.sectionIndex);
         position.y = layout.pageHeight - layout.lineLength;
      }

      return (Vector22)position.copyAsObject();
   }

   /**
    * For example, pageIndex 1 is page 2, which is even, so only types 0 and 2 apply unless it is a
    * first page.
    */
   public boolean appliesToPage(int pageIndex, DocumentContext layout) {
      boolean applies = false;
      int pageNumber = pageIndex + 1;
      boolean even = pageNumber % 2 == 0;
      boolean firstPage = pageNumber == 1 && layout.section.keepTogether;
      switch(this.type) {
      case 0:
      case 2:
         if(!firstPage && even) {
            applies = true;
         }
         break;
      case 1:
      case 3:
         if(!firstPage && !even) {
            applies = true;
         }
         break;
      case 4:
      case 5:
         if(firstPage) {
            applies = true;
         }
      }

      return applies;
   }

   public void emit(DocumentContext layout, int pageIndex) throws ParseException2 {
      if(this.appliesToPage(pageIndex, layout)) {
         if(this.items != null && (short)this.items.size() > 0) {
            TextRun2 first = (TextRun2)this.items.elementAt(0);
            if(first != null && first.style != null) {
               TextStyle2 style = first.style;
               TextStyle2.resetRunState();
            }
         }

         Vector copies = new Vector();
         // Paints copies, each with its own CellAlignment built from the paragraph, rather than
         // the stored runs. Line numbering and alignment then work on the copies.
         for(int index = 0; index < this.items.size(); ++index) {
            TextRun2 source = (TextRun2)this.items.elementAt(index);
            TextRun2 copy = new TextRun2(source, source.position, source.text, source.wrapAllowed);
            copy.paragraph = new CellAlignment(source.paragraph);
            copies.addElement(copy);
         }

         layout.section.updateLineNumber(layout, copies);
         if(this.type == 2 || this.type == 3 || this.type == 5) {
            this.alignLast(copies, layout);
         }

         layout.paintRuns(copies);
         layout.finishTables(this.pending);
         this.emitted = true;
         copies.removeAllElements();
      }

   }

   /**
    * True for top-placed types whose bottom reaches the section's top margin.
    */
   public boolean needsBreakBefore(PageLayout layout) {
      int bottom = (int)this.getBottom();
      return this.isHeader() && bottom >= layout.topMarginFor(layout.sectionIndex);
   }

   public void setParent(Vector22 position) {
      this.parent = (Vector22)position.copyAsObject();
   }

   /**
    * Types 0, 1 and 4 set the flag and fall through to the shared return.
    */
   public boolean isHeader() {
      boolean header = false;
      switch(this.type) {
      case 0:
      case 1:
      case 4:
         header = true;
      default:
         return header;
      }
   }
}
