/*
 * Sorts the nested elements of one XML element, all in namespace 0, into two single slots and one
 * ordered list. Ids 797 and 1371 each fill their own field, while ids 381, 873 and 1501 are
 * appended to children; unmatched children go to ElementBase.
 */
package unnamed;

import java.util.ArrayList;

public class BlockElement2 extends ElementBase {
   /**
    * Null until addChild first runs; mixes the three appended element kinds in document order.
    */
   public java.util.List children;
   public RunProperties2 blockProps;
   public ParagraphPropertiesElement chartRef;

   public BlockElement2(int namespace, int elementId) {
      super(namespace, elementId);
   }

   @Override
   public void attachChild(int namespace, int elementId, ChildElement3 child) {
      // Ids 797 and 1371 overwrite their fields, so a repeat keeps only the last; a child of the
      // wrong type makes the cast throw ClassCastException.
      if(namespace == 0) {
         switch(elementId) {
         case 381:
            this.addChild((ElementBase)child);
            return;
         case 797:
            this.setBlockProps((RunProperties2)child);
            return;
         case 873:
            this.addChild((ElementBase)child);
            return;
         case 1371:
            this.setChartRef((ParagraphPropertiesElement)child);
            return;
         case 1501:
            this.addChild((ElementBase)child);
            return;
         default:
            break;
         }
      }

      super.attachChild(namespace, elementId, child);
   }

   public void setChartRef(ParagraphPropertiesElement chartRef) {
      this.chartRef = chartRef;
   }

   public void setBlockProps(RunProperties2 blockProps) {
      this.blockProps = blockProps;
   }

   /**
    * Creates the list on first use, then appends.
    */
   public void addChild(ElementBase child) {
      if(this.children == null) {
         this.children = new ArrayList();
      }

      this.children.add(child);
   }
}
