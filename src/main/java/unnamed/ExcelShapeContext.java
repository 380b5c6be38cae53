/*
 * Adapts generic shape parsing to an XLS sheet by forwarding each callback to the
 * XlsSheetConverter it wraps. The anchor callbacks turn cell positions, or edges already stored on
 * the style, into a bounds rectangle and store it with the shape state on the converter; for style
 * type 201 they also advance the converter's drawing. Text box callbacks link a shape to the
 * converter's current text box, and the text, picture and chart callbacks hand the work to the
 * converter. Colors carrying a palette flag are turned into RGB before text is flushed.
 */
package unnamed;

public class ExcelShapeContext extends ShapeHost {
   private XlsSheetConverter host;

   public ExcelShapeContext(XlsSheetConverter converter) {
      this.host = converter;
   }

   @Override
   BoundsRect getDefaultBounds() {
      // The host area starts at the origin and spans the whole page.
      BoundsRect bnd = new BoundsRect();
      bnd.top = 0;
      bnd.left = 0;
      bnd.right = this.host.context.pageWidth;
      bnd.bottom = this.host.context.pageHeight;
      return bnd;
   }

   @Override
   void handleHostControl() throws ParseException2 {
      DebugLog2.logMessage(2, "Draw XLS Chart\n");
      this.host.drawGraphicObject();
   }

   @Override
   void readClientTextbox(BinaryReader2 mViewer, int header, int limit, TextRunState pState) {
      DebugLog2.log(2, "Parsing hostText XLS data records, p = 0x%x, lim =  0x%x\n", header, limit);
      // The index must be below the list size, so only known text boxes are referenced.
      int zidx = this.host.textBoxIndex;
      // With no text box list, nothing happens, not even a log message.
      if (this.host.textBoxes != null) {
         if (zidx < this.host.textBoxes.size()) {
            pState.parentId = zidx;
            // The converter advances only on a match, so the next text box record links to the
            // following entry.
            this.host.advanceTextBox();
         } else {
            DebugLog2.logMessage(1, "Skipping reference to missing text record\n");
         }
      }
   }

   @Override
   boolean drawBlip(BinaryReader2 mViewer, TextRunState pState) throws ParseException2 {
      return this.host.tableWriter.convertBlip(pState);
   }

   @Override
   void drawText(TextRunState pState) throws ParseException2 {
      DebugLog2.logMessage(2, "Parsing convertTextBox XLS data records\n");
      // The color is resolved in place before flushing, so the converter sees an RGB value.
      pState.style.rawColor = this.resolveColor(pState.style.rawColor);
      this.host.flushText();
   }

   @Override
   void readClientAnchor(BinaryReader2 mViewer, int header, int limit, TextRunState pState) {
      DebugLog2.log(2, "Parsing hostLocation XLS data records, p = 0x%x, lim =  0x%x\n", header, limit);
      BoundsRect bnd = new BoundsRect();
      // Reads eight consecutive 16-bit values starting 2 bytes past header, at offsets 2 to 16.
      // The values form pairs for left, top, right and bottom, and each pair is scaled by
      // scaleColumn or scaleRow.
      bnd.left = this.host.scaleColumn(mViewer.readShort(header + 2), mViewer.readShort(header + 2 + 2));
      bnd.top = this.host.scaleRow(mViewer.readShort(header + 2 + 2 + 2), mViewer.readShort(header + 2 + 2 + 2 + 2));
      bnd.right = this.host.scaleColumn(mViewer.readShort(header + 2 + 2 + 2 + 2 + 2), mViewer.readShort(header + 2 + 2 + 2 + 2 + 2 + 2));
      bnd.bottom = this.host.scaleRow(mViewer.readShort(header + 2 + 2 + 2 + 2 + 2 + 2 + 2), mViewer.readShort(header + 2 + 2 + 2 + 2 + 2 + 2 + 2 + 2));
      // An empty or inverted box is widened to one unit, so the shape always has a positive size;
      // for example, left 50 and right 40 gives right 51.
      if (bnd.right <= bnd.left) {
         bnd.right = bnd.left + 1;
      }

      if (bnd.bottom <= bnd.top) {
         bnd.bottom = bnd.top + 1;
      }

      pState.style.setLeft(bnd.left);
      pState.style.setTop(bnd.top);
      pState.style.setRight(bnd.right);
      pState.style.setBottom(bnd.bottom);
      this.host.shapeState = pState;
      this.host.drawingRect = bnd;
      if (pState.style.type == 201) {
         // Shapes of type 201 advance the converter's drawing; this callback passes false, whereas
         // applyAnchor passes true.
         this.host.advanceDrawing(false);
      }

      DebugLog2.log(2, "Host-defined location scaled TLRB:%d/%d/%d/%d\n", bnd.top, bnd.left, bnd.right, bnd.bottom);
   }

   @Override
   public void readClientData(BinaryReader2 mViewer, int header, int limit, TextRunState pState) {
      DebugLog2.log(2, "Parsing hostData XLS data records, p = 0x%x, lim =  0x%x\n", header, limit);
      // Host data is not used: everything from header up to limit only goes to the debug dump.
      mViewer.dump(header, limit - header);
   }

   @Override
   public void applyAnchor(TextRunState pState) {
      BoundsRect bnd = new BoundsRect();
      // Builds the bounds from the edges already on the style instead of reading an anchor record.
      bnd.left = pState.style.getLeft(0);
      bnd.right = pState.style.getRight(0);
      bnd.top = pState.style.getTop(0);
      bnd.bottom = pState.style.getBottom(0);
      this.host.shapeState = pState;
      this.host.drawingRect = bnd;
      if (pState.style.type == 201) {
         this.host.advanceDrawing(true);
      }
   }

   @Override
   int getTextIndex(int val) {
      // Negative values pass through unchanged. A non-negative index whose text box is not visible
      // maps to -1; for example, 3 with box 3 hidden gives -1.
      return val >= 0 && !this.host.isTextBoxVisible(val) ? -1 : val;
   }

   // A set 0x8000000 flag marks a palette index in the low byte.
   @Override
   public int resolveColor(int color) {
      if ((134217728 & color) != 0) {
         // For example, 0x08000005 looks up palette entry 5.
         color = XlsSheetConverter.colorIndexToRgb(color & 0xFF);
      }

      return color;
   }
}
