/*
 * The graphics state that PrintGraphicsBridge draws through: the transform, the current path
 * (a ShapePath recorded under that transform), the clip (a PathState), the font and colour of
 * text, the tint, line width, cap, join and dash. Filling, stroking and painting hand the path,
 * and the text collected into it, to a page writer, then start a new path. Arcs become Bezier
 * arcs of the path builder. The copy constructor gives gsave its copy: path and clip are copied
 * on write, so drawing on the copy leaves the saved state as it was.
 */
package unnamed;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Stack;

class PageGraphicsState {
   final RenderFactory factory;
   public final Matrix2D matrix;
   final ShapePath path;
   private PathState clip;
   private FontInstance font;
   /** Text and fill colour, 0xRRGGBB as the drivers take it. */
   public int fontColor;
   /** The tint of fills, 1.0 for the full colour and 0.0 for white. */
   public double fontScale = 1.0;
   public double lineWidth;
   private int[] dashArray;
   private int dashPhase;
   private int capStyle;
   private int joinStyle;
   /** The last current point before the path was cleared. */
   private Point origin = new Point(0.0, 0.0);

   PageGraphicsState(RenderFactory factory) {
      this.factory = factory;
      this.matrix = new Matrix2D();
      this.path = new ShapePath(this);
      this.clip = new PathState();
   }

   /**
    * The dash array is shared with the source, which never changes it in place.
    */
   PageGraphicsState(PageGraphicsState other) {
      this.factory = other.factory;
      this.matrix = new Matrix2D(other.matrix);
      this.path = new ShapePath(other.path);
      this.clip = new PathState(other.clip);
      this.font = other.font;
      this.fontColor = other.fontColor;
      this.fontScale = other.fontScale;
      this.lineWidth = other.lineWidth;
      this.dashArray = other.dashArray;
      this.dashPhase = other.dashPhase;
      this.capStyle = other.capStyle;
      this.joinStyle = other.joinStyle;
      this.origin = other.origin;
   }

   public FontInstance getFont() {
      return this.font;
   }

   public void setFont(FontInstance font) {
      this.font = font;
   }

   public void setCap(int cap) {
      this.capStyle = cap;
   }

   public void setJoin(int join) {
      this.joinStyle = join;
   }

   public void setDash(int[] dashArray, int phase) {
      this.dashArray = dashArray;
      this.dashPhase = phase;
   }

   /**
    * The current point in user space, null when the path has none.
    */
   public Point getCurrentPoint() {
      Point2D point = this.path.mapPoint(this.matrix);
      return point == null ? null : new Point(point.x, point.y);
   }

   /**
    * The current point, or where the last path ended when there is none.
    */
   public Point getStartPoint() {
      Point point = this.getCurrentPoint();
      return point == null ? this.origin : point;
   }

   public void moveTo(double x, double y) {
      this.path.update(this.factory, this.matrix);
      this.path.pathShape.moveTo((float)x, (float)y);
   }

   public void lineTo(double x, double y) {
      this.path.update(this.factory, this.matrix);
      this.path.pathShape.lineTo((float)x, (float)y);
   }

   public void curveTo(double x1, double y1, double x2, double y2, double x3, double y3) {
      this.path.update(this.factory, this.matrix);
      this.path.pathShape.curveTo((float)x1, (float)y1, (float)x2, (float)y2, (float)x3, (float)y3);
   }

   public void closePath() {
      this.path.update(this.factory, this.matrix);
      this.path.pathShape.closePath();
   }

   /** Moves the current point by (dx, dy) without drawing. */
   public void advance(double dx, double dy) {
      Point point = this.getStartPoint();
      this.moveTo(point.x + dx, point.y + dy);
   }

   /** Draws a line from the current point by (dx, dy). */
   public void offset(double dx, double dy) {
      Point point = this.getStartPoint();
      this.lineTo(point.x + dx, point.y + dy);
   }

   /** A curve whose three points are relative to the current point. */
   public void curveToRelative(double x1, double y1, double x2, double y2, double x3, double y3) {
      Point point = this.getStartPoint();
      this.curveTo(point.x + x1, point.y + y1, point.x + x2, point.y + y2, point.x + x3, point.y + y3);
   }

   /**
    * A closed rectangle of its own: any pending path is dropped first.
    */
   public void fillRect(double x, double y, double width, double height) {
      this.newPath();
      this.moveTo(x, y);
      this.offset(0.0, height);
      this.offset(width, 0.0);
      this.offset(0.0, -height);
      this.closePath();
   }

   public void arc(double x, double y, int radius, int startAngle, int endAngle) {
      this.appendArc(x, y, radius, startAngle, endAngle, false);
   }

   public void arcReverse(double x, double y, int radius, int startAngle, int endAngle) {
      this.appendArc(x, y, radius, startAngle, endAngle, true);
   }

   /**
    * Spans of a full turn or more are split at their middle, so each Bezier arc stays under 360
    * degrees: 0 to 720 becomes 0 to 360 and 360 to 720, each split again. The arc joins the
    * current point with a line, or starts a new subpath when there is none.
    */
   private void appendArc(double x, double y, int radius, int startAngle, int endAngle, boolean clockwise) {
      if (Math.abs(startAngle - endAngle) >= 360) {
         int middle = (startAngle + endAngle) / 2;
         this.appendArc(x, y, radius, startAngle, middle, clockwise);
         this.appendArc(x, y, radius, middle, endAngle, clockwise);
      } else {
         double startRadians = Math.toRadians(startAngle);
         double endRadians = Math.toRadians(endAngle);
         float startX = (float)(x + Math.cos(startRadians) * radius);
         float startY = (float)(y + Math.sin(startRadians) * radius);
         float endX = (float)(x + Math.cos(endRadians) * radius);
         float endY = (float)(y + Math.sin(endRadians) * radius);
         // The sweep folded into -180..180: its sign picks the large-arc flag below.
         int sweep = (endAngle - startAngle) % 360;
         if (sweep >= 180) {
            sweep -= 360;
         } else if (sweep < -180) {
            sweep += 360;
         }

         Point current = this.getCurrentPoint();
         if (current == null) {
            this.moveTo(startX, startY);
         } else if ((float)current.x != startX || (float)current.y != startY) {
            this.lineTo(startX, startY);
         }

         boolean nonPositive = sweep <= 0;
         this.path.update(this.factory, this.matrix);
         this.path.pathShape.arcTo(radius, radius, 0.0F, clockwise ? !nonPositive : nonPositive, !clockwise, endX, endY);
      }
   }

   /**
    * The arc of the given radius that touches the line from the current point to (x1, y1) and
    * the line from there to (x2, y2); collinear points give a straight line to (x1, y1).
    */
   public void arcTangent(int x1, int y1, int x2, int y2, int radius) {
      Point start = this.getCurrentPoint();
      if (start == null) {
         PrintGraphicsBridge.wrapAndThrow(new ParseException2("nocurrentpoint"));
      }

      double toStartX = start.x - x1;
      double toStartY = start.y - y1;
      double length = Math.hypot(toStartX, toStartY);
      toStartX /= length;
      toStartY /= length;
      double toEndX = x2 - x1;
      double toEndY = y2 - y1;
      length = Math.hypot(toEndX, toEndY);
      toEndX /= length;
      toEndY /= length;
      // Distance from the corner to both tangent points.
      double distance = (toEndX * toStartX + toEndY * toStartY + 1.0) * radius / (toEndX * toStartY - toEndY * toStartX);
      if (distance == 0.0 || Double.isInfinite(distance) || Double.isNaN(distance)) {
         this.lineTo(x1, y1);
      } else {
         distance = Math.abs(distance);
         double firstX = x1 + toStartX * distance;
         double firstY = y1 + toStartY * distance;
         double secondX = x1 + toEndX * distance;
         double secondY = y1 + toEndY * distance;
         if (firstX != start.x || firstY != start.y) {
            this.lineTo(firstX, firstY);
         }

         double turn = Math.atan2(toEndY, toEndX) - Math.atan2(-toStartY, -toStartX);
         if (turn >= Math.PI) {
            turn -= 2 * Math.PI;
         } else if (turn < -Math.PI) {
            turn += 2 * Math.PI;
         }

         this.path.update(this.factory, this.matrix);
         this.path.pathShape.arcTo(radius, radius, 0.0F, false, turn >= 0, (float)secondX, (float)secondY);
      }
   }

   /**
    * Clears the path and the text collected into it, keeping where it ended.
    */
   public void newPath() {
      Point point = this.getCurrentPoint();
      if (point != null) {
         this.origin = point;
      }

      this.path.clear();
   }

   /** Intersects the clip with the current path; the path itself stays. */
   public void clip() {
      this.clip.updateFrom(this.factory, this.path);
   }

   public void save(Stack clips) {
      clips.push(this.clip);
      this.clip = new PathState(this.clip);
   }

   public void restore(Stack clips) {
      this.clip = (PathState)clips.pop();
   }

   /** Gives a text element the current clip, in the text's own space. */
   public void fillText(TextElement2 text) {
      this.clip.applyTo(this.factory, text);
   }

   /**
    * Collects a text element into the path: outlined text is drawn by the next stroke, other
    * text by the next fill.
    */
   public void addText(TextElement2 text, boolean outlined) {
      if (outlined) {
         this.path.pendingRemoves.add(text);
      } else {
         this.path.pendingAdds.add(text);
      }
   }

   /**
    * The colour mixed with white by the tint: 0x0000FF at tint 0.5 gives 0x7F7FFF.
    */
   private int tintedColor() {
      if (this.fontScale >= 1.0) {
         return this.fontColor;
      }

      int color = 0;
      for (int shift = 0; shift <= 16; shift += 8) {
         int channel = this.fontColor >> shift & 255;
         channel = 255 - (int)((255 - channel) * Math.max(0.0, this.fontScale));
         color |= channel << shift;
      }

      return color;
   }

   /** Fills the path in the current colour at the given opacity; 0 draws nothing. */
   public void fill(PageWriter page, float alpha) {
      if (alpha != 0.0F) {
         try {
            this.paintPath(page, this.factory.createOpaqueColor(this.tintedColor(), alpha), null);
         } catch (PrinterException e) {
            PrintGraphicsBridge.wrapAndThrow(e);
         }
      } else {
         this.newPath();
      }
   }

   /** Strokes the path with the current line width, colour, cap, join and dash. */
   public void paint(PageWriter page) {
      try {
         PathSegment pen = this.factory.createIndexedImage((float)this.lineWidth, this.tintedColor(), this.capStyle, this.joinStyle, this.dashArray, this.dashPhase);
         this.paintPath(page, null, pen);
      } catch (PrinterException e) {
         PrintGraphicsBridge.wrapAndThrow(e);
      }
   }

   /** Fills the path with the given paint, such as a gradient. */
   public void paintWith(PageWriter page, GraphicsColor paint) {
      this.paintPath(page, paint, null);
   }

   /** Fills the path with an image that covers the unit square of user space. */
   public void paintImage(PageWriter page, ResourceUri image) {
      ImageObject picture = (ImageObject)this.factory.createFromSource(image, new BoundingBox(0.0F, 0.0F, 1.0F, 1.0F));
      // the image's unit square is placed by the current transform, as the path's is
      picture.setTransform(new Matrix2D(this.matrix));
      this.paintPath(page, picture, null);
   }

   /**
    * An image of width by height pixels fills a unit square of its own: the state is scaled to
    * it while the square is painted.
    */
   public void paintScaledImage(PageWriter page, int width, int height, ResourceUri image) {
      Matrix2D saved = new Matrix2D(this.matrix);
      this.newPath();
      this.matrix.scale(width, height, false);
      this.fillRect(0.0, 0.0, 1.0, 1.0);
      this.paintImage(page, image);
      this.matrix.setTransform(saved);
   }

   /**
    * A closed path with text in the clip is drawn through that text; otherwise the path goes to
    * the page with the clip, then the collected text with the paint or the pen. The path is
    * cleared even when writing fails.
    */
   private void paintPath(PageWriter page, GraphicsColor paint, PathSegment pen) {
      try {
         if (this.path.pathShape != null) {
            this.path.update(this.factory, this.matrix);
         }

         PathBuilder shape = this.path.pathShape;
         if (this.clip.subpaths.size() > 0 && shape != null && shape.isClosed()) {
            PathState textClip = new PathState();
            textClip.updateFrom(this.factory, this.path);
            this.drawTexts(page, this.clip.subpaths, paint, null, textClip);
         } else {
            if (shape != null && !shape.isEmpty() && (pen != null || shape.isClosed())) {
               ShapeCollection clipShapes = this.clip.path;
               shape.setClipShapes(clipShapes != null && !clipShapes.isEmpty() ? clipShapes : null);
               shape.moveTo(paint);
               shape.addSegment(pen);
               page.writeTo(shape);
            }

            if (paint != null) {
               this.drawTexts(page, this.path.pendingAdds, paint, null, this.clip);
            }

            if (pen != null) {
               this.drawTexts(page, this.path.pendingRemoves, null, pen, this.clip);
            }
         }
      } catch (IOException e) {
         PrintGraphicsBridge.wrapAndThrow(e);
      } finally {
         this.newPath();
      }
   }

   /** Each text is drawn with the paint and pen given, and keeps its own fill afterwards. */
   private void drawTexts(PageWriter page, Collection texts, GraphicsColor paint, PathSegment pen, PathState textClip) throws IOException {
      Iterator iterator = texts.iterator();
      while (iterator.hasNext()) {
         TextElement2 text = (TextElement2)iterator.next();
         GraphicsColor fill = text.getFill();
         textClip.applyTo(this.factory, text);
         text.setFill(paint);
         text.setBounds(pen);
         page.writeTo(text);
         text.setFill(fill);
      }
   }
}
