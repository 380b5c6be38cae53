/*
 * Tracks drawing state: the current path's start and current point, line width, cap, miter limit,
 * dash settings, fill paint, stroke transform and clip, plus public metafile mapping fields. Most
 * is* methods compare a requested value with the stored one, and the set* methods record it.
 * saveState and restoreState keep a depth counter and a stack of flags. Copies made with the copy
 * constructor share that stack and the attributes map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Stack;

public class GraphicsState {
   protected Record clipPath;
   protected float currentY;
   protected float currentX;
   protected int dashPhase;
   protected long[] dashArray;
   protected float lineWidth;
   protected byte dashStyle;
   protected boolean paintSet;
   protected byte lineCap;
   /**
    * Shared by reference with every state made from this one by the copy constructor, so an entry
    * put through any of them is seen by all.
    */
   protected final HashMap attributes;
   protected float miterLimit;
   /**
    * Count of open saveState calls; each state keeps its own counter although copies share
    * saveStack, so a save on a copy pushes onto the shared stack without raising this state's
    * depth.
    */
   protected int saveDepth;
   protected boolean pathOpen;
   protected float startX;
   protected boolean saving;
   protected AffineMatrix strokeStyle;
   protected final Stack saveStack;
   protected int pathId;
   protected ClipPath fillPaint;
   protected float startY;
   /**
    * Playing a Windows metafile: the world transform, the window and viewport mapping, the map
    * mode (1, MM_TEXT, at first) and the clip box, null when not clipped.
    */
   public Matrix2 transform = new Matrix2();
   public Vector22 windowOrigin = new Vector22(0, 0);
   public Vector22 windowExt = new Vector22(1, 1);
   public Vector22 viewportOrigin = new Vector22(0, 0);
   public Vector22 viewportExt = new Vector22(1, 1);
   public int mapMode = 1;
   public Vector22 clipTopLeft;
   public Vector22 clipBottomRight;

   /** A copy whose metafile transform, mapping and clip box are its own. */
   public static GraphicsState copy(GraphicsState s) {
      GraphicsState c = new GraphicsState(s);
      c.transform = s.transform.copy();
      c.windowOrigin = Vector22.copy(s.windowOrigin);
      c.windowExt = Vector22.copy(s.windowExt);
      c.viewportOrigin = Vector22.copy(s.viewportOrigin);
      c.viewportExt = Vector22.copy(s.viewportExt);
      c.mapMode = s.mapMode;
      c.clipTopLeft = s.clipTopLeft == null ? null : Vector22.copy(s.clipTopLeft);
      c.clipBottomRight = s.clipBottomRight == null ? null : Vector22.copy(s.clipBottomRight);
      return c;
   }

   /**
    * lineCap and pathId start at -1, so isLineCap and isPathId hold only for -1 until they are
    * set.
    */
   protected GraphicsState() {
      this.miterLimit = 0.0F;
      this.lineCap = -1;
      this.pathId = -1;
      this.saveDepth = 0;
      this.attributes = new HashMap();
      this.saveStack = new Stack();
   }

   /**
    * Copies the drawing values; clipPath, dashArray and strokeStyle get new objects, while
    * fillPaint, attributes and saveStack are the same references as in the source.
    */
   protected GraphicsState(GraphicsState other) {
      this.miterLimit = 0.0F;
      this.lineCap = -1;
      this.pathId = -1;
      this.saveDepth = 0;
      if(other == null) {
         throw new NullPointerException();
      } else {
         this.miterLimit = other.miterLimit;
         this.lineCap = other.lineCap;
         this.pathId = other.pathId;
         if(other.clipPath != null) {
            this.clipPath = new Record(other.clipPath.type, other.clipPath.label, other.clipPath.count, other.clipPath.start, other.clipPath.end);
         }

         this.pathOpen = other.pathOpen;
         this.startX = other.startX;
         this.startY = other.startY;
         this.currentX = other.currentX;
         this.currentY = other.currentY;
         this.dashPhase = other.dashPhase;
         this.dashStyle = other.dashStyle;
         this.lineWidth = other.lineWidth;
         this.fillPaint = other.fillPaint;
         if(other.dashArray != null) {
            this.dashArray = other.dashArray.clone();
         }

         this.paintSet = other.paintSet;
         if(other.strokeStyle != null) {
            this.strokeStyle = new AffineMatrix(other.strokeStyle);
         }

         this.attributes = other.attributes;
         this.saving = other.saving;
         this.saveDepth = other.saveDepth;
         this.saveStack = other.saveStack;
      }
   }

   public final void setPathId(int pathId) {
      this.pathId = pathId;
   }

   public final boolean isPathId(int pathId) {
      return pathId == this.pathId;
   }

   /**
    * Replaces any existing dashes with a zero-filled array of the given length.
    */
   public final void setDashArray(int length) {
      this.dashArray = new long[length];
   }

   public final void resetStroke() {
      this.strokeStyle = null;
      this.lineWidth = 0.0F;
   }

   public final boolean isLineCap(byte lineCap) {
      return lineCap == this.lineCap;
   }

   public final void setLineCap(byte lineCap) {
      this.lineCap = lineCap;
   }

   /**
    * Must follow a matching saveState: the counter drops before the pop, and saving clears only
    * when the counter returns to 0, so with two saves open the first restore leaves saving true.
    */
   public final void restoreState() {
      --this.saveDepth;
      this.saveStack.pop();
      if(this.saveDepth == 0) {
         this.saving = false;
      }

   }

   public final boolean isMiterLimit(float miterLimit) {
      return miterLimit == this.miterLimit;
   }

   public void setMiterLimit(float miterLimit) {
      this.miterLimit = miterLimit;
   }

   public final void setLineWidthValue(float lineWidth) {
      this.lineWidth = lineWidth;
   }

   /**
    * Pushes the flag that isSaveTop reads; saveState(true) makes isSaveTop false until the
    * matching restoreState.
    */
   public final void saveState(boolean flag) {
      this.saving = true;
      ++this.saveDepth;
      this.saveStack.push(Boolean.valueOf(flag));
   }

   /**
    * Matches on type alone; false when no clip is set, and clip must be non-null.
    */
   public final boolean isClipPath(Record clip) {
      return this.clipPath != null && this.clipPath.type == clip.type;
   }

   public final void setClipPath(Record clipPath) {
      this.clipPath = clipPath;
   }

   /**
    * True only for the same object reference, and only while markPaintSet has not been called
    * since the last setFillPaint.
    */
   public final boolean isFillPaint(ClipPath fillPaint) {
      return !this.paintSet && this.fillPaint == fillPaint;
   }

   public final void setFillPaint(ClipPath fillPaint) {
      this.fillPaint = fillPaint;
      this.paintSet = false;
   }

   public final boolean isDashStyle(byte dashStyle, int dashPhase) {
      return this.dashStyle == dashStyle && this.dashPhase == dashPhase;
   }

   public final void setDashStyle(byte dashStyle, int dashPhase) {
      this.dashStyle = dashStyle;
      this.dashPhase = dashPhase;
   }

   /**
    * Closing a path moves the current point back to where the path started; with no open path
    * nothing changes.
    */
   public final void endPath() {
      if(this.pathOpen) {
         this.pathOpen = false;
         this.currentX = this.startX;
         this.currentY = this.startY;
      }

   }

   public final float getLineWidth() {
      return this.lineWidth;
   }

   /**
    * Every call zeroes lineWidth, so a width must be set after the stroke style, not before.
    */
   public final void setStrokeStyle(AffineMatrix strokeStyle) {
      if(strokeStyle == null) {
         this.resetStroke();
      } else {
         this.strokeStyle = strokeStyle;
         this.lineWidth = 0.0F;
      }

   }

   /**
    * Goes through moveTo2, so after endPath it reopens a path whose start is the current point;
    * with a path still open the start is left alone.
    */
   public final void restorePath() {
      this.moveTo2(this.currentX, this.currentY);
   }

   public final void markPaintSet() {
      this.paintSet = true;
   }

   public final AffineMatrix getStrokeStyle() {
      return this.strokeStyle;
   }

   public final float getCurrentX() {
      return this.currentX;
   }

   public final float getCurrentY() {
      return this.currentY;
   }

   public final boolean isSaving() {
      return this.saving;
   }

   /**
    * True when no save is open or the latest save was made with false; for example,
    * saveState(false) then saveState(true) gives false until one restore, then true.
    */
   public final boolean isSaveTop() {
      return this.saveDepth <= 0 || !((Boolean)this.saveStack.peek()).booleanValue();
   }

   public final void setCurrent(float x, float y) {
      this.currentX = x;
      this.currentY = y;
   }

   /**
    * Only the first move in a path records its start; later moves update just the current point,
    * which endPath returns to that start.
    */
   public final void moveTo2(float x, float y) {
      if(!this.pathOpen) {
         this.pathOpen = true;
         this.startX = x;
         this.startY = y;
      }

      this.currentX = x;
      this.currentY = y;
   }
}
