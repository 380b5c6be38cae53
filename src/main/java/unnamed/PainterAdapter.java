package unnamed;

import java.io.IOException;

/**
 * Adapter that passes the scanned text on to the driver.
 * 
 *
 */
public class PainterAdapter extends CharacterScanner {

   private final PclXlDriver painter;

   PainterAdapter(PclXlDriver painter) {
      this.painter = painter;
   }

   @Override
   public final void layout(float percentageOfMybox,
         Matrix2D inputSetConcatReferenceFrameAndFontSize) throws IOException {
      painter.drawTextLine(getScanner(), percentageOfMybox,
            getCharType());
   }

}
