/*
 * Builds a vector path in the current transform and paints it to a GraphicsSink with a fill, a
 * stroke, an image or a dither pattern, under a stack of clip states. Path commands such as
 * moveTo, lineTo, curveTo and the arc helpers first call path.update with the context and
 * transform, then add to path.pathContext. Render methods pass a paint or a pen to paintPath,
 * which draws the path and any shapes queued by addShape, then clears the path through flushPath.
 * saveState and restoreState swap the PathClipState with a caller-owned stack, so each save needs
 * a matching restore.
 */
package unnamed;

import java.io.IOException;
import java.util.Collection;
import java.util.Stack;
import java.util.Vector;

class PathContext {

	/**
	 * Clip state for the current level; saveState pushes this very object and continues on a copy,
	 * so restoreState brings back the earlier object itself.
	 */
	private PathClipState state;

	final PathBuilder2 path;

	final AffineMatrix transform;

	final ShapeFactory context;

	int imageId;

	/**
	 * Read by renderWithAlpha: 1 or more paints directly, a value between 0 and 1 paints through a
	 * dither pattern, and 0 or less paints nothing.
	 */
	double opacity = 1;

	double miterLimit = 20;

	private int[] dashArray;

	private int dashPhase;

	private int capStyle;

	private int joinStyle;

	private FontFile fillSpec;

	PathContext(ShapeFactory ctx) {
		context = ctx;
		transform = new AffineMatrix();
		path = new PathBuilder2(this);
		state = new PathClipState();

		dashArray = null;
		dashPhase = 0;
		capStyle = 0;
		joinStyle = 0;
	}

	/**
	 * Transform, path and clip state are copied into new objects, while fillSpec and the dash
	 * array are shared by reference with the other context.
	 */
	PathContext(PathContext other) {
		context = other.context;
		transform = new AffineMatrix(other.transform);
		path = new PathBuilder2(other.path);
		state = new PathClipState(other.state);
		imageId = other.imageId;
		opacity = other.opacity;
		miterLimit = other.miterLimit;
		fillSpec = other.fillSpec;
		dashArray = other.dashArray;
		dashPhase = other.dashPhase;
		capStyle = other.capStyle;
		joinStyle = other.joinStyle;
	}

	/**
	 * Adds a circular arc around (x, y) from startAngle to endAngle in degrees. A span of 360 or
	 * more is split in half recursively, so 0 to 360 becomes 0 to 180 and 180 to 360, and the
	 * start and end points of each piece differ.
	 */
	private void appendArcDirected(float x, float y, int radius, int startAngle, int endAngle, boolean clockwise) {
		if (Math.abs(startAngle - endAngle) >= 360) {
			int mid = (startAngle + endAngle) / 2;
			appendArcDirected(x, y, radius, startAngle, mid, clockwise);
			appendArcDirected(x, y, radius, mid, endAngle, clockwise);
		} else {

			double startRad = Math.toRadians(startAngle);
			double endRad = Math.toRadians(endAngle);

			float startX = (float) (x + Math.cos(startRad) * radius);
			float startY = (float) (y + Math.sin(startRad) * radius);
			float endX = (float) (x + Math.cos(endRad) * radius);
			float endY = (float) (y + Math.sin(endRad) * radius);

			// Wraps the sweep into -180 to 179; for example 0 to 270 gives 270, then -90, so
			// nonPositive is true and, with clockwise false, the flag passed on is true.
			int arcDeg = (endAngle - startAngle) % 360;

			if (arcDeg >= 180) {
				arcDeg -= 360;
			} else if (arcDeg < -180) {
				arcDeg += 360;
			}
			// The arc joins the current path with a line from the current point, or starts a new
			// subpath when there is no current point.
			PointF2 currentPoint = getCurrentPoint();
			if (currentPoint != null) {
				if (currentPoint.x != startX || currentPoint.y != startY) {
					lineTo(startX, startY);
				}
			} else {
				moveTo(startX, startY);
			}

			boolean nonPositive = arcDeg <= 0;
			appendBezierArc(radius, radius, 0, clockwise ? !nonPositive : nonPositive, clockwise, endX, endY);
		}
	}

	/**
	 * Draws each queued object with the given paint and pen, clipped by gstate, and then restores
	 * the object's own paint. A pen's width is rescaled per object by sqrt(det / object
	 * determinant): a base width of 2, a det of 4 and an object determinant of 1 give 4. The base
	 * width is put back on the pen at the end.
	 */
	private void drawObjects(GraphicsSink spec, Collection c, FillPaint paint, StrokeAttributes pen, PathClipState gstate) throws IOException {

		float baseWidth = 0;
		double det = 1;
		if (pen != null) {
			baseWidth = pen.getWidth();

			det = transform.getDeterminant();
		}

		for (TextRunItem obj : (Collection<TextRunItem>) c) {
			FillPaint oldpaint = obj.getPaint();

			gstate.clipTo(context, obj);
			obj.setPaint(paint);
			if (pen != null) {
				pen.setWidth((float) (Math.sqrt(det / obj.getTransform().getDeterminant()) * baseWidth));
			}
			obj.setStroke(pen);
			spec.drawItem(obj);

			obj.setPaint(oldpaint);
		}
		if (pen != null) {
			pen.setWidth(baseWidth);
		}
	}

	// Fills a unit square with the given paint, scaled to the sink's resolution.
	private void drawPattern(GraphicsSink spec, FillPaint fill, int fileId, int fileIndex) throws FormatException {
		FillPaint p = context.createPath(imageId);

		ClipStream pen = context.createFill(p);

		pen.setPattern(fill);

		pen.startAt(0, 0);
		pen.horizontalLineTo(1);
		pen.verticalLineTo(1);
		pen.horizontalLineTo(0);
		pen.closePath();
		Vector v = new Vector();
		v.add(pen);

		AffineMatrix resMat = new AffineMatrix();
		// The scale is the sink resolution times the pattern size over 300; at 600 and a width of
		// 8, the x scale is 600 * 8 / 300 = 16.
		resMat.scale(spec.getResolutionX() * fileId / 300f, spec.getResolutionY() * fileIndex / 300f, true);
		renderImageSimple(spec, context.createShape(1, 1, resMat, v));
	}

	private void paintPath(GraphicsSink shape, FillPaint paint, StrokeAttributes pen) {

		try {

			// If the transform has changed since the path was built, the path is rebuilt so its
			// coordinates match the current transform before drawing.
			if (path.pathContext != null && !path.pathContext.getSource().getTransform().equals(transform)) {
				path.rebuildPath(context, transform);
			}

			ClipStream line = path.pathContext;

			// With clip rectangles set and a closed path, the path becomes the clip of a temporary
			// state, and the clip rectangles are painted through it instead of the path.
			if (state.clipRects.size() > 0 && line != null && line.isClosed()) {
				PathClipState tempState = new PathClipState();
				tempState.updateFrom(context, path);

				drawObjects(shape, state.clipRects, paint, null, tempState);

			} else {
				// draw line
				if (line != null && !line.isEmpty()) {
					// An open path is drawn only when there is a pen; a closed path is also drawn
					// for a fill alone.
					if (pen != null || line.isClosed()) {
						ClipPath clip = state.clipPath;
						if (clip != null && !clip.isEmpty()) {
							line.setClip(state.clipPath);
						} else {
							line.setClip((ClipPath) null);
						}
						line.setPaint(paint);
						line.setStroke(pen);
						shape.drawPath(line);
					}
				}
				if (paint != null) {
					drawObjects(shape, path.pendingPaths, paint, null, state);
				}

				if (pen != null) {
					drawObjects(shape, path.subpaths, null, pen, state);
				}
			}
		}

		catch (final Exception e) {
			PrintDriver.wrapException(e);

		} finally {

			// Runs even after a failure, so the next drawing starts from an empty path, with the
			// last current point kept as origin.
			flushPath();
		}
	}

	/**
	 * Offsets are added to the current point read after update, so an existing current point is
	 * needed; the relative move and line methods work the same way.
	 */
	void curveToRelative(int x1, int y1, int x2, int y2, int x3, int y3) {
		path.update(context, transform);

		PointF2 pt = path.getCurrentPoint();

		path.pathContext.curveTo(pt.x + x1, pt.y + y1, pt.x + x2, pt.y + y2, pt.x + x3, pt.y + y3);
	}

	/**
	 * Falls back to the point saved by the last flushPath, or (0, 0) before any.
	 */
	PointF2 getCurrentPointOrOrigin() {
		PointF2 pt = path.getCurrentPoint();
		return pt == null ? origin : pt;
	}

	PointF2 getCurrentPoint() {
		PointF2 pt = path.mapPoint(transform);
		return pt;
	}

	void setFillSpec(FontFile fillSpec) {
		this.fillSpec = fillSpec;
	}

	FontFile getFillSpec() {
		return fillSpec;
	}

	/**
	 * true queues obj for stroking and false queues it for filling; paintPath draws these queues
	 * with the pen and the paint respectively.
	 */
	void addShape(TextRunItem obj, boolean subpath) {
		if (subpath) {
			path.subpaths.add(obj);
		} else {
			path.pendingPaths.add(obj);
		}

	}

	void render(GraphicsSink shape) {
		try {
			// Stroke only: the pen is built from the miter limit, imageId, cap, join and dash
			// settings, and no fill paint is passed.
			StrokeAttributes pen = context.createPattern((float) miterLimit, imageId, capStyle, joinStyle, dashArray, dashPhase);
			paintPath(shape, null, pen);
		} catch (FormatException e) {
			PrintDriver.wrapException(e);
		}
	}

	void renderWithAlpha(GraphicsSink shape, float alpha) {
		if (alpha != 0) {
			try {
				if (opacity >= 1) {
					renderImageSimple(shape, context.createDash(imageId, alpha));
				} else if (opacity > 0) {

					// The opacity and imageId become a byte pattern, drawn through drawPattern
					// with the threshold matrix's column count and row count as its size.
					byte[] buf = DitherMatrix.encodePattern(opacity, imageId);

					FillPaint dither = context.createLine(new ResettableByteStream(buf), new Rectangle(0, 0, 1, 1));
					float[][] resmat = DitherMatrix.getThresholds();

					drawPattern(shape, dither, resmat[0].length, resmat.length);
				}
			} catch (FormatException e) {
				PrintDriver.wrapException(e);
			}
		}
	}

	void renderTexture(GraphicsSink shape, DataStream r) {
		FillPaint spec = context.createLine(r, new Rectangle(0, 0, 1, 1));
		spec.setTransform(transform);
		renderImageSimple(shape, spec);
	}

	void renderImageSimple(GraphicsSink shape, FillPaint spec) {
		paintPath(shape, spec, null);
	}

	public void renderImage(GraphicsSink shape, int width, int height, ImageStream stream) throws ParseException2 {
		try {
			drawPattern(shape, context.createLine(stream, new Rectangle(0, 0, 1, 1)), width, height);
		} catch (FormatException e) {
			throw new ParseException2(e.getMessage());
		}
	}

	/**
	 * Pushes the live state and continues with a copy, so clip changes made after the save stay
	 * off the saved object.
	 */
	public void saveState(Stack gstates) {
		gstates.push(state);
		state = new PathClipState(state);
	}

	public void restoreState(Stack gstates) {
		state = (PathClipState) gstates.pop();
	}

	void clearGState() {
		state.clear();
	}

	public void setDash(int[] dashArray, int phase) {
		this.dashArray = dashArray;
		this.dashPhase = phase;
	}

	public void setCapStyle(int capStyle) {
		this.capStyle = capStyle;
	}

	public void setJoinStyle(int join) {
		this.joinStyle = join;
	}

	void moveTo(double x, double y) {
		path.update(context, transform);
		path.pathContext.moveTo((float) x, (float) y);
	}

	void moveToRelative(double dx, double dy) {
		path.update(context, transform);

		PointF2 pt = path.getCurrentPoint();

		path.pathContext.moveTo((float) (pt.x + dx), (float) (pt.y + dy));
	}

	void lineTo(double x, double y) {
		path.update(context, transform);
		path.pathContext.lineTo((float) x, (float) y);
	}

	void lineToRelative(double dx, double dy) {
		path.update(context, transform);

		PointF2 pt = path.getCurrentPoint();

		path.pathContext.lineTo((float) (pt.x + dx), (float) (pt.y + dy));
	}

	void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
		path.update(context, transform);
		path.pathContext.curveTo(x1, y1, x2, y2, x3, y3);
	}

	void closePath() {
		path.update(context, transform);
		path.pathContext.closePath();
	}

	/**
	 * Clears any current path first, so the rectangle forms its own path; it moves by (0, height),
	 * (width, 0) and (0, -height), then closes.
	 */
	void addRectangle(double x, double y, double width, double height) {
		flushPath();
		moveTo(x, y);
		lineToRelative(0, height);
		lineToRelative(width, 0);
		lineToRelative(0, -height);
		closePath();
	}

	void appendBezierArc(float x, float y, float radius, boolean mirror, boolean beforeAfter, float endX, float endY) {
		path.update(context, transform);

		// beforeAfter is inverted here, so a clockwise true from appendArcDirected reaches arcTo
		// as false.
		path.pathContext.arcTo(x, y, radius, mirror, !beforeAfter, endX, endY);
	}

	void appendArc(float x, float y, int radius, int startAngle, int endAngle) {
		appendArcDirected(x, y, radius, startAngle, endAngle, false);
	}

	void appendArcClockwise(float x, float y, int radius, int startAngle, int endAngle) {
		appendArcDirected(x, y, radius, startAngle, endAngle, true);
	}

	/**
	 * Adds a line from the current point toward the corner (x1, y1) and an arc of the given radius
	 * turning toward (x2, y2); it throws when there is no current point.
	 */
	void addTangentArc(int x1, int y1, int x2, int y2, int radius) throws ParseException2 {
		PointF2 initialPt = getCurrentPoint();

		if (initialPt == null) {
			throw new ParseException2("nocurrentpoint");
		}

		Vector2 tan2 = new Vector2(x1, y1, initialPt.x, initialPt.y);
		tan2.normalize();

		Vector2 tan3 = new Vector2(x1, y1, x2, y2);
		tan3.normalize();

		// The distance from the corner to each tangent point is derived from the two unit
		// directions. It becomes zero, infinite or NaN when the directions are parallel, and then
		// only a line to the corner is added.
		double tan2dist = (tan3.dot(tan2) + 1) * radius / tan3.cross(tan2);

		if (tan2dist == 0 || Double.isInfinite(tan2dist) || Double.isNaN(tan2dist)) {
			lineTo(x1, y1);
		} else {
			tan2dist = Math.abs(tan2dist);

			float tan1x = (float) (x1 + tan2.x * tan2dist);
			float tan1y = (float) (y1 + tan2.y * tan2dist);

			float tan3x = (float) (x1 + tan3.x * tan2dist);
			float tan3y = (float) (y1 + tan3.y * tan2dist);

			if (tan1x != initialPt.x || tan1y != initialPt.y) {
				lineTo(tan1x, tan1y);
			}

			double start = Math.atan2(-tan2.y, -tan2.x);
			double end = Math.atan2(tan3.y, tan3.x);

			// The turn is wrapped into -pi to below pi, and its sign picks the arc direction.
			double arc = end - start;
			if (arc >= Math.PI) {
				arc -= 2 * Math.PI;
			} else if (arc < -Math.PI) {
				arc += 2 * Math.PI;
			}

			appendBezierArc(radius, radius, 0, false, arc < 0, tan3x, tan3y);
		}
	}

	/**
	 * Saves the current point as origin before clearing, so getCurrentPointOrOrigin still has a
	 * point after painting.
	 */
	void flushPath() {
		PointF2 orig = path.getCurrentPoint();
		if (orig != null) {
			origin = orig;
		}

		path.clear();
	}

	void applyPathState() {
		state.updateFrom(context, path);
	}

	void applyClip(TextRunItem item) {
		state.clipTo(context, item);
	}

	/**
	 * Last current point seen by flushPath; it starts at (0, 0) and is kept when a cleared path
	 * had no point.
	 */
	PointF2 origin = new PointF2(0, 0);
}
