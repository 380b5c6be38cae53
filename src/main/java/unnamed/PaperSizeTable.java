/*
 * Supplies the Graphics2 base with up to three paper sizes keyed by size code. Each size gets
 * portrait and landscape geometry, built from Measure's dimensions and its own clip rectangle.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class PaperSizeTable extends Graphics2 {

   private final Map sizesById = new HashMap();

   private final short[] sizeCodes;

   PaperSizeTable() {
      addSize(9, "iso_a4_210x297mm", new ClipRect(80, 70, 4800, 6826));
      addSize(1, "na_letter_8.5x11in", new ClipRect(151, 70, 4800, 6411));
      addSize(121, "na_index-4x6_4x6in", new ClipRect(80, 70, 2239, 3411));
      // Sizes that Measure does not know are left out, so sizeCodes is sized after all additions
      // and follows the map's key order.
      sizeCodes = new short[sizesById.size()];
      int index = 0;
      for (Iterator iterator = sizesById.keySet().iterator(); iterator.hasNext();) {
         Integer key = (Integer) iterator.next();
         sizeCodes[index++] = (short) key.intValue();
      }
   }

   /**
    * Dimensions are multiplied by 600 and rounded. Landscape swaps the page and clip sizes and
    * offsets by (r.top, rw - width - r.left).
    */
   private void addSize(int wCode, String name, ClipRect r) {

      Dimensions sz;
      if ((sz = Measure.getPaperSize(wCode)) != null) {
         double w = sz.getWidthAt(0);
         double h = sz.getHeightAt(0);
         int rw = (int) Math.round(w * 600), rh = (int) Math.round(h * 600),
             rt = r.left,
             rl = r.top,
             wd = r.width,
             ht = r.height;
         
         PaperGeometry portraitRefs = new PaperGeometry(
               new Resolution(rw, rh),
               new Resolution(wd, ht), new Resolution(rt, rl)
         );
         PaperGeometry landscapeRefs = new PaperGeometry(
               new Resolution(rh, rw),
               new Resolution(ht, wd), new Resolution(rl, rw - wd - rt)
         );
         
         sizesById.put(wCode, new GlyphEntry((short) wCode, name, 600, portraitRefs, landscapeRefs));
      }
   }

   Set getSizeCodes() { 
      return sizesById.keySet();
   }

   @Override
   protected GlyphEntry createItem(short key) {
      // Widening to int makes the key box as an Integer, matching the stored keys; a boxed Short
      // would never match.
      return (GlyphEntry) sizesById.get((int) key);
   }

   @Override
   protected short[] supportedIds() {
      return sizeCodes;
   }

}
