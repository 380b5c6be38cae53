/*
 * Base callback class whose six event methods (begin, end, text, end node, markup enter and exit)
 * all do nothing, so a subclass overrides only the events it cares about; it also carries two
 * boolean flags fixed at construction.
 */
package unnamed;

public abstract class AbstractHandler {
   private boolean primaryFlag;
   private boolean secondaryFlag;

   /**
    * The no-argument and one-argument constructors chain down to the two-argument one, defaulting
    * each omitted flag to true.
    */
   public AbstractHandler() {
      this(true);
   }

   public AbstractHandler(boolean primaryFlag) {
      this(primaryFlag, true);
   }

   public AbstractHandler(boolean primaryFlag, boolean secondaryFlag) {
      this.primaryFlag = primaryFlag;
      this.secondaryFlag = secondaryFlag;
   }

   public void onText(TextProvider text) {
   }

   public void onEndNode(EndNode node) {
   }

   public void onMarkupEnter(MarkupElement element) {
   }

   public void onBegin() {
   }

   public void onMarkupExit(MarkupElement element) {
   }

   public void onEnd() {
   }

   public boolean isPrimaryFlag() {
      return this.primaryFlag;
   }

   public boolean isSecondaryFlag() {
      return this.secondaryFlag;
   }
}
