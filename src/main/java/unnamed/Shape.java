/*
 * Renders one drawing shape through a Painter, together with its shadow, text and attached
 * picture. draw is the entry point: it chooses how to render by the numeric type, sets graphics
 * from the context's writer, and moves position to the shape's centre for each geometry call
 * before restoring it. drawPath replays a PathData command list, and drawRect and drawRoundRect
 * build simple outlines; all three hand each finished outline to fillShape and strokeShape. A
 * shadow is drawn by first rendering a copy of the shape (shadowShape) placed by
 * updateShadowPosition. Coordinates come from the raw left/top/right/bottom edges and from the
 * bound box that setBoundsFromRect fills in.
 */
package unnamed;

import java.util.Vector;

public class Shape {

   /**
    * Registers the debug labels once per process and keeps the returned counter array in a static
    * field shared by every Shape. Later code increments debugCounters[0] to [5], so at least one
    * Shape must be built with this constructor before draw or resolveFillColor runs.
    */
   public Shape() {
      if (debugCounters==null) {
         debugCounters = FeatureCounters.registerNames(debugLabels);
      }
   }

   /**
    * Builds the shadow copy used by draw. Path, fill, WordArt layout, the six line styles and
    * position become new objects, so changing them on the copy leaves the source alone. textLines,
    * colorScheme, graphics and extraProps refer to the same objects as the source. Fields not
    * listed here, such as parentGroup, groupBounds, picture, angleOffset and the pending index
    * values, keep their field initializers. This constructor does not register the debug counters.
    */
   public Shape(Shape shape) {
      type=shape.type;
      flags=shape.flags;
      setLeft(shape.left);
      setTop(shape.top);
      setRight(shape.right);
      setBottom(shape.bottom);
      vertical=shape.vertical;
      setRotation(shape.rotation);
      flipY=shape.flipY;
      flipX=shape.flipX;
      vFlipOverride=shape.vFlipOverride;
      hFlipOverride=shape.hFlipOverride;
      insetLeft=shape.insetLeft;
      insetTop=shape.insetTop;
      insetRight=shape.insetRight;
      insetBottom=shape.insetBottom;
      textAlignment=shape.textAlignment;
      quarterTurns=shape.quarterTurns;
      orientation=shape.orientation;
      wrapText=shape.wrapText;
      marginLeft=shape.marginLeft;
      marginTop=shape.marginTop;
      marginRight=shape.marginRight;
      marginBottom=shape.marginBottom;
      groupIndex=shape.groupIndex;
      adjust1=shape.adjust1;
      adjust2=shape.adjust2;
      adjust3=shape.adjust3;
      adjust4=shape.adjust4;
      adjust5=shape.adjust5;
      adjust6=shape.adjust6;
      shadowVisible=shape.shadowVisible;
      shadowType=shape.shadowType;
      shadowColor=shape.shadowColor;
      shadowColor2=shape.shadowColor2;
      shadowBlur=shape.shadowBlur;
      shadowOffsetX=shape.shadowOffsetX;
      shadowOffsetY=shape.shadowOffsetY;
      shadow2OffsetX=shape.shadow2OffsetX;
      shadow2OffsetY=shape.shadow2OffsetY;
      shadowScaleX=shape.shadowScaleX;
      shadowShearY=shape.shadowShearY;
      shadowShearX=shape.shadowShearX;
      shadowScaleY=shape.shadowScaleY;
      shadowAdjustX=shape.shadowAdjustX;
      shadowAdjustY=shape.shadowAdjustY;
      shadowOriginX=shape.shadowOriginX;
      shadowOriginY=shape.shadowOriginY;
      boundLeft=shape.boundLeft;
      boundRight=shape.boundRight;
      boundTop=shape.boundTop;
      boundBottom=shape.boundBottom;
      extraProps=shape.extraProps;
      hasTextEffect=shape.hasTextEffect;
      pendingFlag=shape.pendingFlag;
      graphics=shape.graphics;
      // A null source member stays null in the copy instead of being copied, so every nested
      // member can be absent.
      if (shape.path==null)    path=null;    else path=shape.path.copy();
      if (shape.fillStyle==null)    fillStyle=null;   else fillStyle=shape.fillStyle.copy();
      if (shape.wordArt==null)    wordArt=null;   else wordArt=new TextBlockLayout(shape.wordArt);
      if (shape.lineStyle==null)    lineStyle=null;   else lineStyle=shape.lineStyle.copy();
      if (shape.shadowLine==null)    shadowLine=null;   else shadowLine=shape.shadowLine.copy();
      if (shape.outlineStyle==null)    outlineStyle=null;   else outlineStyle=shape.outlineStyle.copy();
      if (shape.altLine==null)    altLine=null;   else altLine=shape.altLine.copy();
      if (shape.hoverLine==null)    hoverLine=null;   else hoverLine=shape.hoverLine.copy();
      if (shape.selectionLine==null)    selectionLine=null;   else selectionLine=shape.selectionLine.copy();
      textLines=shape.textLines;
      if (shape.position==null)    position=null;   else position=(Point)(shape.position.copyPoint());
      marginPending=shape.marginPending;
      scaleXFactor=shape.scaleXFactor;
      scaleYFactor=shape.scaleYFactor;
      colorScheme=shape.colorScheme;
      fillColorIndex=shape.fillColorIndex;
      lineColorIndex=shape.lineColorIndex;
      fillColor2Index=shape.fillColor2Index;
   }

   /**
    * Shared counters that are only incremented here; the index matches the position in
    * debugLabels. 0 counts shape types 24 to 31, 1 the types grouped as unknown, 2 shapes with a
    * text effect, 3 fills whose opacity is not 65536, 4 text overflow reported by drawTextLines,
    * and 5 system colour references seen by resolveFillColor.
    */
   private static int[] debugCounters=null;
   private static final String[] debugLabels={
         "DrawAutoshapeText 24-31",
         "DrawAutoshapeUnknown 14/18/129/201",
         "Draw3D", "DrawBackgrTransparency", "TextBoxOverflow", "System Color"
   };

   /**
    * Gives the log level for the trace messages: 5 only when lineFlags masked with bits equals
    * exactly 1, otherwise 0. lineFlags starts at 0, so the result is 0 unless lineFlags is
    * changed.
    */
   private int logLevelFor(int bits)  { return (lineFlags & bits)==1 ? 5 : 0; }

   /**
    * Decides whether the shape overlaps the visible text layout area, using the layout origin plus
    * textOffset as the top-left corner and the drawn size as the extent. It returns false only
    * when both corners lie outside 0..viewHeight vertically, or both lie outside 0..viewWidth
    * horizontally. draw calls it only when an origin exists.
    */
   private boolean intersectsView(DocumentContext layoutContext) {
      double left=layoutContext.textLayout.origin.x, top=layoutContext.textLayout.origin.y;
      double height=getDrawnHeight(), width=getDrawnWidth();
      Point topLeft=new Point(left+textOffset.x,top+textOffset.y);
      Point bottomRight=new Point(topLeft.x+width,topLeft.y+height);
      if ((topLeft.y < 0 || topLeft.y > layoutContext.textLayout.viewHeight)
         && (bottomRight.y < 0 || bottomRight.y > layoutContext.textLayout.viewHeight)) {
            return false;
      }
      if ((topLeft.x < 0 || topLeft.x > layoutContext.textLayout.viewWidth)
            && (bottomRight.x < 0 || bottomRight.x > layoutContext.textLayout.viewWidth)) {
               return false;
      }
      return true;
   }

   /**
    * Scales each 8-bit channel of a 0xRRGGBB colour by tran/255, with integer division rounding
    * down. Example: color 0x804020 with tran 0x80 gives r 128*128/255=64, g 64*128/255=32 and b
    * 32*128/255=16, so 0x402010. When tran is 255 the input is returned unchanged, including any
    * bits above 24. Otherwise the result keeps only the three channels.
    */
   private int darkenColor(int tran, int color) {
      int r,g,b,result;
      b=color&255;
      g=(color>>8)&255;
      r=(color>>16)&255;
      if (tran!=255) {
         b=(b*tran)/255;
         g=(g*tran)/255;
         r=(r*tran)/255;
         result=(((r<<8)+g)<<8)+b;
      } else {
         result=color;
      }
      Log2.log(logLevelFor(1),"Darken with 0x%X from 0x%X to 0x%X\n", tran, color, result);
      return result;
   }

   /**
    * Moves a colour toward white. The colour is inverted, each channel's distance to 255 is scaled
    * by tran/255, and the result is inverted back. Example: color 0x000000 with tran 0x80 gives an
    * inverted 0xFFFFFF, each channel becomes 255*128/255=128, and the result is
    * 0xFFFFFF-0x808080=0x7F7F7F. A tran of 0 gives white, and 255 returns the colour unchanged.
    */
   private int lightenColor(int tran, int color) {
      int r,g,b,result;
      int inverted=0xFFFFFF-color;
      b=inverted&255;
      g=(inverted>>8)&255;
      r=(inverted>>16)&255;
      if (tran!=255) {
         b=(b*tran)/255;
         g=(g*tran)/255;
         r=(r*tran)/255;
         result=0xFFFFFF-(((((r<<8)+g)<<8)+b));
      } else {
         result=color;
      }
      Log2.log(logLevelFor(1),"Lighten with 0x%X from 0x%X to 0x%X\n", tran, color, result);
      return result;
   }

   /**
    * Pushes pictures held in text runs down when the run reaches past the bottom text limit. The
    * limit is position.y plus the full bound height, minus the bottom inset divided by 635 and
    * half the line width. Example: position.y 100, height 200, insetBottom 45720 (giving 72) and a
    * 4-pixel line (giving 2) make the limit 226. A run at y 200 with height 40 ends at 240, so its
    * picture shifts by 14.
    */
   private void shiftPicturesBelowText(Vector containedItems1) {
      int lineWidth = lineStyle.getPixelWidth()/2;
      Point topLeft = new Point(boundLeft, boundTop);
      Point bottomRight = new Point(boundRight, boundBottom);
      // Half the bound extents; middle.y*2 below recovers the full bound height.
      Point middle = new Point((bottomRight.x-topLeft.x)/2.0,(bottomRight.y-topLeft.y)/2.0);
      for (int index1 = 0; index1 < containedItems1.size(); index1++) {
         TextRun2 anchor = (TextRun2) containedItems1.elementAt(index1);
         // Only runs that carry a Drawing with a picture are shifted. Plain text runs and runs
         // that end above the limit are skipped.
         if (anchor.shape == null) continue;
         int yLimit = (int)(position.y+middle.y*2.0-(insetBottom/635+lineWidth));
         if (anchor.position.y+anchor.height() <=yLimit) continue;
         if (!(anchor.shape instanceof Drawing)) {
            continue;
         }
         Drawing drawing = (Drawing)anchor.shape;
         if (drawing!=null && drawing.content.store.picture!=null)
            drawing.content.store.picture.shift(anchor.position.y+anchor.height()-yLimit);
      }
   }

   /**
    * Turns a stored colour value into a plain 0xRRGGBB colour. Values with no bits above 24 are
    * returned as given. Values carrying 0x10000000 are references: a spec below 240 counts as a
    * system colour and is returned unchanged, while 240 and above derive a colour from this
    * shape's fill, line or shadow colour. Any other high bit gives -1. color2 stays -1 when the
    * selector byte is not recognised, and that -1 then feeds the modification step.
    */
   private int resolveFillColor(int color) {
      int color2=-1, spec, r, f;
      if ((~0xFFFFFF & color) != 0) {
         if ((0x10000000 & color) != 0) {
            // low byte selects the base color, high byte how it is modified
            spec = 0xFFFF & color;
            // spec is compared as a whole 16-bit value, so 0x01F0 (496) takes the derived-colour
            // path even though its low byte is 0xF0.
            if (spec < 240) {
               debugCounters[5]++;
            } else {
               switch(spec & 0xFF) {
                  case 240:
                     color2 = fillStyle.fillColor;
                     break;
                  case 241:
                     // 241 prefers the line colour but falls back to the fill colour when the line
                     // is hidden. 247 below does the reverse, preferring the fill while it is
                     // enabled.
                     if (!lineStyle.hidden) {
                        color2 = lineStyle.color;
                     } else {
                        color2 = fillStyle.fillColor;
                     }
                     break;
                  case 242:
                     color2 = lineStyle.color;
                     break;
                  case 243:
                     color2 = shadowColor;
                     break;
                  case 245:
                     color2 = fillStyle.fillColor2;
                     break;
                  case 247:
                     if (fillStyle.isFillEnabled())
                        color2 = fillStyle.fillColor;
                     else
                        color2 = lineStyle.color;
                     break;
                  default:
                     Log2.log(logLevelFor(1), "Ignoring background instruction 0x%x\n", spec & 0xFF);
                     break;
               }
               // Bits 16 to 23 give the amount. Example: 0x108001F0 takes fillStyle.fillColor
               // and darkens it by 0x80, roughly halving each channel.
               r = color >> 16 & 0xFF;
               // Example: an amount byte r of 0x10 gives f 0x101010. With color2 0x202020, mode
               // 0x300 adds f for 0x303030, 0x400 subtracts it for 0x101010, and 0x500 gives
               // f-color2, a negative int. A modification byte of 0 goes to default and returns
               // color2 as it is.
               f = (r*256+r)*256+r; // grey value repeated in all three channels
               switch(spec & 0xFF00) {
                  case 0x100:
                     color = darkenColor(r, color2);
                     break;
                  case 0x200:
                     color = lightenColor(color >> 16 & 0xFF, color2);
                     break;
                  case 0x300:
                     color = color2+f;
                     break;
                  case 0x400:
                     color = color2-f;
                     break;
                  case 0x500:
                     color = f-color2;
                     break;
                  default:
                     Log2.log(logLevelFor(1), "Ignoring background modification 0x%x\n", spec & 0xFF00);
                     color = color2;
                     break;
               }
            }
         } else {
            Log2.log(logLevelFor(1), "Unrecognized Fill Flag = 0x%x\n", color);
            color = -1;
         }
      }
      return color;
   }

   /**
    * Returns offset plus half the width and height of the box from (d,e) to (g,h), which is the
    * box centre expressed relative to offset. Example: d=100, e=200, g=300, h=600 and offset
    * (10,20) give half extents (100,200) and the result (110,220).
    */
   public static Point computeCenter(double d, double e, double g, double h, Point offset) {
      Point minus=new Point(d,e);
      Point average=Point.subtract(new Point((d+g)/2.0,(e+h)/2.0),minus);
      return new Point(offset.x + average.x, offset.y + average.y);
   }

   /**
    * Positions the text lines in two steps. A non-zero textAlignment first shifts the lines by the
    * space left between the text extent and the box (or the text-path rectangle when one exists),
    * and alignments 3 to 5 are also centred across the width minus the horizontal insets. A
    * non-zero angle then moves each line's anchor around position+center. Insets are divided by
    * 635 separately, so 91440 and 45720 become 144 and 72, giving vInsets 144 when both use the
    * default 45720.
    */
   private void alignAndRotateText(DocumentContext layoutContext, Vector textLines2, double angle, Point center) throws ParseException {
      double textHeight = layoutContext.section.getExtent(textLines2, orientation);
      int vInsets = (insetTop/635+insetBottom/635);
      int hInsets = (insetLeft/635+insetRight/635);
      double viewHeight = getBoundHeight()-vInsets-textHeight;
      TextRun2 anchor;
      Log2.log(logLevelFor(1),"Align/rotate text in shape: width = %d height = %d\n", width(), height());
      int numLines = (textLines2!=null ? textLines2.size() : 0);
      if (textAlignment != 0) {
         // For horizontal text (orientation 0) the free space is the bound height left after the
         // insets and text; otherwise it is the bound width minus the text extent.
         double viewWidth = (orientation != 0) ?  (getBoundWidth()-textHeight) : viewHeight;
         double height = hasTextPath()
               ? (orientation == 0
                  ? getTextHeight()-vInsets-textHeight
                  : getTextWidth()-hInsets-textHeight)
                  : viewWidth;
         layoutContext.section.offsetLines(textLines2, textAlignment, orientation, height);
         if (textAlignment >= 3 && textAlignment <= 5) {
            try {
               layoutContext.section.centerLines(textLines2, (double) textAlignment, (double) (width()-hInsets), orientation);
            } catch (ParseException e) {
               throw e;
            } catch (ParseException2 e) {
               throw new ParseException(e.getMessage(), e);
            }
         }
      }
      // The rotation centre is position+center in page coordinates. Each anchor is rotated to the
      // same radius at its polar angle minus angle, and is marked dirty so its layout is
      // refreshed.
      if (angle != 0.0 && numLines > 0) {
         double x,r,a,dx,dy,dy2,dx2,as;
         Point origin = Point.add(position, center);
         Log2.log(logLevelFor(1),"Rotate text: angle = %d\n", (int) angle);
         for (int i=0; i < numLines; i++) {
            anchor = (TextRun2) textLines2.elementAt(i);
            dx = origin.x-anchor.position.x;
            dy = origin.y-anchor.position.y;
            // A zero dx becomes 1 so that dy2/dx2 stays finite. A point directly above or below
            // the centre is therefore treated as lying very slightly to the left.
            if (dx==0.0) dx=1.0;
            dx2 = Math.abs(dx);
            dy2 = Math.abs(dy);
            // The radius is truncated to an int, so rotated anchors can end up as much as one unit
            // closer to the centre than they started.
            r = (int) Math.sqrt((dx*dx) + (dy*dy));
            x = dy2 / dx2;
            a = 0.0;
            // Builds the anchor's angle a from the quadrant plus the atan of |dy|/|dx|. Points
            // left of the centre start at -90, or -180 when not below it. Points to the right
            // start at 0, or -270 when above it. The atan part is then subtracted, after being
            // complemented to 90-as in the cases marked.
            if (anchor.position.x < origin.x) {
               a = a - 90.0;
               if (anchor.position.y <= origin.y) a -= 90.0;
               x = Math.atan(x);
               as=Math.toDegrees(x);
               if (anchor.position.y > origin.y) as = 90 - as;
               a -= as;
            } else {
               if (anchor.position.y < origin.y) a -= 270;
               as=Math.toDegrees(Math.atan(x));
               if (anchor.position.y <  origin.y) as = 90 - as;
               a -= as;
            }
            a = a - angle;
            Log2.logWith(logLevelFor(1),"Rotate text- %s\n", anchor.text);
            Log2.log(logLevelFor(1),"  @ %d,%d - radius=%d,angle = %d\n",
                  (int)anchor.position.x,(int)anchor.position.y, (int)r, (int)a);
            // offsetByAngle is given -a with the truncated radius r, and its result is the rotated
            // location. The offset from the old position to p1 is then added, which leaves the
            // anchor exactly at p1.
            Point p1 = origin.offsetByAngle(origin, -a, r);
            Log2.log(logLevelFor(1),"  new point @ %d,%d\n", (int)p1.x,(int)p1.y);

            // move the anchor by the offset between its old and its rotated position
            double fx = p1.x-anchor.position.x, fy = p1.y-anchor.position.y;
            anchor.position.x = fx+anchor.position.x;
            anchor.position.y += fy;
            anchor.dirty = true;
         }
      }
   }

   /**
    * Widens an atan result, which lies between -90 and 90 degrees, to the full circle using the
    * signs of dx and dy. dx<0 adds 180 whatever dy is, and dx>=0 with dy<0 adds 360. Example:
    * dx=-1, dy=1 gives atan -45, which becomes 135. dx=1, dy=-1 gives -45, which becomes 315.
    */
   private double adjustAngle(double dx, double dy, double a) {
      if (!(dx >= 0 && dy >= 0)) {
         if (dx < 0 && dy >= 0) {
            a = a+180.0;
         } else if (dx < 0 && dy < 0) {
            a=a+180.0;
         } else {
            a=a+360.0;
         }
      }
      return a;
   }

   /**
    * Strokes the current path with the shape's line style inside its own gsave/grestore. For
    * custom paths (type 0) that have arrowheads, the line end points are first moved back to the
    * arrow bases that drawPath worked out and stored in startAnchorAdjusted and endAnchorAdjusted.
    * The path is then rebuilt through redrawPath so that the line stops at the arrow instead of
    * running underneath it. drawPath therefore has to run before this method for type 0.
    */
   private void strokeShape(Shape shape) throws ParseException {
      Log2.logText(logLevelFor(1),"Stroking Shape\n");
      LineFormat s=shape.lineStyle;
      graphics.gsave();
      if (type==0) {
         if(s.startArrowType!=0) {
            s.computeArrowBase(startAnchor, startHandle, s, true);
            Log2.log(logLevelFor(1),"Start point modified from (%d,%d) to (%d,%d)\n",
            		shape.path.pathX[startParamIndex], shape.path.pathX[startParamIndex+1],
                  (int)startAnchorAdjusted.x, (int)startAnchorAdjusted.y);
            // The arrow-base coordinates are written into the path parameters at the indices that
            // drawPath recorded. redrawPath reads those same parameters, so the path is changed
            // permanently for later draws as well.
            shape.path.pathX[startParamIndex]=MathUtil.roundToInt(startAnchorAdjusted.x);
            shape.path.pathX[startParamIndex+1]=MathUtil.roundToInt(startAnchorAdjusted.y);
         }
         if(s.endArrowType!=0) {
            s.computeArrowBase(endAnchor, endHandle, s, false);
            Log2.log(logLevelFor(1),"End point modified from (%d,%d) to (%d,%d)\n",
            		shape.path.pathX[endParamIndex], shape.path.pathX[endParamIndex+1], (int)endAnchorAdjusted.x,
                  (int)endAnchorAdjusted.y);
            shape.path.pathX[endParamIndex]=MathUtil.roundToInt(endAnchorAdjusted.x);
            shape.path.pathX[endParamIndex+1]=MathUtil.roundToInt(endAnchorAdjusted.y);
         }
         if (type==0 && (s.startArrowType!=0 || s.endArrowType!=0)) {
            graphics.newPath();
            redrawPath(shape);
         }
      }
      shape.lineStyle.drawCompoundLine(shape);
      graphics.grestore();
   }

   /**
    * Places and colours shadowShape for one of the two shadow passes that draw makes; s2 false is
    * the first pass and true the second. Type 0 uses the primary offset and shadowColor in both
    * passes. Type 1 uses the secondary offset with shadowColor2 in the first pass and the primary
    * offset with shadowColor in the second. Other types are moved to the primary offset in the
    * second pass only, with no recolouring. Offsets are divided by 635, so the default 25400 gives
    * 40. The return value is true only when the chosen offset is non-zero.
    */
   private boolean updateShadowPosition(boolean s2) {
      ImageOptions fillOptions2;
      LineFormat lineStyle2;
      boolean moved=false;

      if (shadowType==0 || (s2 && shadowType==1)) {
         shadowShape.position.x=position.x+shadowOffsetX/635;
         shadowShape.position.y=position.y+shadowOffsetY/635;
         fillOptions2 = shadowShape.fillStyle;
         lineStyle2 = shadowShape.lineStyle;
         int color;
         // Shadow colours go through the colour scheme when one is attached, and then through
         // resolveFillColor, so scheme-relative and derived colours are resolved the same way as
         // the shape's own colours.
         if (colorScheme==null) {
            color=resolveFillColor(shadowColor);
         } else {
            color=resolveFillColor(colorScheme.resolveColor(shadowColor));
         }
         lineStyle2.color = color;
         fillOptions2.fillColor = color;
         if (shadowOffsetX!=0 || shadowOffsetY!=0) moved=true;
      }
      if (!s2 && shadowType==1) {
         shadowShape.position.x=position.x+shadow2OffsetX/635;
         shadowShape.position.y=position.y+shadow2OffsetY/635;
         fillOptions2 = shadowShape.fillStyle;
         lineStyle2 = shadowShape.lineStyle;
         int color;
         if (colorScheme==null) {
            color=resolveFillColor(shadowColor2);
         } else {
            color=resolveFillColor(colorScheme.resolveColor(shadowColor2));
         }
         lineStyle2.color = color;
         fillOptions2.fillColor = color;
         if (shadow2OffsetX!=0 || shadow2OffsetY!=0) moved=true;
      }

      if (s2 && hasCustomShadowType()) {
         shadowShape.position.x=position.x+shadowOffsetX/635;
         shadowShape.position.y=position.y+shadowOffsetY/635;
         if (shadowOffsetX!=0 || shadowOffsetY!=0) moved=true;
      }
      return moved;
   }

   /**
    * Replaces the line, fill and second fill colours with scheme colours for each index that is
    * not -1. Nothing changes when there is no colour scheme, and -1 means the stored colour is
    * kept. draw calls this before the shadow copy is made, so the shadow inherits the resolved
    * colours.
    */
   private void applyColorOverrides() {
      if (colorScheme!=null) {
         if (lineColorIndex!=-1) {
            lineStyle.color=resolveFillColor(colorScheme.resolveColor(lineColorIndex));
         }
         if (fillColorIndex!=-1) {
            fillStyle.fillColor=resolveFillColor(colorScheme.resolveColor(fillColorIndex));
         }
         if (fillColor2Index!=-1) {
            fillStyle.fillColor2=resolveFillColor(colorScheme.resolveColor(fillColor2Index));
         }
      }
   }

   private boolean hasCustomShadowType() { return shadowType != 0 && shadowType != 1; }

   /**
    * Gives preset-backed paths that have no text rectangle a default one covering the whole 0 to
    * 21600 path space, in mode 2. The text offsets later scale path text coordinates against
    * 21600.0, so this default box maps onto the full bound box. Paths that already have a mode,
    * and shapes that are not path-backed, are left untouched.
    */
   void ensureTextPath() {
      PathData pd;
      if (isPathBacked() && (pd=path).textPathMode==0) {
         pd.textPathMode=2;
         pd.textPathX=new int[2];
         pd.textPathY=new int[2];
         pd.textPathX[0]=pd.textPathY[0]=0;
         pd.textPathX[1]=pd.textPathY[1]=21600;
      }
   }

   /**
    * Because ensureTextPath runs first, every path-backed shape whose mode was 0 reports true.
    * Only non-path-backed shapes and negative modes give false. Calling this method changes the
    * path.
    */
   boolean hasTextPath() {
      boolean textPathSet=false;
      if (isPathBacked()) {
         ensureTextPath();
         if (path.textPathMode > 0) {
            textPathSet=true;
         }
      }
      return textPathSet;
   }

   /**
    * Reloads the preset geometry for the current type. Types below 101 index the first table
    * directly, and higher types index the second table at type-101, so type 130 uses entry 29.
    * Guides have to be evaluated before the parameters that depend on them, and finishPath then
    * completes the path. Shapes that are not path-backed keep their path.
    */
   public void resetPath() throws ParseException {
      if (isPathBacked()) {
         path.clearAll();
         if (type < 101) {
            path = PresetPathsA.paths[type].copy();
         } else {
            path = PresetPathsB.paths[type - 101].copy();
         }
         path.evaluateGuides();
         path.evaluateParams();
         path.finishPath();
      }
   }

   /**
    * Lets the colour scheme resolve the font colour of every run's style. A null vector is
    * skipped; with no scheme the loop runs without doing anything.
    */
   public void updateRunColors(Vector textLines2) {
      if (textLines2!=null) {
         for (int line = 0; line < textLines2.size(); line++) {
            TextRun2 anchor=(TextRun2)textLines2.elementAt(line);
            if (colorScheme!=null) colorScheme.resolveFontColor(anchor.style);
         }
      }
   }

   /**
    * Starts from position and adds the text-rectangle offsets only when hasTextPath is true, which
    * may also create the default text rectangle as a side effect.
    */
   public Point getTextPosition() {
      Point p = new Point(position.x,position.y);
      if (hasTextPath()) {
         p.x +=getTextOffsetX();
      }
      if (hasTextPath()) {
         p.y +=getTextOffsetY();
      }
      return p;
   }

   public double getBoundHeight() { return boundBottom-boundTop; }
   public double getBoundWidth() { return boundRight-boundLeft; }

   public int type;
   public int flags;
   public int orientation;

   public int adjust1;
   public int adjust2;
   public int adjust3;
   public int adjust4;
   public int adjust5;
   public int adjust6;

   /**
    * Raw edges of the shape. draw multiplies them by scaleXFactor and scaleYFactor once and then
    * resets both factors to 1, so the scaling is not applied again on a later draw.
    */
   private int left, top, right, bottom;

   /**
    * Ratio of bound size to path size, set by drawPath and reset to 1 by drawRect and
    * drawRoundRect.
    */
   public double scaleX;
   public double scaleY;
   /**
    * Segment range and first parameter index of the last closed sub path. drawPath sets them at
    * each end-of-subpath command, and redrawPath replays from them.
    */
   public int subPathStart;
   public int subPathEnd;
   public int pathStart;
   /**
    * Arrow geometry recorded by drawPath for the first and last drawing segments, and read back by
    * strokeShape. The ParamIndex fields point to the x coordinate in pathX that is replaced.
    */
   private Point startAnchor;
   private Point endAnchor;
   private Point startHandle;
   private Point endHandle;
   private Point startAnchorAdjusted;
   private Point endAnchorAdjusted;
   private int startParamIndex;
   private int endParamIndex;
   /**
    * Copy of this shape used to render the shadow. It is created in draw only when shadowVisible
    * is set, and updateShadowPosition needs it.
    */
   private Shape shadowShape;
   public int[] intTable;
   public int[] indexTable;
   public int zIndex;
   private int lineFlags = 0;

   public boolean vertical = false;
   /**
    * Rotation and angleOffset are stored multiplied by 65536; draw divides both by 65536.0 to get
    * degrees, so 90<<16 becomes 90.0.
    */
   private int rotation = 0;
   private int angleOffset;
   public boolean flipY = false;
   public boolean flipX = false;
   /**
    * When set, this inverts flipY (or flipX for hFlipOverride) at draw time, so a shape that
    * already has flipY set ends up not flipped.
    */
   private boolean vFlipOverride = false;
   private boolean hFlipOverride = false;
   /**
    * Text insets, always divided by 635 before use, so the defaults become 144 horizontally and 72
    * vertically.
    */
   public int insetLeft = 91440;
   public int insetTop = 45720;
   public int insetRight = 91440;
   public int insetBottom = 45720;
   public boolean wrapText = true;

   public int textAlignment = 0;

   /**
    * Extra quarter turns added to the text angle: draw uses (quarterTurns, plus 2 when flipped
    * vertically) modulo 4, times 90.
    */
   public int quarterTurns = 0;

   public TextBlockLayout wordArt = null;
   public int marginLeft = 184;
   public int marginTop = 0;
   public int marginRight = 184;
   public int marginBottom = 0;

   public int shadowType = 0;
   public int shadowColor = 0x808080;
   public int shadowColor2 = 0xC8C8C8;
   public int shadowBlur = 65536;
   /**
    * Shadow offsets are divided by 635 before use, so the default 25400 moves the shadow by 40 on
    * each axis.
    */
   public int shadowOffsetX = 25400, shadowOffsetY = 25400;
   public int shadow2OffsetX = 0, shadow2OffsetY = 0;
   /**
    * Shadow transform terms used by applyShadowTransform; scale 1 with zero shear and origin means
    * the transform is skipped.
    */
   public double shadowScaleX=1,  shadowShearX=0.0, shadowShearY=0.0, shadowScaleY=1;
   public double shadowAdjustX=0.0, shadowAdjustY=0.0,shadowOriginX=0,shadowOriginY=0;

   public boolean shadowVisible = false;
   public boolean hasTextEffect = false;
   public boolean pendingFlag = false;

   public Bounds rectA = new Bounds();
   public Bounds rectB = new Bounds();
   public Bounds rectC = new Bounds();
   public Bounds rectD = new Bounds();
   public ExtraProps extraProps = new ExtraProps();
   public DocumentContext parentGroup;

   public int groupIndex = 0;

   public int tmpIndex = 0;
   public int renderIndex = 0;
   public PathData path = new PathData();
   public ImageOptions fillStyle = new ImageOptions();
   public LineFormat lineStyle = new LineFormat();
   public LineFormat shadowLine = new LineFormat();
   public LineFormat outlineStyle = new LineFormat();
   public LineFormat altLine = new LineFormat();
   public LineFormat hoverLine = new LineFormat();
   public LineFormat selectionLine = new LineFormat();
   public Vector textLines;
   public int sequenceId = 0;
   public Point position = new Point(0,0);

   /**
    * Top-left corner used by intersectsView and for growing the group bounds, offset by the layout
    * origin in intersectsView. shiftPosition moves it together with position.
    */
   public Point textOffset = new Point(0,0);
   public boolean marginPending = true;

   /**
    * Colour scheme indices applied by applyColorOverrides; -1 means no override.
    */
   public int fillColorIndex = -1;
   public int fillColor2Index = -1;
   public int lineColorIndex = -1;

   public double scaleXFactor = 1.0;
   public double scaleYFactor = 1.0;

   public ShapeHost colorScheme = null;
   public boolean customFlag = false;

   public int pendingIndexA = -1;
   public int pendingIndexB = -1;

   public PatternImage picture;
   public Drawing groupBounds;

   /**
    * True only on the shadow copy while its passes run; it is what makes applyShadowTransform take
    * effect.
    */
   private boolean shadowPassActive = false;
   /**
    * When set and the orientation is 1, the adjusted edges and the rotation come from groupBounds
    * and a 270-degree offset instead of the raw values.
    */
   private boolean altBoundsEnabled= false;
   public Vector pendingItems;

   /**
    * Bound box in page coordinates filled in by setBoundsFromRect; the bound, drawn and text sizes
    * are all derived from it.
    */
   private double boundLeft;
   private double boundRight;
   private double boundTop;
   private double boundBottom;
   public Painter graphics;

   /**
    * Replays shape.path as Painter commands, centred on (startX,startY), then fills and strokes
    * each finished sub path. graphics must already be set, as draw and the rect methods do. Path
    * coordinates are moved by swapOffset so that the path box centre falls on the origin, and they
    * are then scaled by the ratio of bound size to path size. Example: a path box of 0..21600
    * gives centre 10800 and swapOffsetX -10800. With a bound width of 216 that makes scaleX 0.01.
    */
   public void drawPath(int startX,int startY, double angle, DocumentContext lc, Shape shape, int typeCode) throws ParseException {
      ImageOptions fillOptions=shape.fillStyle;
      LineFormat s=shape.lineStyle;
      PathData p=shape.path;
      boolean shapeFlipX=shape.flipX;
      boolean shapeFlipY=shape.flipY;

      // An override inverts the flip instead of setting it; flag bits 0x40 and 0x80 force a flip
      // in either case.
      if (shape.hFlipOverride) {
         if (!shapeFlipX) shapeFlipX = true; else shapeFlipX = false;
      }

      if (shape.vFlipOverride) {
         if (!shapeFlipY) shapeFlipY = true; else shapeFlipY = false;
      }

      int flipXi=(!shapeFlipX && (shape.flags & 0x40) == 0 ? 0 : 1);
      int flipYi=(!shapeFlipY && (shape.flags & 0x80) == 0 ? 0 : 1);
      int centerX=(p.pathLeft+p.pathRight)/2;
      int centerY=(p.pathTop+p.pathBottom)/2;
      int swapOffsetX=p.pathLeft-centerX;
      int swapOffsetY=p.pathTop-centerY;
      int xMax=p.width();
      int yMax=p.height();
      int lastSegment=p.segmentCount-1;
      Log2.log(logLevelFor(1),"Shape from origo=(%d,%d)\n",centerX,centerY);
      // A path with parameters but no commands is turned into a polyline: a move to the first
      // point, paramCount/2-1 lines, a close and an end. Example: 10 parameters give one move and
      // 4 lines, which use all 10. lastSegment becomes 1, the line segment, so an end arrow can be
      // found. Fewer than 3 parameters cannot hold a line, so nothing is drawn.
      if (p.segmentCount==0) {
         if (p.paramCount<3) {
            Log2.logText(logLevelFor(1),"!!! No path to draw!\n");
            return;
         }
         int fi=p.paramCount/2-1;
         Log2.log(logLevelFor(1),"Adding path with %d lines\n",fi);
         graphics.comment("Autogenerated shape commands");
         p.commands=new short[4];
         p.commandCounts=new short[4];
         p.segmentCount=4;
         p.commands[0]=2;
         p.commandCounts[0] = 1;
         p.commands[1]=0;
         p.commandCounts[1] = (short)fi;
         p.commands[2]=3;
         p.commandCounts[2] = 0;
         p.commands[3]=4;
         p.commandCounts[3] = 0;
         lastSegment=1;
      }
      // This is checked after the polyline is synthesised, so a synthesised path counts as closed
      // and is filled inside the loop rather than after it.
      boolean pathClosed=(p.commands[p.segmentCount-1]==4);
      if (p.guideCount>0) {
         Log2.logText(logLevelFor(1),"Evaluated guides:");
         for (int xi=0; xi<p.guideCount; xi++) {
            Log2.log(logLevelFor(1)," @%d=%d",xi, p.guideValues[xi]);
         }
         Log2.logText(logLevelFor(1),"\n");
         Log2.logText(logLevelFor(1),"Evaluated params:");
         for (int xi=0; xi<p.paramCount; xi++) {
            Log2.log(logLevelFor(1)," %d",p.pathX[xi]);
         }
         Log2.logText(logLevelFor(1),"\n");
      }

      shape.scaleX = scaleX=shape.getBoundWidth()/xMax;
      shape.scaleY = scaleY=shape.getBoundHeight()/yMax;
      // A zero or infinite scale means an empty bound box or an empty path box; the shape is then
      // skipped entirely and no graphics state is pushed.
      if (scaleX == 0 || scaleY == 0) {
         Log2.logText(logLevelFor(1),"Warning: geoScaling is ZERO!\n");
      } else if (Double.isInfinite(scaleX) || Double.isInfinite(scaleY)) {
         Log2.logText(logLevelFor(1),"Warning: geoScaling is INFINITE!\n");
      } else {
         ensureTextPath();
         if (p.textPathMode>0) {
            p.textLeft=p.textPathX[0];
            p.textTop=p.textPathY[0];
            p.textRight=p.textPathX[1];
            p.textBottom=p.textPathY[1];
         }
         s.sizeHint = p.strokeMode;
         // Order of the transforms: move to the centre, flip, rotate, then save that matrix before
         // the shadow transform and scaling, so that later code can return to the unscaled frame.
         // Scaling comes last so that path units map onto the bound box.
         graphics.gsave();
         graphics.translate(startX,startY);
         if (flipXi!=0) graphics.concatMatrix(-1.0,0.0,0.0,1.0,0.0,0.0);
         if (flipYi!=0) graphics.concatMatrix(1.0,0.0,0.0,-1.0,0.0,0.0);
         if (angle!=0) graphics.rotate(angle);

         graphics.saveMatrix();
         shape.applyShadowTransform();

         graphics.scale(scaleX,scaleY);
         graphics.saveCenterMatrix();

         // first and last segments that draw something
         int firstSegment;
         // Searches for the first segment after index 0 that draws a line or curve (0, 1, 10 or
         // 11); its first points give the direction of the start arrow. If none exists the index
         // ends at segmentCount.
         for (firstSegment=1; firstSegment< p.segmentCount; firstSegment++) {
            short segCmd=p.commands[firstSegment];
            if (segCmd==0||segCmd==10||segCmd==1||segCmd==11) {
               break;
            }
         }

         // Walks back to the last drawing segment for the end arrow. It stops at 0 if none is
         // found, and segment 0 is then treated as last.
         for (; lastSegment!=0; lastSegment--) {
            short segCmd=p.commands[lastSegment];
            if (segCmd==0||segCmd==10||segCmd==1||segCmd==11) {
               break;
            }
         }

         int subPathParam=0;
         int subPathFirst=0;
         int pi=0;
         boolean strokeFlag=true;
         boolean fillFlag=true;
         short cmd=4;
         for (int si=0; si<p.segmentCount; si++) {
            short segCmd=p.commands[si];
            short lpCount=p.commandCounts[si];
            // A count of 0 still runs the command once, so closes, ends and flag commands need no
            // count.
            if (lpCount==0) lpCount=1;
            // after a drawn segment, commands 21, 23 and 25 continue as 20, 22 and 24
            if (cmd!=4 && cmd!=3 && segCmd==21) { segCmd = 20; }
            if (cmd!=4 && cmd!=3 && segCmd==23) { segCmd = 22; }
            // cmd keeps the previous value until this line, so the comparisons above test the
            // command that came before. The first segment is never remapped because cmd starts at
            // 4.
            cmd = (cmd!=4 && cmd!=3 && segCmd==25 ? (short)24 : segCmd);

            for (int lpi=0; lpi<lpCount; lpi++) {
               // Start arrow: only applies when the first segment is a move. The direction runs
               // from the move point to the first point of the following segment, taken as an
               // absolute difference for 0 and 1 or used as is for the relative commands 10 and
               // 11. The parameters after the move are read at pi+2 and pi+3, so they have to
               // follow the move's own pair directly.
               if (si==0 && s.startArrowType!=0) {
                  Point sp = new Point(0,0);
                  if (cmd==2) {
                     new Point(0,0);
                     Point sr = new Point((p.pathX[pi]+swapOffsetX), (p.pathX[pi+1]+swapOffsetY));
                     switch(p.commands[firstSegment]) {
                        case 0:
                        case 1:
                           sp = Point.subtract(new Point((p.pathX[pi+2]+swapOffsetX), (p.pathX[pi+3]+swapOffsetY)),sr);
                           break;
                        case 10:
                        case 11:
                           sp = new Point(p.pathX[pi+2],p.pathX[pi+3]);
                           break;
                        default:
                           break;
                     }
                     startAnchor=Point.copy(sr);
                     startHandle=Point.copy(sp);
                     startAnchorAdjusted=s.computeArrowBase(sr, sp, s, true);
                     startAnchorAdjusted=Point.subtract(startAnchorAdjusted,new Point(swapOffsetX,swapOffsetY));
                     startParamIndex = pi;
                  }
               }
               // End arrow: worked out on the last repetition of the last drawing segment, before
               // its command is emitted, so that graphics.currentPoint still gives the line's
               // start point for case 0. Case 1 points from the second control point to the end
               // point. For relative commands sr stays (0,0) and only the direction comes from the
               // parameters.
               if (si==lastSegment && lpi==lpCount-1 && s.endArrowType!=0) {
                  Point ep = new Point(0,0);
                  Point sr = new Point(0,0);
                  new Point(0,0);
                  switch (p.commands[lastSegment]) {
                     case 0: {
                        Point m = graphics.currentPoint();
                        sr = new Point((p.pathX[pi]+swapOffsetX), (p.pathX[pi+1]+swapOffsetY));
                        ep = Point.subtract(sr,m);
                        break;
                     }
                     case 1: {
                        Point sp = new Point((p.pathX[pi+2]+swapOffsetX), (p.pathX[pi+3]+swapOffsetY));
                        sr = new Point((p.pathX[pi+4]+swapOffsetX), (p.pathX[pi+5]+swapOffsetY));
                        ep = Point.subtract(sr,sp);
                        break;
                     }
                     case 10:
                        ep = new Point(p.pathX[pi], p.pathX[pi+1]);
                        break;
                     case 11:
                        ep = new Point(p.pathX[pi+4], p.pathX[pi+5]);
                        break;
                     default:
                        break;
                  }
                  endAnchor = Point.copy(sr);
                  endHandle = Point.copy(ep);
                  endAnchorAdjusted=s.computeArrowBase(sr, ep, s, false);
                  endAnchorAdjusted=Point.subtract(endAnchorAdjusted,new Point(swapOffsetX,swapOffsetY));
                  // Only absolute lines and curves record where their end point lives in pathX;
                  // for relative commands the earlier value of endParamIndex stays.
                  switch (p.commands[lastSegment]) {
                     case 0:
                        endParamIndex = pi;
                        break;
                     case 1:
                        endParamIndex = pi+4;
                        break;
                     default:
                        break;
                  }
               }
               switch(cmd) {
                  case 0:
                     graphics.lineTo(p.pathX[pi]+swapOffsetX,p.pathX[pi+1]+swapOffsetY);
                     pi+=2;
                     break;

                  case 1:
                     graphics.curveTo(p.pathX[pi]+swapOffsetX,p.pathX[pi+1]+swapOffsetY,p.pathX[pi+2]+swapOffsetX,p.pathX[pi+3]+swapOffsetY,p.pathX[pi+4]+swapOffsetX,p.pathX[pi+5]+swapOffsetY);
                     pi+=6;
                     break;

                  case 2:
                     graphics.pathMoveTo(p.pathX[pi]+swapOffsetX,p.pathX[pi+1]+swapOffsetY);
                     pi+=2;
                     break;

                  case 3:
                     graphics.closePath();
                     break;

                  // End of a sub path: its range and first parameter index are recorded for
                  // redrawPath, then it is filled and stroked according to the no-fill and
                  // no-stroke flags, which are reset to true for the next sub path. With forceFill
                  // the path is not cleared, so later sub paths add to it and the stroke waits
                  // until after the loop.
                  case 4:
                     Log2.logText(logLevelFor(1),"End of sub shape\n");
                     subPathStart=subPathFirst;
                     subPathEnd=si;
                     shape.subPathEnd=si;
                     subPathFirst=si+1;
                     pathStart=subPathParam;
                     if ((fillOptions.isFillEnabled()||fillOptions.forceFill)&&fillFlag) {
                        fillShape(shape,swapOffsetX,swapOffsetY,xMax,yMax);
                     }
                     fillFlag=true;
                     if (!s.hidden && (!(fillOptions.forceFill))&&strokeFlag) {
                        strokeShape(shape);
                     }
                     strokeFlag=true;
                     if (!fillOptions.forceFill) {
                        graphics.newPath();
                     }
                     subPathParam=pi;
                     break;

                  case 10:
                     graphics.rlineTo(p.pathX[pi],p.pathX[pi+1]);
                     pi+=2;
                     break;

                  case 11:
                     graphics.rcurveTo(p.pathX[pi],p.pathX[pi+1],p.pathX[pi+2],p.pathX[pi+3],p.pathX[pi+4],p.pathX[pi+5]);
                     pi+=6;
                     break;

                  case 12:
                     graphics.rmoveTo(p.pathX[pi],p.pathX[pi+1]);
                     pi+=2;
                     break;

                  case 20:
                     graphics.arcByAngles(p.pathX[pi]+swapOffsetX,p.pathX[pi+1]+swapOffsetY,p.pathX[pi+2],p.pathX[pi+3],p.pathX[pi+4],p.pathX[pi+5]);
                     pi+=6;
                     break;

                  case 21:
                     graphics.arcByAnglesWithMove(p.pathX[pi]+swapOffsetX,p.pathX[pi+1]+swapOffsetY,p.pathX[pi+2],p.pathX[pi+3],p.pathX[pi+4],p.pathX[pi+5]);
                     pi+=6;
                     // After the first arc in a run of 21 commands the remaining repetitions draw
                     // without moving. 23 and 25 below switch in the same way.
                     cmd=20;
                     break;

                  case 22:
                     graphics.arcByBox(p.pathX[pi]+swapOffsetX,p.pathX[pi+1]+swapOffsetY,p.pathX[pi+2]+swapOffsetX,p.pathX[pi+3]+swapOffsetY,p.pathX[pi+4]+swapOffsetX,p.pathX[pi+5]+swapOffsetY,p.pathX[pi+6]+swapOffsetX,p.pathX[pi+7]+swapOffsetY);
                     pi+=8;
                     break;

                  case 23:
                     graphics.arcByBoxWithMove(p.pathX[pi]+swapOffsetX,p.pathX[pi+1]+swapOffsetY,p.pathX[pi+2]+swapOffsetX,p.pathX[pi+3]+swapOffsetY,p.pathX[pi+4]+swapOffsetX,p.pathX[pi+5]+swapOffsetY,p.pathX[pi+6]+swapOffsetX,p.pathX[pi+7]+swapOffsetY);
                     pi+=8;
                     cmd=22;
                     break;

                  case 24:
                     graphics.arcnByBox(p.pathX[pi]+swapOffsetX,p.pathX[pi+1]+swapOffsetY,p.pathX[pi+2]+swapOffsetX,p.pathX[pi+3]+swapOffsetY,p.pathX[pi+4]+swapOffsetX,p.pathX[pi+5]+swapOffsetY,p.pathX[pi+6]+swapOffsetX,p.pathX[pi+7]+swapOffsetY);
                     pi+=8;
                     break;

                  case 25:
                     graphics.arcnByBoxWithMove(p.pathX[pi]+swapOffsetX,p.pathX[pi+1]+swapOffsetY,p.pathX[pi+2]+swapOffsetX,p.pathX[pi+3]+swapOffsetY,p.pathX[pi+4]+swapOffsetX,p.pathX[pi+5]+swapOffsetY,p.pathX[pi+6]+swapOffsetX,p.pathX[pi+7]+swapOffsetY);
                     pi+=8;
                     cmd=24;
                     break;

                  // 27 and 28 alternate on every repetition, so a run of four points draws X, Y,
                  // X, Y quadrants.
                  case 27:
                     graphics.quadrantX(p.pathX[pi]+swapOffsetX,p.pathX[pi+1]+swapOffsetY);
                     cmd=28;
                     pi+=2;
                     break;

                  case 28:
                     graphics.quadrantY(p.pathX[pi]+swapOffsetX,p.pathX[pi+1]+swapOffsetY);
                     cmd=27;
                     pi+=2;
                     break;

                  case 29:
                     // 29 and 30 apply only to the next end-of-subpath, which resets them.
                     strokeFlag=false;
                     Log2.logText(logLevelFor(1),"No stroke\n");
                     break;

                  case 30:
                     fillFlag=false;
                     Log2.logText(logLevelFor(1),"No fill\n");
                     break;

                  case 44:
                     Log2.logText(logLevelFor(1),"Clip path only\n");
                     graphics.clip();
                     break;

                  default:
                     Log2.log(logLevelFor(1),"Ignored Drawing Command %d\n",cmd);
                     // An unrecognised command makes lpCount 1, which ends the repetition loop
                     // after this pass without using any parameters.
                     lpCount=1;
                     break;
               }
            }
         }
         // A path that does not end with command 4 is filled and stroked here, since its final sub
         // path never reached the end command.
         if (!(pathClosed)) {
            Log2.logText(logLevelFor(1), "End of shape\n");
            if ((fillOptions.isFillEnabled()||fillOptions.forceFill)&&fillFlag) {
               fillShape(shape,swapOffsetX,swapOffsetY,xMax,yMax);
            }
            if (!s.hidden && (!(fillOptions.forceFill))&&strokeFlag) {
               strokeShape(shape);
            }
         }
         // With forceFill, strokes never happen inside the loop; the stroke is drawn here once,
         // over everything that built up.
         if (!s.hidden && fillOptions.forceFill&&strokeFlag) {
            strokeShape(shape);
         }
         graphics.grestore();
      }
   }

   /**
    * Draws a rounded rectangle of half-size (xs,ys) centred on (startX,startY). The corner radius
    * is min(xs,ys)*d/10800; with the default 3600 that is a third of the shorter half-size.
    * Example: xs=300, ys=150, d=3600 gives r 50. The text box is pulled in by r*(2-√2)/2, about
    * 0.293r, which for r 50 is 14. Both sizes at zero draw nothing, and a null shape means this
    * shape.
    */
   public void drawRoundRect(int startX, int startY, int xs, int ys,
          double angle, DocumentContext lc, int d, Shape shape) throws ParseException {
      if (xs==0&&ys==0) {
         return;
      }
      if (shape==null) {
         shape=this;
      }
      ImageOptions fillOptions=shape.fillStyle;
      LineFormat s=shape.lineStyle;
      PathData p=shape.path;
      int r=Math.min(xs,ys)*d/10800;
      boolean flipXi=(shape.flipX||(shape.flags&0x40)!=0);
      boolean flipYi=(shape.flipY||(shape.flags&0x80)!=0);
      Log2.log(logLevelFor(1),"Rounded Rectangle from origo=(%d,%d) with adjust=%d rad=%d\n",startX,startY,d,r);
      if (r>Math.min(xs,ys)) {
         Log2.log(logLevelFor(1),"--- rounding is bigger than allowed %d\n",Math.min(xs,ys));
      }
      // This shape's line and fill styles get the writer as renderer, even when shape is the
      // shadow copy.
      graphics=lc.writer;
      lineStyle.renderer=graphics;
      fillStyle.renderer=graphics;
      p.pathLeft=0;
      p.pathTop=0;
      p.pathRight=MathUtil.roundToInt(shape.getBoundWidth());
      p.pathBottom=MathUtil.roundToInt(shape.getBoundHeight());
      int inside=(int)(r*(2.0-Math.sqrt(2.0))/2.0);
      p.textLeft=p.pathLeft+inside;
      p.textTop=p.pathTop+inside;
      p.textRight=p.pathRight-inside;
      p.textBottom=p.pathBottom-inside;
      scaleX=1;
      shape.scaleX=1;
      scaleY=1;
      shape.scaleY=1;
      graphics.gsave();
      graphics.translate(startX,startY);
      if (flipXi) graphics.concatMatrix(-1.0,0.0,0.0,1.0,0.0,0.0);
      if (flipYi) graphics.concatMatrix(1.0,0.0,0.0,-1.0,0.0,0.0);
      if (angle!=0) graphics.rotate(angle);
      graphics.saveMatrix();
      shape.applyShadowTransform();
      // The outline starts at the top middle and goes round the four corners with arct, the same
      // radius at each corner, before the path is closed.
      graphics.pathMoveTo(0,-ys);
      graphics.arct(xs,-ys,xs,0,r);
      graphics.arct(xs,ys,0,ys,r);
      graphics.arct(-xs,ys,-xs,0,r);
      graphics.arct(-xs,-ys,0,-ys,r);
      graphics.closePath();
      if (fillOptions.isFillEnabled()) {
         fillShape(shape,-xs,-ys,xs*2,ys*2);
      }
      if (!s.hidden) {
         strokeShape(shape);
      }
      graphics.grestore();
   }

   /**
    * Draws an axis-aligned rectangle of half-size (xs,ys) centred on (startX,startY) with the
    * shape's flips, rotation and shadow transform. Path and text boxes are set to the full bound
    * box at scale 1. A null shape means this shape.
    */
   public void drawRect(int startX, int startY, int xs, int ys,
         double angle, DocumentContext lc, Shape shape) throws ParseException {
      shape=(shape!=null?shape:this);
      ImageOptions fillOptions=shape.fillStyle;
      LineFormat s=shape.lineStyle;
      PathData p=shape.path;
      boolean flipXi=(shape.flipX||(shape.flags&0x40)!=0);
      boolean flipYi=(shape.flipY||(shape.flags&0x80)!=0);
      Log2.log(logLevelFor(1),"Rectangle from origo=(%d,%d)\n",startX,startY);
      graphics=lc.writer;
      lineStyle.renderer=graphics;
      fillStyle.renderer=graphics;
      p.pathLeft=0;
      p.pathTop=0;
      p.pathRight=MathUtil.roundToInt(shape.getBoundWidth());
      p.pathBottom=MathUtil.roundToInt(shape.getBoundHeight());
      p.textLeft=p.pathLeft;
      p.textTop=p.pathTop;
      p.textRight=p.pathRight;
      p.textBottom=p.pathBottom;
      scaleX=1;
      shape.scaleX=1;
      scaleY=1;
      shape.scaleY=1;
      graphics.gsave();
      graphics.translate(startX,startY);
      if (flipXi) graphics.concatMatrix(-1.0,0.0,0.0,1.0,0.0,0.0);
      if (flipYi) graphics.concatMatrix(1.0,0.0,0.0,-1.0,0.0,0.0);
      if (angle!=0) graphics.rotate(angle);
      graphics.saveMatrix();
      shape.applyShadowTransform();
      graphics.pathMoveTo(-xs,-ys);
      graphics.rlineTo(0,ys*2);
      graphics.rlineTo(xs*2,0);
      graphics.rlineTo(0,ys*-2);
      graphics.closePath();
      if (fillOptions.isFillEnabled()) {
         fillShape(shape,-xs,-ys,xs*2,ys*2);
      }
      if (!s.hidden) {
         strokeShape(shape);
      }
      graphics.grestore();
   }

   /**
    * Moves the shape by anchorPoint minus targetPoint, keeping its offset from targetPoint now
    * taken from anchorPoint. Example: position (100,50), target (100,50) and anchor (120,60) give
    * position (120,60) and move textOffset by the same (20,10). Text lines are translated by that
    * change in position.
    */
   public void shiftPosition(Point anchorPoint, Point targetPoint, DocumentContext lc) {
      Vector22 delta=new Vector22(position.x,position.y);
      position.x=anchorPoint.x+(position.x-targetPoint.x);
      position.y=anchorPoint.y+(position.y-targetPoint.y);
      textOffset.x=anchorPoint.x+(textOffset.x-targetPoint.x);
      textOffset.y=anchorPoint.y+(textOffset.y-targetPoint.y);
      if (textLines!=null) {
         delta.x=position.x-delta.x;
         delta.y=position.y-delta.y;
         lc.section.translateLines(textLines, delta);
      }
   }

   public void setLeft(int aLeft) {
      left=aLeft;
   }

   public void setRotation(int aRotation) {
      rotation=aRotation;
   }

   public void setTop(int aTop) {
      top=aTop;
   }

   /**
    * Wraps the WordArt text of shape in its own shape block on the replay buffer, and writes the
    * paragraphs between openShape and closeShape.
    */
   public void drawWordArt(Shape shape,ReplayBuffer dw) throws ParseException {
      ShapeLayout2 s=new ShapeLayout2(shape);
      Log2.log(2,">Shape [drawWordArt] type=%d",shape.type);
      Log2.log(2,"LTRB=%d/%d/%d/%d\n",shape.getAdjustedLeft(0),shape.getAdjustedTop(0),shape.getAdjustedRight(0),shape.getAdjustedBottom(0));
      dw.openShape(s);
      shape.writeWordArtText(dw);
      dw.closeShape();
   }

   /**
    * Writes wordArt.text as paragraphs in the WordArt font, size and weight, coloured with the
    * fill colour. A carriage return or line feed ends a paragraph, other control characters are
    * dropped, and the final paragraph is always written, empty or not. Example: "AB\n\nC" gives
    * "AB", "" and "C". This shape's text settings are changed as a side effect, and a missing font
    * name throws before anything is written.
    */
   public void writeWordArtText(ReplayBuffer dw) throws ParseException {
      vertical=false;
      wrapText=false;
      textAlignment=1;
      String s="";
      CellAlignment paraProps=new CellAlignment();
      paraProps.alignment=1;
      TextStyle2 trs=new TextStyle2(dw.context);
      trs.name=wordArt.fontName;
      trs.fontSize=wordArt.size;
      trs.bold=wordArt.bold;
      trs.italic=wordArt.italic;
      trs.color=fillStyle.fillColor;
      ParseException pe;
      if (trs.name==null) {
         pe=new ParseException("Can't determine font for WordArt");
         throw pe;
      }
      char prev=' ';
      for (int i=0; i<wordArt.text.length(); i++) {
         char ch=wordArt.text.charAt(i);
         if (ch<' ') {
            if (ch=='\n' || ch=='\r') {
              // a "\r\n" pair ends only one paragraph
              if (ch!='\n' || prev!='\r') {
                 Log2.logText(2,">Para [WordArt]\n");
                 dw.openParagraph(paraProps);
                 Log2.indent(2,4);
                 Log2.logWith(2,"[%s]\n",s);
                 dw.addText(s, trs);
                 Log2.indent(2,-4);
                 dw.endParagraph();
                 s="";
              }
          }
         } else {
            s+=ch;
         }
         prev=ch;
      }
      Log2.logText(2,">Para [WordArt]\n");
      dw.openParagraph(paraProps);
      Log2.indent(2,4);
      Log2.logWith(2,"[%s]\n",s);
      dw.addText(s, trs);
      Log2.indent(2,-4);
      dw.endParagraph();
   }

   /**
    * Sets the bound box from the rectangle x0..x1, y0..y1 and the shape's scaled size. bx and by
    * are exchanged with the XOR trick without a temporary; in the non-rotated case bx ends up as
    * the height and by as the width, and position is kept. A vertically rotated shape is recentred
    * on the rectangle's centre. Example: with vertical2 true, width 200 and height 100 around mid
    * (500,300), position becomes (450,200) and the box is 100 wide and 200 tall.
    */
   public void setBoundsFromRect(boolean vertical2, int x0, int y0, int x1, int y1) {
      Point mid;
      int bx, by, orientation2=0;
      if (parentGroup!=null) orientation2=parentGroup.section.sectionIndex;
      mid=computeCenter(x0, y0, x1, y1, position);
      bx=(int)((getAdjustedRight(orientation2)-getAdjustedLeft(orientation2))*scaleXFactor);
      by=(int)((getAdjustedBottom(orientation2)-getAdjustedTop(orientation2))*scaleYFactor);
      if (isVerticalRotated()) {
         if (!vertical2) {
            bx ^= by;
            by ^= bx;
            bx ^= by;
         }
         // When vertical2 is false the swap above has already happened, so by is the width here
         // and the box is centred without changing its orientation.
         position.x = (int)(mid.x - (by/2));
         position.y = (int)(mid.y - (bx/2));
      } else {
         bx ^= by;
         by ^= bx;
         bx ^= by;
      }

      boundLeft = position.x;
      boundTop = position.y;
      boundRight = position.x + by;
      boundBottom = position.y + bx;
   }

   /**
    * True only for types 136 to 175 that actually carry a WordArt layout.
    */
   public boolean isWordArt() {
      return (wordArt!=null && (type >= 136 && type <= 175));
   }

   /**
    * Redraws the last sub path manually so that modified end points are used.
    */
   public void redrawPath(Shape shape) throws ParseException {
      // Replays only segments subPathStart up to subPathEnd, reading parameters from pathStart,
      // which drawPath stored at the last end-of-subpath. It emits no fill, stroke, end or flag
      // commands. When subPathEnd is 0, no sub path was recorded and the path box outline is drawn
      // instead.
      PathData p=shape.path;
      int centerX=(p.pathLeft+p.pathRight)/2;
      int centerY=(p.pathTop+p.pathBottom)/2;
      int swapOffsetX=p.pathLeft-centerX;
      int swapOffsetY=p.pathTop-centerY;
      int xMax=p.width();
      int yMax=p.height();
      int pi=pathStart;

      Log2.log(logLevelFor(1),"Redrawing shape from origo=(%d,%d)\n",centerX,centerY);
      if (subPathEnd==0) {
         graphics.pathMoveTo(swapOffsetX,swapOffsetY);
         graphics.rlineTo(0,yMax);
         graphics.rlineTo(xMax,0);
         graphics.rlineTo(0,-yMax);
         graphics.closePath();
      } else {
         short cmd1 = 4;
         for (int si=subPathStart; si<subPathEnd; si++) {
            short segCmd=p.commands[si];
            short cpCount1=p.commandCounts[si];
            short lpCount1=(cpCount1==0 ? (short)1 : cpCount1);
            // The same run rules as drawPath apply, so the replay gives the same geometry apart
            // from the end points that strokeShape changed.
            if (cmd1!=4 && cmd1!=3 && segCmd==21) { segCmd = 20; }
            if (cmd1!=4 && cmd1!=3 && segCmd==23) { segCmd = 22; }
            cmd1 = (cmd1!=4 && cmd1!=3 && segCmd==25 ? (short)24 : segCmd);
            for (int lpi=0; lpi<lpCount1; lpi++) {
               switch(cmd1) {
                  case 0:
                     graphics.lineTo(p.pathX[pi]+swapOffsetX,p.pathX[pi+1]+swapOffsetY);
                     pi+=2;
                     break;
                  case 1:
                     graphics.curveTo(p.pathX[pi]+swapOffsetX,p.pathX[pi+1]+swapOffsetY,p.pathX[pi+2]+swapOffsetX,p.pathX[pi+3]+swapOffsetY,p.pathX[pi+4]+swapOffsetX,p.pathX[pi+5]+swapOffsetY);
                     pi+=6;
                     break;
                  case 2:
                     graphics.pathMoveTo(p.pathX[pi]+swapOffsetX,p.pathX[pi+1]+swapOffsetY);
                     pi+=2;
                     break;
                  case 3:
                     graphics.closePath();
                     break;
                  case 10:
                     graphics.rlineTo(p.pathX[pi],p.pathX[pi+1]);
                     pi+=2;
                     break;
                  case 11:
                     graphics.rcurveTo(p.pathX[pi],p.pathX[pi+1],p.pathX[pi+2],p.pathX[pi+3],p.pathX[pi+4],p.pathX[pi+5]);
                     pi+=6;
                     break;
                  case 12:
                     graphics.rmoveTo(p.pathX[pi],p.pathX[pi+1]);
                     pi+=2;
                     break;
                  case 20:
                     graphics.arcByAngles(p.pathX[pi]+swapOffsetX,p.pathX[pi+1]+swapOffsetY,p.pathX[pi+2],p.pathX[pi+3],p.pathX[pi+4],p.pathX[pi+5]);
                     pi+=6;
                     break;
                  case 21:
                     graphics.arcByAnglesWithMove(p.pathX[pi]+swapOffsetX,p.pathX[pi+1]+swapOffsetY,p.pathX[pi+2],p.pathX[pi+3],p.pathX[pi+4],p.pathX[pi+5]);
                     pi+=6;
                     cmd1=20;
                     break;
                  case 22:
                     graphics.arcByBox(p.pathX[pi]+swapOffsetX,p.pathX[pi+1]+swapOffsetY,p.pathX[pi+2]+swapOffsetX,p.pathX[pi+3]+swapOffsetY,p.pathX[pi+4]+swapOffsetX,p.pathX[pi+5]+swapOffsetY,p.pathX[pi+6]+swapOffsetX,p.pathX[pi+7]+swapOffsetY);
                     pi+=8;
                     break;
                  case 23:
                     graphics.arcByBoxWithMove(p.pathX[pi]+swapOffsetX,p.pathX[pi+1]+swapOffsetY,p.pathX[pi+2]+swapOffsetX,p.pathX[pi+3]+swapOffsetY,p.pathX[pi+4]+swapOffsetX,p.pathX[pi+5]+swapOffsetY,p.pathX[pi+6]+swapOffsetX,p.pathX[pi+7]+swapOffsetY);
                     pi+=8;
                     cmd1=22;
                     break;
                  case 24:
                     graphics.arcnByBox(p.pathX[pi]+swapOffsetX,p.pathX[pi+1]+swapOffsetY,p.pathX[pi+2]+swapOffsetX,p.pathX[pi+3]+swapOffsetY,p.pathX[pi+4]+swapOffsetX,p.pathX[pi+5]+swapOffsetY,p.pathX[pi+6]+swapOffsetX,p.pathX[pi+7]+swapOffsetY);
                     pi+=8;
                     break;
                  case 25:
                     graphics.arcnByBoxWithMove(p.pathX[pi]+swapOffsetX,p.pathX[pi+1]+swapOffsetY,p.pathX[pi+2]+swapOffsetX,p.pathX[pi+3]+swapOffsetY,p.pathX[pi+4]+swapOffsetX,p.pathX[pi+5]+swapOffsetY,p.pathX[pi+6]+swapOffsetX,p.pathX[pi+7]+swapOffsetY);
                     pi+=8;
                     cmd1=24;
                     break;
                  case 27:
                     graphics.quadrantX(p.pathX[pi]+swapOffsetX,p.pathX[pi+1]+swapOffsetY);
                     cmd1=28;
                     pi+=2;
                     break;
                  case 28:
                     graphics.quadrantY(p.pathX[pi]+swapOffsetX,p.pathX[pi+1]+swapOffsetY);
                     cmd1=27;
                     pi+=2;
                     break;
                  default:
                     break;
               }
            }
         }
      }
   }

   /**
    * Draws the whole shape when wrapOn is false and the shape is in view, or when there is no
    * layout origin. The group bounds are widened first whatever the visibility. Rotation is in
    * degrees from the 65536-scaled fields. groupBounds must be set, and the branches that draw
    * text need textLines to be non-null.
    */
   public void draw(DocumentContext lc,boolean wrapOn) throws ParseException {
      double rotationCache=getRotationAdjusted(lc.section.sectionIndex)/65536.0+angleOffset/65536.0;
      Point origin=Point.copy(position);
      boolean shapeFlipX=flipX;
      boolean shapeFlipY=flipY;
      if (hFlipOverride) {
         if (!shapeFlipX) shapeFlipX = true; else shapeFlipX = false;
      }

      if (vFlipOverride) {
         if (!shapeFlipY) shapeFlipY = true; else shapeFlipY = false;
      }

      boolean flipH = shapeFlipX || ((flags & 0x40) != 0);
      boolean flipV;
      if (!shapeFlipY && (flags & 0x80) == 0) {
         flipV = false;
      } else {
         flipV = true;
      }

      boolean countChildren=lc.inGroup;
      groupBounds.minBounds.x=Math.min(groupBounds.minBounds.x,textOffset.x);
      groupBounds.minBounds.y=Math.min(groupBounds.minBounds.y,textOffset.y);
      groupBounds.maxBounds.x=Math.max(groupBounds.maxBounds.x,textOffset.x+getDrawnWidth());
      groupBounds.maxBounds.y=Math.max(groupBounds.maxBounds.y,textOffset.y+getDrawnHeight());
      if (!wrapOn && (lc.textLayout.origin == null || intersectsView(lc))) {
         // The scale factors are applied to the raw edges once and then reset to 1, so repeated
         // draws keep the same size.
         left = (int)(left * scaleXFactor);
         top = (int)(top * scaleYFactor);
         right = (int)(right * scaleXFactor);
         bottom = (int)(bottom * scaleYFactor);
         scaleXFactor = 1.0;
         scaleYFactor = 1.0;
         Point minus=new Point(boundLeft,boundTop);
         Point boundsDelta=new Point(boundRight,boundBottom);
         // average is half the bound size; position+average is the centre the geometry methods
         // draw around, and middle2 is the bottom-right corner.
         Point average=new Point((boundsDelta.x-minus.x)/2.0,(boundsDelta.y-minus.y)/2.0);
         Point middle2=new Point(position.x+2.0*average.x,position.y+2.0*average.y);
         Log2.log(logLevelFor(1), "Shape=%d from LT(%d,%d)",this.type,(int)minus.x,(int)minus.y);
         Log2.log(logLevelFor(1)," to RB(%d,%d)",(int)boundsDelta.x,(int)boundsDelta.y);
         Log2.log(logLevelFor(1)," with rotation=%f\n",rotationCache);
         graphics=lc.writer;
         lineStyle.renderer=graphics;
         fillStyle.renderer=graphics;
         switch (type) {
            case 14:
            case 18:
            case 129:
            case 201:
               debugCounters[1]++; break;
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
               debugCounters[0]++; break;
            default:
               break;
         }
         if (this.hasTextEffect) debugCounters[2]++;
         if (this.fillStyle.fillOpacity!=65536) debugCounters[3]++;

         applyColorOverrides();

         // The shadow is a full copy marked for the shadow pass, filled with fill type 0 in the
         // resolved shadow colour. A positive blur hides its outline.
         if (shadowVisible) {
            LineFormat s2;
            ImageOptions fillOptions2;
            shadowShape=createCopy();
            shadowShape.shadowPassActive =true;
            shadowShape.fillStyle.fillType=0;
            fillOptions2=shadowShape.fillStyle;
            s2=shadowShape.lineStyle;
            int color;
            if (colorScheme==null) {
               color=resolveFillColor(shadowColor);
            } else {
               color=resolveFillColor(colorScheme.resolveColor(shadowColor));
            }
            s2.color = color;
            fillOptions2.fillColor = color;
            shadowShape.fillStyle.shadowBlur=shadowBlur;
            if (shadowBlur > 0) {
               shadowShape.lineStyle.hidden = true;
            }
         }
         if (type!=20 && (width()==0||height()==0)) {
            Log2.logText(logLevelFor(1),"Zero sized shape!\n");
         }

         graphics.comment("Shape="+new Integer(type).toString());
         // Fill type 11 saves the graphics state under "UnclippedGS" so that a later shape with
         // fill type 12 can restore it; a type 12 shape does only that restore and draws nothing
         // itself.
         if (this.fillStyle.isFillEnabled() && this.fillStyle.fillType == 11) {
            graphics.saveGstate("UnclippedGS");
         }
         if (this.fillStyle.isFillEnabled() && this.fillStyle.fillType == 12) {
            graphics.beginPass();
            graphics.restoreGstate("UnclippedGS");
            graphics.endPass();
         } else {
            PsAnimationWriter.writeAnimationStart(this,graphics);
            graphics.gsave();
            graphics.newPath();
            graphics.beginLayer();
            lineStyle.applyCapAndJoin(this);
            int turns=quarterTurns;
            if (flipV) {
               turns+=2;
            }
            // turns%4*90 is evaluated as (turns%4)*90. Example: rotation 30 with quarterTurns 1
            // and a vertical flip gives turns 3 and a text angle of 300.
            double textAngle = rotationCache + turns%4*90;
            if (textLines!=null && textLines.size()>0) {
               alignAndRotateText(lc, textLines, textAngle, average);
            }

            // Custom paths are drawn without a shadow pass. position is moved to the centre only
            // for the drawPath call and then restored from origin, because the geometry methods
            // treat their coordinates as the centre.
            if (type==0) {
               position=Point.add(position,average);
               drawPath(position.roundedX(),position.roundedY(),rotationCache,lc, this,type);
               position=Point.copy(origin);
            } else if (type==100) {
               position=Point.add(position,average);
               path.evaluateParams();
               path.finishPath();

               if (shadowVisible) {
                  if (updateShadowPosition(false)) {
                     drawPath(shadowShape.position.roundedX(), shadowShape.position.roundedY() , rotationCache , lc, shadowShape ,type);
                  }
                  if (updateShadowPosition(true)||hasCustomShadowType()) {
                     drawPath(shadowShape.position.roundedX(), shadowShape.position.roundedY(), rotationCache , lc, shadowShape ,type);
                  }
                  shadowPassActive = false;
               }
               drawPath(position.roundedX(),position.roundedY(),rotationCache,lc, this,type);
               position=Point.copy(origin);
               if (!textLines.isEmpty()) {
                  updateRunColors(textLines);
                  lc.drawTextLines(textLines, position.y+getTextOffsetY()+getTextHeight(),vertical,false,textAngle);
               }
            } else if (PresetTypes.typeFlags[type]!=0) {
               path.clearAll();
               if (type<101) {
                  path = PresetPathsA.paths[type].copy();
               } else {
                  path = PresetPathsB.paths[type - 101].copy();
               }
               path.evaluateGuides();
               path.evaluateParams();
               path.finishPath();
               position=Point.add(position,average);
               if (shadowVisible) {
                  if (updateShadowPosition(false)) {
                     drawPath(shadowShape.position.roundedX(), shadowShape.position.roundedY() , rotationCache , lc, shadowShape ,type);
                  }
                  if (updateShadowPosition(true)||hasCustomShadowType()) {
                     drawPath(shadowShape.position.roundedX(), shadowShape.position.roundedY(), rotationCache , lc, shadowShape ,type);
                  }
                  shadowPassActive = false ;
               }
               drawPath(position.roundedX(),position.roundedY(),rotationCache,lc, this,type);
               position=Point.copy(origin);
               if (!textLines.isEmpty()) {
                  updateRunColors(textLines);
                  Vector v4=textLines;
                  double vert3=position.y+getTextOffsetY();
                  lc.drawTextLines(v4, getTextHeight()+vert3,vertical,false,textAngle);
               }
               lc.drawPending(pendingItems);
            } else if (type>=136 && type<=175) {
               position=Point.add(position,average);
               if (wordArt!=null) {
                  if (shadowVisible) {
                     if (updateShadowPosition(false)) wordArt.drawText(lc,textLines,type,rotationCache,shadowShape);

                     if (updateShadowPosition(true)||hasCustomShadowType()) {
                        wordArt.drawText(lc,textLines,type,rotationCache,shadowShape);
                     }
                     shadowPassActive = false ;
                  }
                  wordArt.drawText(lc,textLines,type,rotationCache,this);
               }
               position=Point.copy(origin);
            } else {
               switch(type) {
                  case 2: {
                     position=Point.add(position,average);
                     if (shadowVisible) {
                        if (updateShadowPosition(false)) {
                           // The round rectangle uses the path's adjust value as its corner ratio,
                           // or 3600 when none is set (-1).
                           drawRoundRect(shadowShape.position.roundedX(), shadowShape.position.roundedY(), average.roundedX(), average.roundedY(), rotationCache, lc,
                                 path.adjustValue!=-1 ? path.adjustValue : 3600, shadowShape);
                        }
                        if (updateShadowPosition(true)||hasCustomShadowType()) {
                           drawRoundRect(shadowShape.position.roundedX(), shadowShape.position.roundedY(), average.roundedX(), average.roundedY(), rotationCache, lc,
                                 path.adjustValue!=-1 ? path.adjustValue : 3600, shadowShape);
                        }
                        shadowPassActive = false;
                     }
                     drawRoundRect(position.roundedX(),position.roundedY(),average.roundedX(),average.roundedY(),rotationCache,lc,path.adjustValue!=-1 ? path.adjustValue : 3600,this);
                     position=Point.copy(origin);
                     if (!textLines.isEmpty()) {
                        updateRunColors(textLines);
                        Vector v4=textLines;
                        double vert2=position.y+getTextOffsetY();
                        lc.drawTextLines(v4, getTextHeight()+vert2,vertical,false,textAngle);
                     }
                     break;
                  }

                  // Straight connectors go from position to the bottom-right corner middle2; the
                  // bent and curved connector types below take all their geometry from the shape.
                  case 20:
                  case 32:
                     lineStyle.drawConnectorLine(position,middle2,rotationCache,this);
                     break;

                  case 33:
                  case 34:
                  case 35:
                  case 36:
                     lineStyle.drawBentConnector(this);
                     break;

                  case 37:
                  case 38:
                  case 39:
                  case 40:
                     lineStyle.drawCurvedConnector(this);
                     break;

                  // Picture frames draw the picture first and then, outside groups and with a
                  // visible line, a border. fillStyle has its fill switched off here for good, so
                  // later draws of the shape do not fill either. Without a picture, or with fill
                  // type 3, only a rectangle is drawn.
                  case 75: {
                     if (picture!=null && fillStyle.fillType!=3) {
                        picture.boundsWidth = MathUtil.roundToInt(getBoundWidth());
                        picture.boundsHeight = MathUtil.roundToInt(getBoundHeight());
                        picture.drawAt(position.roundedX(),position.roundedY(),this,lc.inGroup);
                        picture.setEid(flipH);
                        picture.setDid(flipV);
                        if (isVerticalRotated()) {
                           picture.boundsWidth = MathUtil.roundToInt(getDrawnHeight()-picture.cropBottom);
                        } else {
                           picture.boundsHeight = MathUtil.roundToInt(getBoundHeight()-picture.cropBottom);
                        }
                        Log2.log(logLevelFor(1),"Image width = %d height = %d (%d,%d)\n", picture.boundsWidth, picture.boundsHeight, (int)position.x, (int)position.y);

                        // For a rotated picture, the crop point and the four bound corners are
                        // each rotated about the shape centre.
                        if (rotationCache != 0) {
                           picture.rotation=(int)rotationCache;
                           Point a=new Point(picture.cropLeft,picture.cropTop+picture.cropRight);
                           Point b=new Point(boundLeft,boundBottom);
                           Point c=new Point(boundLeft,boundTop);
                           Point d=new Point(boundRight,boundTop);
                           Point e=new Point(boundRight,boundBottom);
                           picture.anchorPoint1=rotatePointAround(rotationCache,boundLeft,boundTop,boundRight,boundBottom,a,lc);
                           picture.endPoint1=rotatePointAround(rotationCache,boundLeft,boundTop,boundRight,boundBottom,b,lc);
                           picture.controlPoint1_1=rotatePointAround(rotationCache,boundLeft,boundTop,boundRight,boundBottom,c,lc);
                           picture.controlPoint2_1=rotatePointAround(rotationCache,boundLeft,boundTop,boundRight,boundBottom,d,lc);
                           picture.startPoint1=rotatePointAround(rotationCache,boundLeft,boundTop,boundRight,boundBottom,e,lc);
                        }
                        if (shadowVisible) {
                           position=Point.add(position,average);
                           if (updateShadowPosition(false)) drawRect(shadowShape.position.roundedX(), shadowShape.position.roundedY() , average.roundedX() , average.roundedY(), rotationCache , lc, shadowShape );
                           if (updateShadowPosition(true)||hasCustomShadowType()) drawRect(shadowShape.position.roundedX(), shadowShape.position.roundedY() , average.roundedX() , average.roundedY(), rotationCache , lc, shadowShape );
                           position=Point.copy(origin);
                           shadowPassActive = false;
                        }
                        picture.draw(position.x, position.y, this, lc.writer);

                        if (!countChildren && !lineStyle.hidden) {
                           fillStyle.setFillEnabled(false);
                           position=Point.add(position,average);
                           drawRect(position.roundedX(),position.roundedY(),average.roundedX(),average.roundedY(),rotationCache,lc, this);
                           int w=lineStyle.lineWidth/635;
                           // The second frame is widened by half the line width on each axis
                           // (lineWidth/635, halved), so its outline sits outside the first.
                           drawRect(position.roundedX(),position.roundedY(),MathUtil.roundToInt(average.x+w/2),MathUtil.roundToInt(average.y+w/2),rotationCache,lc, this);
                           position=Point.copy(origin);
                        }
                        if (!textLines.isEmpty()) {
                           updateRunColors(textLines);
                           if (lc.drawTextLines(textLines,MathUtil.roundToInt(position.y+2.0*average.y),vertical,false,textAngle)) {
                              debugCounters[4]++;
                           }
                        }
                        break;
                     }
                     position=Point.add(position,average);
                     drawRect(position.roundedX(),position.roundedY(),average.roundedX(),average.roundedY(),rotationCache,lc, this);
                     position=Point.copy(origin);
                     break;
                  }

                  // Text box: shape and shadow are drawn first; the text is then clipped, when
                  // horizontal, to the box inside the insets and half the border width. Pictures
                  // that would spill past the bottom are pushed down, and the layer opened for the
                  // clip is closed after the text.
                  case 202: {
                     position=Point.add(position,average);
                     if (shadowVisible) {
                        if (updateShadowPosition(false)) {
                           drawRect(shadowShape.position.roundedX(), shadowShape.position.roundedY() , average.roundedX() , average.roundedY(), rotationCache , lc , shadowShape);
                        }
                        if (updateShadowPosition(true)||hasCustomShadowType()) {
                           drawRect(shadowShape.position.roundedX(), shadowShape.position.roundedY() , average.roundedX() , average.roundedY(), rotationCache , lc, shadowShape);
                        }
                        shadowPassActive = false;
                     }
                     drawRect(position.roundedX(),position.roundedY(),average.roundedX(),average.roundedY(),rotationCache, lc, this);
                     position=Point.copy(origin);
                     int border=lineStyle.getPixelWidth()/2;
                     if (!vertical) {
                        // clip the text to the area inside the insets and the border
                        graphics.beginLayer();
                        graphics.clipRect(border+(position.x+insetLeft/635), border+(position.y+insetTop/635),
                              2.0*average.x-(insetLeft+insetRight)/635-border, 2.0*average.y-(insetTop+insetBottom)/635-border);
                     }
                     shiftPicturesBelowText(textLines);
                     if (!textLines.isEmpty()) {
                        updateRunColors(textLines);
                        Vector v4=textLines;
                        double y=position.y;
                        if (lc.drawTextLines(v4,2.0*average.y+y,vertical,false,textAngle)) {
                           debugCounters[4]++;
                        }
                     }
                     if (!vertical) {
                        graphics.endLayer();
                     }
                     lc.drawPending(pendingItems);
                     if (wrapText) {
                     }
                     break;
                  }

                  default: {
                     // WordArt text kept on types 24 to 31 hides both line and fill, so only the
                     // text appears.
                     if (wordArt!=null && type>=24 && type<=31) {
                        ImageOptions fillOptions2=fillStyle;
                        lineStyle.hidden=true;
                        fillOptions2.setFillEnabled(false);
                     }

                     position=Point.add(position,average);
                     if (shadowVisible) {
                        if (updateShadowPosition(false)) {
                           drawRect(shadowShape.position.roundedX(), shadowShape.position.roundedY() , average.roundedX() , average.roundedY(), rotationCache , lc, shadowShape );
                        }
                        if (updateShadowPosition(true)||hasCustomShadowType()) {
                           drawRect(shadowShape.position.roundedX(), shadowShape.position.roundedY() , average.roundedX() , average.roundedY(), rotationCache , lc, shadowShape );
                        }
                        shadowPassActive = false;
                     }
                     // The rectangle is skipped when it would neither stroke nor fill.
                     if (!lineStyle.hidden||fillStyle.isFillEnabled()) {
                        drawRect(position.roundedX(),position.roundedY(),average.roundedX(),average.roundedY(),rotationCache,lc, this);
                     }
                     position=Point.copy(origin);
                     if (!textLines.isEmpty()) {
                        updateRunColors(textLines);
                        lc.drawTextLines(textLines,MathUtil.roundToInt(position.y+2.0*average.y),vertical,false,textAngle);
                     }
                     break;
                  }
               }
            }
            // Closes the layer and graphics state opened before the type switch; fill type 11 then
            // restores "ClippedGS" inside a clip block.
            graphics.beginPass();
            graphics.endLayer();
            graphics.grestore();
            graphics.endPass();
            if (this.fillStyle.isFillEnabled() && this.fillStyle.fillType == 11) {
               graphics.beginClip();
               graphics.restoreGstate("ClippedGS");
               graphics.endClip();
            }
            PsAnimationWriter.writeAnimationEnd(this,graphics);
         }
      }
   }

   /**
    * Clips to the current path and paints the fill into the box (x,y,w,h), with the clip limited
    * to this gsave/grestore so that the following stroke still sees the unclipped path. Custom
    * paths are closed first so that an open outline fills as a closed area.
    */
   public void fillShape(Shape shape, int x, int y, int w, int h) throws ParseException {
      ImageOptions fillOptions=shape.fillStyle;
      Log2.logText(logLevelFor(1),"Filling Shape\n");
      graphics.gsave();
      if(type==0) graphics.closePath();
      graphics.clip();
      fillOptions.paintFill(shape,x,y,w,h);
      graphics.grestore();
   }

   /**
    * Returns a copy of position2 moved to the inner text origin: across by the left inset plus
    * half the line width, or for orientation 1 to the right inset edge, and down by the top inset
    * plus half the line width. It applies only once; later calls return an unmoved copy until
    * marginPending is set again.
    */
   public Point applyMargins(Point position2) {
      Point newPosition=(Point)position2.copyPoint();
      if (marginPending) {
         if (orientation==1) {
            newPosition.x+=(double)(width()-(insetRight/635+lineStyle.getPixelWidth()/2));
         } else {
            newPosition.x+=(double)(insetLeft/635+lineStyle.getPixelWidth()/2);
         }
         newPosition.y+=(double)(insetTop/635+lineStyle.getPixelWidth()/2);
         marginPending=false;
      }
      return newPosition;
   }

   /**
    * Width from the adjusted edges, using the parent group's section index as the orientation, or
    * 0 when the shape has no group.
    */
   public int width() {
       int orientation2=0;
       if (parentGroup!=null) orientation2=parentGroup.section.sectionIndex;
       return (getAdjustedRight(orientation2)-getAdjustedLeft(orientation2));
   }

   /**
    * Swaps width and height when the absolute rotation lies between 45 and 135 or between 225 and
    * 315 degrees. The angle is not reduced modulo 360, so -90 swaps but 450 does not.
    */
   public int getRotatedWidth() {
      double b=Math.abs(getRotationAdjusted(parentGroup!=null ? parentGroup.section.sectionIndex : 0)/65536.0);
      int rotationWidth=width();
      if (b>=45 && b<135) {
         rotationWidth=height();
      } else if (b>=225 && b<315) {
         rotationWidth=height();
      }
      return rotationWidth;
   }

   public int getRotatedHeight() {
      double b=Math.abs(getRotationAdjusted(parentGroup!=null ? parentGroup.section.sectionIndex : 0)/65536.0);
      int rotationHeight=height();
      if (b>=45 && b<135) {
         rotationHeight=width();
      } else if (b>=225 && b<315) {
         rotationHeight=width();
      }
      return rotationHeight;
  }

   public int height() {
      int orientation2=0;
      if (parentGroup!=null) orientation2=parentGroup.section.sectionIndex;
      return (getAdjustedBottom(orientation2)-getAdjustedTop(orientation2));
   }

   public Shape createCopy() {
      return new Shape(this);
   }

   /**
    * The drawn size is the bound size with width and height exchanged when the shape is turned by
    * about a quarter.
    */
   public double getDrawnWidth() {
      double w=boundRight-boundLeft;
      return isVerticalRotated() ? boundBottom-boundTop : w;
   }

   public double getDrawnHeight() {
      double h=boundBottom-boundTop;
      return isVerticalRotated() ? boundRight-boundLeft : h;
   }

   /**
    * Text rectangle coordinates in the 0 to 21600 path space scaled to the bound box. Example: a
    * bound width of 200 with textLeft 5400 gives 50.
    */
   public double getTextOffsetX() {
      return getBoundWidth()*path.textLeft/21600.0;
   }

   public double getTextOffsetY() {
      return getBoundHeight()*path.textTop/21600.0;
   }

   public boolean hasTextLines()  { return textLines!=null && !textLines.isEmpty(); }

   public double getTextHeight() {
      return getBoundHeight()*(path.textBottom-path.textTop)/21600.0;
   }

   public int setRight(int right) {
      this.right=right;
      return right;
   }

   public int setBottom(int bottom) {
      this.bottom=bottom;
      return bottom;
   }

   /**
    * With orientation 1 and alternate bounds enabled, each edge comes from a groupBounds
    * calculation on all four raw edges: left from computeTopEdge, top from computeRightEdge, and
    * so on. Otherwise the raw edge is returned.
    */
   public int getAdjustedLeft(int orientation) {
      return (orientation==1 && altBoundsEnabled) ? groupBounds.computeTopEdge(left,top,right,bottom) : left;
   }
   public int getAdjustedTop(int orientation) {
      return (orientation==1 && altBoundsEnabled) ? groupBounds.computeRightEdge(left,top,right,bottom) : top;
   }
   public int getAdjustedRight(int orientation) {
      return (orientation==1 && altBoundsEnabled) ? groupBounds.computeBottomEdge(left,top,right,bottom) : right;
   }
   public int getAdjustedBottom(int orientation) {
      return (orientation==1 && altBoundsEnabled) ? groupBounds.computeLeftEdge(left,top,right,bottom) : bottom;
   }

   /**
    * Alternate bounds add 270 degrees in the same 65536-scaled units as rotation.
    */
   public int getRotationAdjusted(int orientation) {
      return (orientation==1 && altBoundsEnabled) ? rotation+(270<<16) : rotation;
   }

   /**
    * Returns a centre point. With textAlpha false it is position plus half the scaled size; with
    * true it is the adjusted top-left plus half the unscaled size, that is the centre in the
    * shape's own coordinates. parentGroup must be set.
    */
   public Point getAnchorPoint(boolean textAlpha) {
      int orientation=parentGroup.section.sectionIndex;
      Point at;
      if (textAlpha==false) {
         double x,y;
         int l=(int)(getAdjustedLeft(orientation)*scaleXFactor);
         int t=(int)(getAdjustedTop(orientation)*scaleYFactor);
         int r=(int)(getAdjustedRight(orientation)*scaleXFactor);
         int btm=(int)(getAdjustedBottom(orientation)*scaleYFactor);

         Point mn=new Point(l,t);
         int mcx=(l+r)/2;
         int mcy=(btm+t)/2;
         Point a=Point.subtract(new Point(mcx,mcy),mn);
         x=position.x+a.x;
         y=position.y+a.y;
         at=new Point(x,y);
      } else {
         double x,y;

         int l=getAdjustedLeft(orientation);
         int t=getAdjustedTop(orientation);

         Point mn=new Point(l,t);
         int mcx=(getAdjustedLeft(orientation)+getAdjustedRight(orientation))/2;
         int mcy=(getAdjustedTop(orientation)+getAdjustedBottom(orientation))/2;
         Point a=Point.subtract(new Point(mcx,mcy),mn);
         x=getAdjustedLeft(orientation)+a.x;
         y=getAdjustedTop(orientation);
         y+=a.y;
         at=new Point(x,y);
      }
      return at;
   }

   public boolean isVFlipOverride() {
      return vFlipOverride;
   }

   public boolean isHFlipOverride() {
      return hFlipOverride;
   }

   public void setHFlipOverride(boolean hFlipOverride) {
      this.hFlipOverride = hFlipOverride;
   }

   public void setVFlipOverride(boolean vFlipOverride) {
      this.vFlipOverride = vFlipOverride;
   }

   public int getOrientation() {
      return orientation;
   }

   public int getAngleOffset() {
      return angleOffset;
   }

   /**
    * Reduces the rotation into 0 to 360 before testing, so -90 becomes 270 and counts as vertical,
    * unlike getRotatedWidth.
    */
   public boolean isVerticalRotated() {
      double b=getRotationAdjusted(parentGroup!=null ? parentGroup.section.sectionIndex : 0)/65536.0;
      while (b<0) b+=360.0;
      while (b>=360) b-=360.0;
      if (b>=45 && b<135) {
         return true;
      } else if (b>=225 && b<315) {
         return true;
      }
      return false;
  }

   public void setAngleOffset(int angleOffset) {
      this.angleOffset=angleOffset;
   }

   /**
    * Rotates point by angle degrees about the centre of the given box, placed at position plus the
    * half size. The radius is truncated to an int. When point lies on the centre, atan gets 0/0,
    * gives NaN, and the point is returned unchanged.
    */
   public Point rotatePointAround(double angle, double left1, double top1, double right1, double bottom1, Point point,DocumentContext lc) {
      double a1;
      Point minus=new Point(left1,top1);
      Point average=Point.subtract(new Point((left1+right1)/2.0,(top1+bottom1)/2.0),minus);
      Point m=new Point(position.x+average.x,position.y+average.y);
      double b1=point.x-m.x;
      double c1=point.y-m.y;
      double r1=(int)Math.sqrt(b1*b1+c1*c1);
      a1=Math.toDegrees(Math.atan(c1/b1));
      if (!Double.isNaN(a1)) {
         a1=adjustAngle(b1,c1,a1);
         a1+=angle;
         while (a1<0) {
            a1+=360.0;
         }
         while (a1>=360) {
            a1-=360;
         }
         Point rp1=m.offsetByAngle(m,a1,r1);
         Log2.log(logLevelFor(1),"Rotated point = %d,%d angle = %d\n",(int)rp1.x,(int)rp1.y,(int)a1);
         point=new Point(rp1.x,rp1.y);
      }
      return point;
   }

   public double getTextWidth() {
      return getBoundWidth()*(path.textRight-path.textLeft)/21600.0;
   }

   /**
    * On the shadow pass only, applies the shadow scale, shear and origin as one matrix, and only
    * when it differs from the identity. The offsets keep the origin point fixed: with originX 0.5,
    * width 200 and scaleX 0.5, offsetX is 100-50=50. When an adjust and a matching shear are both
    * set, scale and shear are first multiplied by 1440/(size+1440) and stored back, so each
    * further call on the same shape shrinks them again.
    */
   public void applyShadowTransform() throws ParseException {
      if (shadowPassActive) {
         if (shadowScaleX!=1.0 || shadowScaleY!=1.0 || shadowShearY!=0.0 || shadowShearX!=0.0 || shadowOriginX!=0.0 || shadowOriginY!=0.0) {
            double offsetX,offsetY;
            int width=width(),height=height();
            double ix, iy;
            if (shadowAdjustY!=0.0 && shadowShearX!=0.0) {
               ix=1440.0/(height+1440.0);
               shadowScaleY=shadowScaleY*ix;
               shadowShearX=ix*shadowShearX;
            }
            if (shadowAdjustX!=0.0 && shadowShearY!=0.0) {
               iy=1440.0/(width+1440.0);
               shadowScaleX=shadowScaleX*iy;
               shadowShearY=iy*shadowShearY;
            }
            offsetX=shadowOriginX*width-shadowScaleX*shadowOriginX*width-shadowShearX*shadowOriginY*height;
            offsetY=shadowOriginY*height-shadowScaleY*shadowOriginY*height-shadowShearY*shadowOriginX*width;
            graphics.concatMatrix(shadowScaleX,shadowShearY,shadowShearX,shadowScaleY, offsetX, offsetY);
            Log2.log(logLevelFor(1),"shadow CTM=[%f %f %f %f]\n",shadowScaleX,shadowShearY,shadowShearX,shadowScaleY);
            Log2.log(logLevelFor(1),"shadow OX=%f OY=%f scOX=%f scOY=%f\n",shadowOriginX,shadowOriginY,offsetX,offsetY);
         }
      }
   }

   public void setAltBounds(boolean altBoundsEnabled) {
      this.altBoundsEnabled = altBoundsEnabled;
   }

   /**
    * True for preset geometry: neither a custom path (0) nor type 100, with a non-zero preset flag
    * for the type.
    */
   boolean isPathBacked() {
      return (type != 0 && type != 100 && PresetTypes.typeFlags[type] != 0);
   }

}
