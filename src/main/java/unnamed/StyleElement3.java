/*
 * Stores four namespace-1 child elements in typed public fields as the parser hands them back, and
 * builds the FontTable3 child for tag 1969 itself so the cast in onChildElement holds.
 */
package unnamed;

public class StyleElement3 extends ElementBase {
   public BodyProperties format;
   public GroupRangeElement palette;
   public FontTable3 chart;
   public FooterInfo drawing;

   public StyleElement3(int namespace, int tag) {
      super(namespace, tag);
   }

   @Override
   public void attachChild(int namespace, int tag, ChildElement3 child) {
      switch (namespace) {
         case 1:
            switch (tag) {
               case 1760:
                  // Each case casts the child to its field's type, so the element created for that
                  // tag, here or in ElementBase, must have that type. A repeated tag replaces the
                  // earlier child.
                  setFormat((BodyProperties) child);
                  return;
               case 1091:
                  setPalette((GroupRangeElement) child);
                  return;
               case 1969:
                  setChart((FontTable3) child);
                  return;
               case 1976:
                  setDrawing((FooterInfo) child);
                  return;
            }
            break;
      }
      // Other namespaces and tags go on to the base handling.
      super.attachChild(namespace, tag, child);
   }

   @Override
   public ChildElement3 createChild(int namespace, int tag) {
      switch (namespace) {
         case 1:
            switch (tag) {
               case 1969:
                  return new FontTable3(namespace, tag);
            }
            break;
      }
      return super.createChild(namespace, tag);
   }

   public void setChart(FontTable3 chart) {
      this.chart = chart;
   }

   public void setDrawing(FooterInfo drawing) {
      this.drawing = drawing;
   }

   public void setFormat(BodyProperties format) {
      this.format = format;
   }

   public void setPalette(GroupRangeElement palette) {
      this.palette = palette;
   }

}
