/*
 * Target holding an index range and a counter, which installs itself as the context's result
 * target when bound.
 */
package unnamed;

class ResultTarget {
   boolean enabled = true;
   int startIndex;
   int endIndex;
   int count;

   ResultTarget() {
   }

   ResultTarget(int start, int end) {
      this.startIndex = start;
      this.endIndex = end;
   }

   public void bindTo(RenderContext context) {
      context.resultTarget = this;
   }
}
