/*
 * Mutable layout values that can be created with defaults or copied field by field from another
 * instance.
 */
package unnamed;

public class LayoutSettings {
   public int lineSpacing;
   public boolean visibleFlag;
   public boolean enabledFlag;
   public int columnCount;
   public int rowCount;
   public int startIndex;
   public int endIndex;
   public int stepSize;
   public int leftOffset;
   public int topOffset;
   public boolean boldFlag;
   public int startRow;
   public int endRow;
   public int startColumn;
   public int endColumn;
   public int relativeTo;

   public LayoutSettings() {
      // Defaults apply to lineSpacing and the two flags; every other field starts at zero or
      // false.
      this.lineSpacing = 9;
      this.visibleFlag = false;
      this.enabledFlag = false;
   }

   public LayoutSettings(LayoutSettings settings) {
      this.lineSpacing = 9;
      this.visibleFlag = false;
      this.enabledFlag = false;
      // A null source gives the same defaults as the no-argument constructor; otherwise every
      // field, including those defaults, is replaced by the source's value.
      if (settings != null) {
         this.columnCount = settings.columnCount;
         this.rowCount = settings.rowCount;
         this.startIndex = settings.startIndex;
         this.endIndex = settings.endIndex;
         this.stepSize = settings.stepSize;
         this.lineSpacing = settings.lineSpacing;
         this.leftOffset = settings.leftOffset;
         this.topOffset = settings.topOffset;
         this.visibleFlag = settings.visibleFlag;
         this.enabledFlag = settings.enabledFlag;
         this.boldFlag = settings.boldFlag;
         this.startRow = settings.startRow;
         this.endRow = settings.endRow;
         this.startColumn = settings.startColumn;
         this.endColumn = settings.endColumn;
         this.relativeTo = settings.relativeTo;
      }
   }
}
