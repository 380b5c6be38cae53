/*
 * The path of one drawn shape in the 0..21600 square of the Office shape types: the adjust
 * values, the guide formulas, the path commands with their parameters and the text rectangle.
 * evaluateGuides works the formulas out, evaluateParams turns the parameters that name a guide,
 * an adjust value or the box into numbers in pathX, and finishPath sets the text rectangle.
 * Shape draws pathX command by command; the preset tables hold one path a shape type.
 */
package unnamed;

public class PathData {

   // Values that a formula argument or a parameter names, as the drawing parsers record them:
   // the box center, width and height, adjust1..adjust10 and the guide results from 0x400.
   public static final int REF_CENTER_X = 0x140;
   public static final int REF_CENTER_Y = 0x141;
   public static final int REF_WIDTH = 0x142;
   public static final int REF_HEIGHT = 0x143;
   public static final int REF_ADJUST = 0x147;
   public static final int REF_GUIDE = 0x400;

   // Formula operations (the low 16 bits of guideOps), with bits 0x20000, 0x40000 and 0x80000
   // marking arguments 1, 2 and 3 as references.
   public static final int OP_SUM = 0, OP_PRODUCT = 1, OP_MID = 2, OP_ABS = 3, OP_MIN = 4,
         OP_MAX = 5, OP_IF = 6, OP_MOD = 7, OP_ATAN2 = 8, OP_SIN = 9, OP_COS = 10,
         OP_COSATAN2 = 11, OP_SINATAN2 = 12, OP_SQRT = 13, OP_SUMANGLE = 14, OP_ELLIPSE = 15,
         OP_TAN = 16, OP_VAL = 17;

   public int pathLeft = 0;
   public int pathTop = 0;
   public int pathRight = 21600;
   public int pathBottom = 21600;

   // The type's default adjust values, and the values set for this shape (-1 keeps the default).
   public int[] adjustDefaults = new int[0];
   public int adjust1 = -1;
   public int adjust2 = -1;
   public int adjust3 = -1;
   // The corner adjust of a round rectangle and the angle adjust of WordArt; -1 leaves the
   // caller's default.
   public int adjustValue = -1;
   public int angle = -1;

   public int guideCount;
   public int[] guideOps;
   public int[] guideArg1;
   public int[] guideArg2;
   public int[] guideArg3;
   public int[] guideValues;

   public int segmentCount;
   public short[] commands;
   public short[] commandCounts;

   // params holds the parameters as written; where paramRefs is true the value names a guide, an
   // adjust value or the box. pathX holds the numbers that drawing uses.
   public int paramCount;
   public int[] params;
   public boolean[] paramRefs;
   public int[] pathX;

   // 0: no text rectangle; otherwise textPathX/Y hold left,right and top,bottom.
   public int textPathMode;
   public int[] textPathX;
   public int[] textPathY;
   public int textLeft;
   public int textTop;
   public int textRight;
   public int textBottom;

   public int strokeMode;
   public int strokeKind;
   public byte defaultCap;

   public PathData() {
   }

   public PathData(int[] adjustDefaults, int[] formulas, short[] commands, short[] commandCounts,
         int[] params, int[] refIndexes, int[] textRect) {
      this.adjustDefaults = adjustDefaults;
      if (formulas != null) {
         guideCount = formulas.length / 4;
         guideOps = new int[guideCount];
         guideArg1 = new int[guideCount];
         guideArg2 = new int[guideCount];
         guideArg3 = new int[guideCount];
         for (int i = 0; i < guideCount; i++) {
            guideOps[i] = formulas[i * 4];
            guideArg1[i] = formulas[i * 4 + 1];
            guideArg2[i] = formulas[i * 4 + 2];
            guideArg3[i] = formulas[i * 4 + 3];
         }
         guideValues = new int[guideCount];
      }
      this.commands = commands;
      this.commandCounts = commandCounts;
      segmentCount = commands == null ? 0 : commands.length;
      this.params = params;
      paramCount = params == null ? 0 : params.length;
      paramRefs = new boolean[paramCount];
      if (refIndexes != null) {
         for (int i = 0; i < refIndexes.length; i++) paramRefs[refIndexes[i]] = true;
      }
      pathX = new int[paramCount];
      if (textRect != null) {
         textPathMode = 2;
         textPathX = new int[] { textRect[0], textRect[2] };
         textPathY = new int[] { textRect[1], textRect[3] };
      }
   }

   public int width() { return pathRight - pathLeft; }
   public int height() { return pathBottom - pathTop; }

   /** The adjust value n (0 for adjust1): the one set for this shape, else the type's default. */
   public int adjust(int n) {
      int v = n == 0 ? adjust1 : n == 1 ? adjust2 : n == 2 ? adjust3 : -1;
      if (v != -1) return v;
      return n < adjustDefaults.length ? adjustDefaults[n] : 0;
   }

   /** The number that a reference names; unknown references give 0. */
   public int valueOf(int ref) {
      if (ref >= REF_GUIDE) {
         int g = ref - REF_GUIDE;
         return g < guideCount ? guideValues[g] : 0;
      }
      if (ref >= REF_ADJUST && ref < REF_ADJUST + 10) return adjust(ref - REF_ADJUST);
      switch (ref) {
         case REF_CENTER_X: return (pathLeft + pathRight) / 2;
         case REF_CENTER_Y: return (pathTop + pathBottom) / 2;
         case REF_WIDTH: return width();
         case REF_HEIGHT: return height();
         default: return 0;
      }
   }

   /** Works out the guide formulas in order, so a guide may use the guides before it. */
   public void evaluateGuides() {
      if (guideValues == null || guideValues.length < guideCount) guideValues = new int[guideCount];
      for (int i = 0; i < guideCount; i++) {
         int op = guideOps[i];
         double a = (op & 0x20000) != 0 ? valueOf(guideArg1[i]) : guideArg1[i];
         double b = (op & 0x40000) != 0 ? valueOf(guideArg2[i]) : guideArg2[i];
         double c = (op & 0x80000) != 0 ? valueOf(guideArg3[i]) : guideArg3[i];
         guideValues[i] = (int) Math.round(evaluate(op & 0xFFFF, a, b, c));
      }
   }

   // Angles are degrees in 16.16 fixed point, as in the shape's rotation; the operations are
   // those that DrawingShape.reloadGeometry works out for the drawing parsers' geometry.
   private static double evaluate(int op, double a, double b, double c) {
      switch (op) {
         case OP_SUM: return a + b - c;
         case OP_PRODUCT: return c == 0 ? 0 : a * b / c;
         case OP_MID: return (a + b) / 2;
         case OP_ABS: return Math.abs(a);
         case OP_MIN: return Math.min(a, b);
         case OP_MAX: return Math.max(a, b);
         case OP_IF: return a > 0 ? b : c;
         case OP_MOD: return Math.sqrt(a * a + b * b + c * c);
         case OP_ATAN2: return Math.toDegrees(Math.atan2(b, a)) * 65536.0;
         case OP_SIN: return a * Math.sin(Math.toRadians(b / 65536.0));
         case OP_COS: return a * Math.cos(Math.toRadians(b / 65536.0));
         case OP_COSATAN2: return a * Math.cos(Math.atan2(c, b));
         case OP_SINATAN2: return a * Math.sin(Math.atan2(c, b));
         case OP_SQRT: return Math.sqrt(Math.max(0.0, a));
         case OP_SUMANGLE: return a + b * 65536.0 - c * 65536.0;
         case OP_ELLIPSE: {
            if (b == 0) return 0;
            double r = a / b;
            return c * Math.sqrt(Math.max(0.0, 1.0 - r * r));
         }
         case OP_TAN: return a * Math.tan(Math.toRadians(b / 65536.0));
         case OP_VAL: return a;
         default: return 0;
      }
   }

   /** Fills pathX from params, looking up the ones that are references. */
   public void evaluateParams() {
      if (params == null) return;
      if (pathX == null || pathX.length < paramCount) pathX = new int[paramCount];
      for (int i = 0; i < paramCount; i++) {
         pathX[i] = (paramRefs != null && i < paramRefs.length && paramRefs[i]) ? valueOf(params[i]) : params[i];
      }
   }

   /** Sets the text rectangle: the text path where there is one, else the whole path box. */
   public void finishPath() {
      if (commands == null) segmentCount = 0;
      if (textPathMode > 0) {
         textLeft = textPathX[0];
         textTop = textPathY[0];
         textRight = textPathX[1];
         textBottom = textPathY[1];
      } else {
         textLeft = pathLeft;
         textTop = pathTop;
         textRight = pathRight;
         textBottom = pathBottom;
      }
   }

   /** Empties the path: no guides, commands, parameters or text path, and the default box. */
   public void clearAll() {
      pathLeft = pathTop = 0;
      pathRight = pathBottom = 21600;
      adjustDefaults = new int[0];
      guideCount = 0;
      guideOps = guideArg1 = guideArg2 = guideArg3 = guideValues = null;
      segmentCount = 0;
      commands = commandCounts = null;
      paramCount = 0;
      params = pathX = null;
      paramRefs = null;
      textPathMode = 0;
      textPathX = textPathY = null;
      textLeft = textTop = textRight = textBottom = 0;
   }

   /** A copy with its own arrays, so drawing one shape does not change a preset or another shape. */
   public PathData copy() {
      PathData p = new PathData();
      p.pathLeft = pathLeft;
      p.pathTop = pathTop;
      p.pathRight = pathRight;
      p.pathBottom = pathBottom;
      p.adjustDefaults = adjustDefaults == null ? null : adjustDefaults.clone();
      p.adjust1 = adjust1;
      p.adjust2 = adjust2;
      p.adjust3 = adjust3;
      p.adjustValue = adjustValue;
      p.angle = angle;
      p.guideCount = guideCount;
      p.guideOps = guideOps == null ? null : guideOps.clone();
      p.guideArg1 = guideArg1 == null ? null : guideArg1.clone();
      p.guideArg2 = guideArg2 == null ? null : guideArg2.clone();
      p.guideArg3 = guideArg3 == null ? null : guideArg3.clone();
      p.guideValues = guideValues == null ? null : guideValues.clone();
      p.segmentCount = segmentCount;
      p.commands = commands == null ? null : commands.clone();
      p.commandCounts = commandCounts == null ? null : commandCounts.clone();
      p.paramCount = paramCount;
      p.params = params == null ? null : params.clone();
      p.paramRefs = paramRefs == null ? null : paramRefs.clone();
      p.pathX = pathX == null ? null : pathX.clone();
      p.textPathMode = textPathMode;
      p.textPathX = textPathX == null ? null : textPathX.clone();
      p.textPathY = textPathY == null ? null : textPathY.clone();
      p.textLeft = textLeft;
      p.textTop = textTop;
      p.textRight = textRight;
      p.textBottom = textBottom;
      p.strokeMode = strokeMode;
      p.strokeKind = strokeKind;
      p.defaultCap = defaultCap;
      return p;
   }
}
