/*
 * Draws line shapes through the renderer field: straight connectors, bent (elbow) connectors,
 * curved connectors and compound multi-stroke paths, each with optional arrow heads at either end.
 * The public fields hold one line style. The drawing methods read the style from the shape's own
 * lineStyle and use this object only for its renderer and helpers. Each connector retracts its
 * endpoints with computeArrowBase so the stroke stops short of the head, draws the body, then
 * calls drawArrowHead, which is sized by lengthScale, widthScale and arrowOffset. setDashPattern
 * and applyCapAndJoin set pen state, and most drawing steps sit between gsave and grestore
 * so transforms and colour don't leak.
 */
package unnamed;

public class LineFormat
{
	/**
	 * Bit mask read only by logLevel; no code here changes it from its initial 0.
	 */
	private int flags = 0;
	public boolean enabled = true;

	//These work, not inited by reader
	public int color = 0;
	/**
	 * Methods divide this by 635 with integer division to get the pen width, so the default 9525
	 * draws 15 wide; lengthScale and widthScale also enlarge arrows once it passes 25400.
	 */
	public int lineWidth = 9525;
	public byte plainLine = 0;
	public int extent = 0x80000;
	/**
	 * Chooses the compound style in drawArrowHeads and drawCompoundLine: 0 one stroke, 1 two equal
	 * strokes, 2 and 3 thin plus thick in mirrored order, 4 three strokes. applyCapAndJoin resets
	 * it to 0 for round-capped dotted lines.
	 */
	public byte startArrow = 0;
	/**
	 * Style codes 0 to 10 each map to a pattern in setDashPattern; any other value leaves the
	 * renderer's current dash as it is.
	 */
	public byte dashStyle = 0;
	/**
	 * Head shape for drawArrowHead: 0 none, 1 triangle, 2 notched, 3 diamond, 4 circle, 5 open
	 * stroked head; types 1, 2 and 5 also pull the line back in computeArrowBase.
	 */
	public byte startArrowType = 0;
	public byte endArrowType = 0;
	/**
	 * Size codes for width and length: 0 gives a 2/3 factor, 2 gives 5/3, and any other value,
	 * including the default 1, gives 1.
	 */
	public byte startArrowWidth = 1;
	public byte startArrowLength = 1;
	public byte endArrowWidth = 1;
	public byte endArrowLength = 1;
	/**
	 * applyCapAndJoin maps 0 to bevel, 1 to miter and 2 to round, so the default 1 is a miter
	 * join.
	 */
	public byte joinStyle = 1;
	/**
	 * 0 round, 1 square, 2 flat in applyCapAndJoin; setDashPattern also reads it to choose dots or
	 * dashes for dash styles 2 and 5.
	 */
	public byte capStyle = 2;
	public int reserved = 0;
	/** The stroke mode of the path being drawn, set by Shape.drawPath. */
	public int sizeHint = 0;
	/**
	 * When true getPixelWidth returns 0 and the three connector methods draw nothing at all.
	 */
	public boolean hidden = false;
	/** Set once a slide's master placeholder with this line has been drawn. */
	public boolean drawn = false;
	/**
	 * Every drawing call goes through this; the no-argument constructor leaves it unassigned, and
	 * the copy constructor shares the same object rather than making a new one.
	 */
	Painter renderer;

	//Constructor

	public LineFormat()
	{
		enabled = true;
		color = 0;
		lineWidth = 9525;
		plainLine = 0;
		extent = 0x80000;
		startArrow = 0;
		dashStyle = 0;
		startArrowType = 0;
		endArrowType = 0;
		startArrowWidth = 1;
		startArrowLength = 1;
		endArrowWidth = 1;
		endArrowLength = 1;
		joinStyle = 1;
		capStyle = 2;
		reserved = 0;
		hidden = false;
	}

	public LineFormat(LineFormat lf)
	{
		// Copies every style field and shares renderer; flags and reserved are not copied and keep
		// their initial 0.
		enabled = lf.enabled;
		color = lf.color;
		lineWidth = lf.lineWidth;
		plainLine = lf.plainLine;
		extent = lf.extent;
		startArrow = lf.startArrow;
		dashStyle = lf.dashStyle;
		startArrowType = lf.startArrowType;
		endArrowType = lf.endArrowType;
		startArrowWidth = lf.startArrowWidth;
		startArrowLength = lf.startArrowLength;
		endArrowWidth = lf.endArrowWidth;
		endArrowLength = lf.endArrowLength;
		joinStyle = lf.joinStyle;
		capStyle = lf.capStyle;
		hidden = lf.hidden;
		renderer = lf.renderer;
	}

	//Object operations

	private double lengthScale(int aid, int linewidth)
	{
		// Turns a length code into a multiplier: code 0 gives 2/3, code 2 gives 5/3, anything else
		// 1. Widths above 25400 grow it in proportion, so code 2 at width 50800 gives 5/3 × 2 ≈
		// 3.33, while any width up to 25400 leaves it unchanged.
		double scale = 1.0;

		switch (aid)
		{
		case 0:
			scale = 0.6666666666666666;
			break; //short
		case 2:
			scale = 1.6666666666666667;
			break; //long
		default:
		}

		// scale is a double, so the product stays in floating point before the division and the
		// fraction is kept.
		if (linewidth > 25400)
			scale = scale * linewidth / 25400;

		return scale;
	}

	private double widthScale(int aid, int linewidth)
	{
		// Same mapping as lengthScale, applied to the width code to give the across-the-line
		// factor sy that drawArrowHead uses.
		double scale = 1.0;

		switch (aid)
		{
		case 0:
			scale = 0.6666666666666666;
			break; //narrow
		case 2:
			scale = 1.6666666666666667;
			break; //wide
		default:
		}

		if (linewidth > 25400)
			scale = scale * linewidth / 25400;

		return scale;
	}

	private Point computeArrowAnchor(Shape seg, Point pt0, Point dxdy1, int a1,
		Point dxdy0, int hw) throws ParseException
	{
		// Draws one leg of a bent connector and returns the point where the next leg starts. The
		// leg vector is dxdy1 × a1 / 21600, so a1 10800 on (400,0) gives (200,0). Its end is
		// pulled back by dxdy0, the offset the caller added to retract pt0, so the returned point
		// lies where the leg would end from the unretracted start.
		Point pt1 = new Point(0, 0);
		Point dxdy2 = new Point(0, 0);
		Point dxdy3 = new Point(0, 0);
		Point delta;

		// Compute the arrow vector and end point.
		delta = Point.divide(Point.multiply(dxdy1, a1), 21600);
		pt1 = Point.add(pt0, delta);

		// Convert arrow-vector so tip points back to
		// center of the arrow.
		pt1 = Point.subtract(pt1, dxdy0);

		// Each nonzero axis of the leg gets hw added in its own direction, so the stroke runs half
		// a line width past the returned bend point and overlaps the next leg; axes with zero
		// movement get no extension.
		if (delta.x > 0)
		{
			dxdy2.x = hw;
		}
		if (delta.x < 0)
		{
			dxdy2.x = -hw;
		}

		if (delta.y > 0)
		{
			dxdy2.y = hw;
		}
		if (delta.y < 0)
		{
			dxdy2.y = -hw;
		}

		dxdy3 = Point.add(pt1, dxdy2);

		// The segment is drawn to the extended point dxdy3, but pt1, without the extension, is
		// returned for chaining.
		drawSegment(pt0, dxdy3, seg);

		return pt1;
	}

	private double arrowOffset(int aid, int alen, int awidth, int lineWidth)
	{
		//Get arrow parameters - correction to drawn length
		double corr = 0.0;
		double lw = lineWidth / 635;
		double l;

		if (aid == 5)
		{
			switch (awidth)
			{
			case 0:
				l = lw * 1.5;
				break;
			case 2:
				l = lw * 0.6;
				break;
			default:
				l = lw;
				break;
			}

			switch (alen)
			{
			case 0:
				l *= 0.6666666666666666;
				break;
			case 2:
				l *= 1.6666666666666667;
				break;
			default:
				break;
			}

			corr = Math.sqrt(l * l + lw * lw * 0.25);
		}

		return corr;
	}

	private int logLevel(int level)
	{
		// Returns level 5 only when the masked value equals exactly 1, otherwise 0; the result is
		// the level passed to Log2.
		if ((flags & level) == 1)
			return 5;
		else
			return 0;
	}

	//PUBLIC

	// Return a copy of this object
	// (note that this is only a shallow copy,
	// so primitives are duplicated, but not things
	// such as images and objects);

	public LineFormat copy()
	{
		// The copy constructor shares the renderer object, so both copies draw on the same device.
		return new LineFormat(this);
	};

	//Get pixel width

	public int getPixelWidth()
	{
		// Integer division truncates: 9525 gives 15, and any width below 635 gives 0. A hidden
		// line gives 0 whatever its width.
		int result;

		if (hidden)
			result = 0;
		else
			result = lineWidth / 635;

		return result;
	}

	// Compute corrected point for left side of left arrow
	// or for right side of right arrow

	public Point computeArrowBase(Point pos, Point delta, LineFormat fmt,
		boolean start)
	{
		// Moves pos along the unit direction of delta by 80 × the length multiplier, forward for
		// the start and backward for the end, so the stroke stops inside a type 1, 2 or 5 head.
		// Other types return pos unchanged. Example: delta (300,400) has length 500; with code 1
		// at width 9525, dx is 80, so the start point moves by (48,64).
		Point result;
		double dx;
		double deltaLength;

		deltaLength = Math.sqrt(delta.x * delta.x + delta.y * delta.y);
		result = Point.copy(pos);
		if (deltaLength == 0.0)
			return result;

		if (start)
		{
			if ((fmt.startArrowType == 1)
				|| (fmt.startArrowType == 2)
				|| (fmt.startArrowType == 5))
			{
				dx = 80.0 * lengthScale(fmt.startArrowLength, fmt.lineWidth);
				result.x += delta.x * dx / deltaLength;
				result.y += delta.y * dx / deltaLength;
			}
		}
		else
		{
			if ((fmt.endArrowType == 1)
				|| (fmt.endArrowType == 2)
				|| (fmt.endArrowType == 5))
			{
				dx = 80.0 * lengthScale(fmt.endArrowLength, fmt.lineWidth);
				result.x -= delta.x * dx / deltaLength;
				result.y -= delta.y * dx / deltaLength;
			}
		}

		return result;
	}

	// Draw an arrow head at pos, pointing along deltaEnd.
	// sx and sy scale the head along and across the line;
	// shift moves the tip of the straight head.
	// With autofill the head path starts with moveTo.

	public void drawArrowHead(Point pos, Point deltaEnd, double shift,
		byte atype, double sx, double sy, LineFormat format, boolean autofill)
		throws ParseException
	{

		// Each unit of sx or sy becomes a 20-unit step, so with both factors 1 a type 1 head is
		// 120 long and 120 wide (±60 across).
		int sxInt = (int) (20 * sx);
		int syInt = (int) (20 * sy);

		// Paired with the grestore at the end, so the join, cap, solid dash, colour and
		// rotation set for the head don't carry over to the line.
		renderer.gsave();

		//Use miter join and flat cap while building the head

		renderer.setLineJoin(0);
		renderer.setLineCap(0);
		// The head outline is always solid, even when the line itself is dashed.
		renderer.solidLine();
		renderer.setRgbColor(format.color);

		renderer.newPath();

		// drawConnectorLine and drawArrow pass true here; the bent and curved connectors pass
		// false and start the head with startAt.
		if (autofill)
		{
			renderer.pathMoveTo(MathUtil.roundToInt(pos.x), MathUtil.roundToInt(pos.y));

		}
		else
		{
			renderer.moveTo(MathUtil.roundToInt(pos.x), MathUtil.roundToInt(pos.y),
				false);
		}

		// A zero direction skips rotation, so the head keeps the unrotated frame with its body
		// along +x.
		if ((deltaEnd.x != 0.0) || (deltaEnd.y != 0.0))
		{
			renderer.rotateToward(MathUtil.roundToInt(deltaEnd.x),
				MathUtil.roundToInt(deltaEnd.y));
		}

		// Heads are built in the rotated frame with the tip at pos and the body along +x. Type 2
		// runs to (120,−60), back to (80,0), then to (120,60), which gives a notched back. Type 3
		// is a diamond through (0,±60) and (±60,0), centred on pos. Type 5 is an open V with its
		// tip at (shift,0) plus a 120-long shaft, stroked rather than filled.
		switch (atype)
		{
		case 1:
			renderer.rlineTo(sxInt * 6, syInt * -3);
			renderer.rlineTo(0, syInt * 6);
			renderer.fill(65536);
			break;
		case 2:
			renderer.rlineTo(sxInt * 6, syInt * -3);
			renderer.rlineTo(sxInt * -2, syInt * 3);
			renderer.rlineTo(sxInt * 2, syInt * 3);
			renderer.fill(65536);
			break;
		case 3:
			renderer.rmoveTo(0, syInt * -3);
			renderer.rlineTo(sxInt * -3, syInt * 3);
			renderer.rlineTo(sxInt * 3, syInt * 3);
			renderer.rlineTo(sxInt * 3, syInt * -3);
			renderer.fill(65536);
			break;
		case 4:
			// A nested save keeps the sx, sy scale limited to the circle.
			renderer.gsave();
			renderer.scale(sx, sy);
			renderer.circle(60);
			renderer.fill(65536);
			renderer.grestore();
			break;
		case 5:
			renderer.rmoveTo(sxInt * 6 + (int) shift, syInt * -3);
			renderer.rlineTo(sxInt * -6, syInt * 3);
			renderer.rlineTo(sxInt * 6, syInt * 3);
			renderer.rmoveTo(sxInt * -6, syInt * -3);
			renderer.rlineTo(sxInt * 6, 0);
			renderer.stroke();
			break;
		default:
			break;
		}

		renderer.grestore();
	}

	//  Draw a connector between two points.

	// pt1 is starting point, pt2 ending point.
	// angle is the rotation of the shape in degrees.

	public void drawConnectorLine(Point pt1, Point pt2, double angle,
		Shape theShape) throws ParseException
	{

		Shape theLine = theShape; //Redundant use of theShape for readability
		// The style comes from the shape's lineStyle, not this object's fields; only renderer is
		// taken from this.
		LineFormat format = theLine.lineStyle;

		if (!format.hidden)
		{
			//Initializations
			//Also center endpoints about 0 to make rotation easier
			Point ctr = new Point(0, 0);
			ctr.x = (pt1.x + pt2.x) / 2.0;
			ctr.y = (pt1.y + pt2.y) / 2.0;
			pt1 = new Point(pt1.x - ctr.x, pt1.y - ctr.y);
			pt2 = new Point(pt2.x - ctr.x, pt2.y - ctr.y);
			// A flip comes either from the shape's flip field or from bit 0x40 (horizontal) or
			// 0x80 (vertical) of its flags.
			boolean flipHorizontal = theLine.flipX
				|| ((theLine.flags & 0x40) != 0);
			boolean flipVertical = theLine.flipY
				|| ((theLine.flags & 0x80) != 0);
			Point delta = new Point(0, 0);
			delta.y = pt2.y - pt1.y;
			delta.x = pt2.x - pt1.x;

			Log2.printf(
				logLevel(1),
				"LINE type =%d flags=0x%x\n",
				theLine.type,
				theLine.flags);
			int section = theLine.parentGroup != null ? theLine.parentGroup.section.sectionIndex : 0;
			Log2.printf(
				logLevel(1),
				"     t=%d l=%d b=%d r=%d\n",
				theLine.getAdjustedTop(section),
				theLine.getAdjustedLeft(section),
				theLine.getAdjustedBottom(section),
				theLine.getAdjustedRight(section));

			Log2.printf(
				logLevel(1),
				"     flipH=%d flipV=%d rot=%d\n",
				(flipHorizontal ? 1 : 0),
				(flipVertical ? 1 : 0),
				(int) angle);

			// Both retractions use the same delta: the start point moves toward pt2 and the end
			// point toward pt1, so the body is drawn between the retracted points while the heads
			// sit on the original ends.
			Point retract_pt1 = computeArrowBase(pt1, delta, format, true);
			Point retract_pt2 = computeArrowBase(pt2, delta, format, false);

			renderer.gsave();

			renderer.setRgbColor(format.color);

			//Prepare to render
			renderer.translate(
				MathUtil.roundToInt(ctr.x),
				MathUtil.roundToInt(ctr.y));

			if (angle != 0.0)
				renderer.rotate(angle);

			if (flipHorizontal)
			{
				//Non-trivial here due to offset from middle.
				renderer.concatMatrix(-1, 0, 0, 1, 0, 0);
			}

			if (flipVertical)
			{
				//Non-trivial here due to offset from middle.
				renderer.concatMatrix(1, 0, 0, -1, 0, 0);
			}

			// Strokes the body between the retracted points in the compound style chosen by
			// startArrow.
			drawArrowHeads(retract_pt1, retract_pt2, theShape);

			if (format.startArrowType != 0)
			{
				// The heads come after the body so they are drawn on top of it; the end head gets
				// delta negated so it points from pt2 back toward pt1.
				drawArrowHead(
					pt1,
					delta,
					arrowOffset(
						format.startArrowType,
						format.startArrowLength,
						format.startArrowWidth,
						format.lineWidth),
					format.startArrowType,
					lengthScale(format.startArrowLength, format.lineWidth),
					widthScale(format.startArrowWidth, format.lineWidth),
					format,
					true);
			}

			if (format.endArrowType != 0)
			{
				drawArrowHead(
					pt2,
					Point.scale(delta, -1.0),
					arrowOffset(
						format.endArrowType,
						format.endArrowLength,
						format.endArrowWidth,
						format.lineWidth),
					format.endArrowType,
					lengthScale(format.endArrowLength, format.lineWidth),
					widthScale(format.endArrowWidth, format.lineWidth),
					format, true);
			}
			renderer.grestore();
		}
	}

	/**
	 ****************************************************************
	 * Draw a straight line between pt1, and pt2. 
	 ****************************************************************
	 */
	void drawSegment(Point pt1, Point pt2, Shape theShape)
		throws ParseException
	{

		Shape theLine = theShape; //Redundant use of theShape for readability
		LineFormat format = theLine.lineStyle;
		// The width is truncated to whole units before both the pen width and the dash scale, so
		// widths under 635 reach setDashPattern as 0.
		int lw = format.lineWidth / 635;

		renderer.setLineWidth(lw);
		setDashPattern(format, lw);
		renderer.setRgbColor(format.color);
		renderer.drawLine(pt1, pt2, false);
	}

	// Set the dash pattern for use with a pen object
	// A zero lw is drawn as 3

	public void setDashPattern(LineFormat format, int lw) throws ParseException
	{
		// Pattern entries are multiples of lw, so dashes scale with the line: at lw 15, style 1
		// gives {45,15} and style 8 gives {60,45,15,45}. Every setDash call uses phase 0.
		Log2.printf(logLevel(1), "Line dash %d, lw=%d\n", format.dashStyle, lw);

		if (lw == 0)
			lw = 3;

		//A plain line overrides the dash style
		if (format.plainLine != 0)
		{
			renderer.solidLine();
		}
		else
		{
			switch (format.dashStyle)
			{
			case 0:
				renderer.solidLine();
				break;

			case 1:
			{
				int[] dashPattern = { 3 * lw, lw };
				renderer.setDash(dashPattern, 0);
				break;
			}

			// With capStyle 1 (square) neither branch runs, so the renderer keeps whatever dash it
			// had before.
			case 2:
			{
				int[] dashPattern = { lw, lw };
				int[] dotPattern = { 1, 2 * lw };

				// Flat caps use the dash pattern, round caps the dot pattern
				if (format.capStyle == 2)
					renderer.setDash(dashPattern, 0);
				if (format.capStyle == 0)
					renderer.setDash(dotPattern, 0);
				break;
			}

			case 3:
			{
				int[] dashPattern = { 3 * lw, lw, lw, lw };
				renderer.setDash(dashPattern, 0);
				break;
			}

			case 4:
			{
				int[] dashPattern = { 3 * lw, lw, lw, lw, lw, lw };
				renderer.setDash(dashPattern, 0);
				break;
			}

			case 5:
			{
				// The dotted form {1, 2×lw} is shared with style 2; only the flat-cap pattern
				// differs ({lw, 3×lw} here).
				int[] dashPattern = { lw, 3 * lw };
				int[] dotPattern = { 1, 2 * lw };

				// Flat caps use the dash pattern, round caps the dot pattern
				if (format.capStyle == 2)
					renderer.setDash(dashPattern, 0);
				if (format.capStyle == 0)
					renderer.setDash(dotPattern, 0);
				break;
			}

			case 6:
			{
				int[] dashPattern = { 4 * lw, 3 * lw };
				renderer.setDash(dashPattern, 0);
				break;
			}

			case 7:
			{
				int[] dashPattern = { 8 * lw, 3 * lw };
				renderer.setDash(dashPattern, 0);
				break;
			}

			case 8:
			{
				int[] dashPattern = { 4 * lw, 3 * lw, lw, 3 * lw };
				renderer.setDash(dashPattern, 0);
				break;
			}

			case 9:
			{
				int[] dashPattern = { 8 * lw, 3 * lw, lw, 3 * lw };
				renderer.setDash(dashPattern, 0);
				break;
			}

			case 10:
			{
				int[] dashPattern = { 8 * lw, 3 * lw, lw, 3 * lw, lw, 3 * lw };
				renderer.setDash(dashPattern, 0);
				break;
			}

			default:
				break;
			}
		}
	}

	// Draw the start or end arrow head of a line at pos,
	// pointing along delta (reversed for the end arrow).

	public void drawArrow(Point pos, Point delta, LineFormat fmt, boolean start)
		throws ParseException
	{

		// A null position is reported as a ParseException instead of being passed on. A type of 0
		// reaches drawArrowHead's default case, which starts a path but adds no head.
		if (pos == null)
		{
			throw new ParseException("Trying to draw arrow with no position");
		}
		else
		{
			if (start)
			{
				drawArrowHead(
					pos,
					delta,
					arrowOffset(
						fmt.startArrowType,
						fmt.startArrowLength,
						fmt.startArrowWidth,
						fmt.lineWidth),
					fmt.startArrowType,
					lengthScale(fmt.startArrowLength, fmt.lineWidth),
					widthScale(fmt.startArrowWidth, fmt.lineWidth),
					fmt,
					true);
			}
			else
			{
				drawArrowHead(
					pos,
					Point.scale(delta, -1.0),
					arrowOffset(
						fmt.endArrowType,
						fmt.endArrowLength,
						fmt.endArrowWidth,
						fmt.lineWidth),
					fmt.endArrowType,
					lengthScale(fmt.endArrowLength, fmt.lineWidth),
					widthScale(fmt.endArrowWidth, fmt.lineWidth),
					fmt,
					true);
			}
		}
	}

	// Draw the line between pt1 and pt2 in the compound
	// style (single, double, thin-thick, thick-thin or triple).

	void drawArrowHeads(Point pt1, Point pt2, Shape theShape)
		throws ParseException
	{

		// theta is the negated line angle, so (lw·sinθ, lw·cosθ) is perpendicular to the line: for
		// a line from (0,0) to (100,0), theta is 0 and the offset is (0,lw). The dash is set from
		// the full width before the per-style division.
		double theta;
		int lw;
		Point bl = new Point(0, 0);
		Point tl = new Point(0, 0);
		Point tr = new Point(0, 0);
		Point br = new Point(0, 0);
		Shape theLine = theShape; //Redundant use of theShape for readability
		LineFormat format = theLine.lineStyle;

		lw = format.lineWidth / 635;
		theta = -Math.atan2(pt2.y - pt1.y, pt2.x - pt1.x);
		setDashPattern(format, lw);
		renderer.setRgbColor(format.color);

		switch (format.startArrow)
		{
		case 0:
			renderer.setLineWidth(lw);
			renderer.strokeLine(pt1, pt2);
			break;

		case 1:
			// Example at lw 15: lw becomes 5, giving two strokes 5 wide at y = +5 and y = −5 on a
			// horizontal line.
			lw = lw / 3;
			renderer.setLineWidth(lw);
			bl.x = pt1.x + (int) (lw * Math.sin(theta));
			bl.y = pt1.y + (int) (lw * Math.cos(theta));

			br.x = pt2.x + (int) (lw * Math.sin(theta));
			br.y = pt2.y + (int) (lw * Math.cos(theta));
			renderer.strokeLine(bl, br);

			tl.x = pt1.x - (int) (lw * Math.sin(theta));
			tl.y = pt1.y - (int) (lw * Math.cos(theta));

			tr.x = pt2.x - (int) (lw * Math.sin(theta));
			tr.y = pt2.y - (int) (lw * Math.cos(theta));
			renderer.strokeLine(tl, tr);
			break;

		case 2:
			// At lw 15 this gives lw 1: a 2-wide line offset by (int) 3.5 = 3 on one side and a
			// 5-wide line offset by 2 on the other. Any width below 9 gives lw 0, so both strokes
			// get width 0.
			lw = lw / 9;
			renderer.setLineWidth(lw * 2);
			bl.x = pt1.x + (int) (3.5 * lw * Math.sin(theta));
			bl.y = pt1.y + (int) (3.5 * lw * Math.cos(theta));
			br.x = pt2.x + (int) (3.5 * lw * Math.sin(theta));
			br.y = pt2.y + (int) (3.5 * lw * Math.cos(theta));
			renderer.strokeLine(bl, br);

			renderer.setLineWidth(lw * 5);
			tl.x = pt1.x - (int) (lw * 2 * Math.sin(theta));
			tl.y = pt1.y - (int) (lw * 2 * Math.cos(theta));
			tr.x = pt2.x - (int) (lw * 2 * Math.sin(theta));
			tr.y = pt2.y - (int) (lw * 2 * Math.cos(theta));
			renderer.strokeLine(tl, tr);
			break;

		case 3:
			// Same strokes as style 2 with the offset signs swapped, so the thin line lies on the
			// other side.
			lw = lw / 9;
			renderer.setLineWidth(lw * 2);
			bl.x = pt1.x - (int) (3.5 * lw * Math.sin(theta));
			bl.y = pt1.y - (int) (3.5 * lw * Math.cos(theta));
			br.x = pt2.x - (int) (3.5 * lw * Math.sin(theta));
			br.y = pt2.y - (int) (3.5 * lw * Math.cos(theta));
			renderer.strokeLine(bl, br);

			renderer.setLineWidth(lw * 5);
			tl.x = pt1.x + (int) (lw * 2 * Math.sin(theta));
			tl.y = pt1.y + (int) (lw * 2 * Math.cos(theta));
			tr.x = pt2.x + (int) (lw * 2 * Math.sin(theta));
			tr.y = pt2.y + (int) (lw * 2 * Math.cos(theta));
			renderer.strokeLine(tl, tr);
			break;

		case 4:
			// At lw 15 this gives lw 1: a 4-wide centre line with 2-wide lines offset by ±5.
			// Widths below 12 give lw 0.
			lw = lw / 12;
			renderer.setLineWidth(lw * 4);
			renderer.strokeLine(pt1, pt2);

			renderer.setLineWidth(lw * 2);
			bl.x = pt1.x - (int) (lw * 5 * Math.sin(theta));
			bl.y = pt1.y - (int) (lw * 5 * Math.cos(theta));
			br.x = pt2.x - (int) (lw * 5 * Math.sin(theta));
			br.y = pt2.y - (int) (lw * 5 * Math.cos(theta));
			renderer.strokeLine(bl, br);

			tl.x = pt1.x + (int) (lw * 5 * Math.sin(theta));
			tl.y = pt1.y + (int) (lw * 5 * Math.cos(theta));
			tr.x = pt2.x + (int) (lw * 5 * Math.sin(theta));
			tr.y = pt2.y + (int) (lw * 5 * Math.cos(theta));
			renderer.strokeLine(tl, tr);
			break;

		default:
			break;
		}
	}

	// Draw a bent (elbow) connector between two opposite
	// corners of the shape's box. The bends are placed
	// at distances defined by the adjustment values.

	public void drawBentConnector(Shape theShape) throws ParseException
	{

		Shape theLine = theShape; //Redundant use of theShape for readability
		LineFormat format = theLine.lineStyle;

		if (!format.hidden)
		{
			// The raw rotation is divided by 65536, so 5898240 becomes 90. A missing parentGroup
			// uses orientation 0 here.
			double angle =
				(theLine.getRotationAdjusted(
					theLine.parentGroup != null ? theLine.parentGroup.section.sectionIndex : 0)) / 65536.0;

			Point textOffset = Point.copy(theLine.textOffset);
			double width = theLine.getDrawnWidth();
			double height = theLine.getDrawnHeight();

			boolean flipHorizontal = theLine.flipX
				|| ((theLine.flags & 0x40) != 0);
			boolean flipVertical = theLine.flipY
				|| ((theLine.flags & 0x80) != 0);

			//Initialize corners and deltas.
			Point corners[] = new Point[4]; //4 corners, nw, ne, se, sw
			corners[0] = new Point(textOffset.x, textOffset.y);
			corners[1] = new Point(textOffset.x + width, textOffset.y);
			corners[2] = new Point(width + textOffset.x, textOffset.y + height);
			corners[3] = new Point(textOffset.x, textOffset.y + height);

			Point deltas[] = new Point[4];
			deltas[0] = new Point(0, 0);
			deltas[1] = new Point(0, 0);
			deltas[2] = new Point(0, 0);
			deltas[3] = new Point(0, 0);

			Log2.printf(
				logLevel(1),
				"ConnCorners=(%d,%d ; %d,%d; ",
				(int) corners[0].x,
				(int) corners[0].y,
				(int) corners[1].x,
				(int) corners[1].y);
			Log2.printf(
				logLevel(1),
				"%d,%d; %d,%d)\n",
				(int) corners[2].x,
				(int) corners[2].y,
				(int) corners[3].x,
				(int) corners[3].y);

			int a_values[] = new int[3]; //adjustment values
			a_values[0] = theLine.path.adjust1;
			a_values[1] = theLine.path.adjust2;
			a_values[2] = theLine.path.adjust3;

			// ccConversion swaps nw↔ne and se↔sw (a left-right mirror), cvConversion swaps nw↔sw
			// and ne↔se (a top-bottom mirror), and ncConversion gives the diagonally opposite
			// corner. Example: angle 0 with a horizontal flip starts at corner 1 (ne) and ends at
			// corner 3 (sw).
			byte ccConversion[] = { 1, 0, 3, 2 };
			byte cvConversion[] = { 3, 2, 1, 0 };
			byte ncConversion[] = { 2, 3, 0, 1 };
			Point controlCorner = new Point(0, 0);
			Point startRetract = new Point(0, 0); //Offset used for the last bend before the final segment
			Point retract = new Point(0, 0); //Offset used for the other bends
			Point centerCorner = new Point(0, 0);
			int w = format.lineWidth / 635;
			boolean retractStart = true; //Next segment still starts at the start arrow

			Log2.printf(
				logLevel(1),
				"BENT type =%d flags=0x%x\n",
				theLine.type,
				theLine.flags);
			int section = theLine.parentGroup != null ? theLine.parentGroup.section.sectionIndex : 0;
			Log2.printf(
				logLevel(1),
				"     t=%d l=%d b=%d r=%d\n",
				theLine.getAdjustedTop(section),
				theLine.getAdjustedLeft(section),
				theLine.getAdjustedBottom(section),
				theLine.getAdjustedRight(section));
			Log2.printf(
				logLevel(1),
				"     flipH=%d flipV=%d rot=%d\n",
				(flipHorizontal ? 1 : 0),
				(flipVertical ? 1 : 0),
				(int) angle);
			Log2.printf(
				logLevel(1),
				"     a1=%d a2=%d a3=%d\n",
				theLine.path.adjust1,
				theLine.path.adjust2,
				theLine.path.adjust3);

			//Get the starting corner for the angle and flips
			byte cornerNumber = (byte) (angle / 90);
			if (flipHorizontal)
				cornerNumber = ccConversion[cornerNumber];
			if (flipVertical)
				cornerNumber = cvConversion[cornerNumber];

			if ((cornerNumber < 0) || (cornerNumber >= corners.length))
				throw new ParseException("Bogus PNG corner index");

			Point startCorner = corners[cornerNumber];
			Point endCorner = corners[ncConversion[cornerNumber]];

			//Figure out orientation of polyline
			if (((int) Math.round(angle / 90.0)) % 2 == 0)
			{
				deltas[0].x = endCorner.x - startCorner.x;
				deltas[1].y = endCorner.y - startCorner.y;
				deltas[0].y = deltas[1].x = 0.0;
			}
			else
			{
				deltas[0].y = endCorner.y - startCorner.y;
				deltas[1].x = endCorner.x - startCorner.x;
				deltas[0].x = deltas[1].y = 0;
			}
			//Third and fourth elements store the opposite sign
			//to use for the alternative direction
			deltas[2] = Point.scale(deltas[0], -1.0);
			deltas[3] = Point.scale(deltas[1], -1.0);

			//Default for shapes that didn't save the adjust values
			if (theLine.path.adjust1 == -1)
				a_values[0] = 10800;
			if (theLine.path.adjust2 == -1)
				a_values[1] = 10800;
			if (theLine.path.adjust3 == -1)
				a_values[2] = 10800;

			renderer.gsave();

			renderer.setRgbColor(format.color);

			if (format.startArrowType != 0)
			{
				// centerCorner is the start head's direction: the first leg, scaled by a1/21600
				// except for type 33, so a1 10800 on (400,0) gives (200,0). computeArrowBase only
				// moves the point for start types 1, 2 and 5, which all pass the check above, so
				// its (0,0) default never reaches that division.
				centerCorner = Point.copy(deltas[0]);
				if (theShape.type != 33)
				{
					centerCorner =
						Point.scale(centerCorner, a_values[0] / 21600.0);
				}
				drawArrowHead(
					startCorner,
					centerCorner,
					arrowOffset(
						format.startArrowType,
						format.startArrowLength,
						format.startArrowWidth,
						format.lineWidth),
					format.startArrowType,
					lengthScale(format.startArrowLength, format.lineWidth),
					widthScale(format.startArrowWidth, format.lineWidth),
					format, false);
			}

			// Each connector type draws its bends and falls through
			// to the types with fewer bends; the last segment runs
			// to the end corner.
			int nextDelta = 0; //Index of the delta and adjust value for the next bend
			Point basePoint;
			Point anchor;

			// Type 33 draws two segments, and each higher type adds one more leg, up to five
			// segments for type 36. nextDelta steps through deltas and a_values, so type 36 uses
			// deltas[0] to [3] in turn.
			switch (theShape.type)
			{
			case 36:
				// Retract line from the start arrow tip.
				basePoint =
					computeArrowBase(startCorner, centerCorner, format, true);
				retractStart = false;
				anchor =
					computeArrowAnchor(
						theShape,
						basePoint,
						deltas[0],
						a_values[0],
						Point.subtract(basePoint, startCorner),
						w / 2);
				startRetract = Point.subtract(anchor, startCorner);

				// Turn the reversed delta towards the end corner
				if ((endCorner.x - anchor.x) * deltas[2].x < 0.0)
					deltas[2].x = -deltas[2].x;
				if ((endCorner.y - anchor.y) * deltas[2].y < 0.0)
					deltas[2].y = -deltas[2].y;

				startCorner = Point.copy(anchor);
				nextDelta = 1;
				// fall through

			case 35:
				// Try to retract line if autofilling because
				// arrow tip starts drawn line.
				if (retractStart)
				{
					basePoint =
						computeArrowBase(startCorner, centerCorner, format, true);
					retract = Point.subtract(basePoint, startCorner);
				}
				else
				{
					basePoint = Point.copy(startCorner);
				}
				retractStart = false;
				anchor =
					computeArrowAnchor(
						theShape,
						basePoint,
						deltas[nextDelta],
						a_values[nextDelta],
						retract,
						w / 2);
				// The retraction applies only to the first leg drawn, so it is cleared before the
				// later legs.
				retract = new Point(0, 0);
				startCorner = Point.copy(anchor);
				nextDelta++;
				// fall through

			case 34:
				// Try to retract line if autofilling because
				// arrow tip starts drawn line.
				if (retractStart)
				{
					basePoint =
						computeArrowBase(startCorner, centerCorner, format, true);
					startRetract = Point.subtract(basePoint, startCorner);
				}
				else
				{
					basePoint = Point.copy(startCorner);
				}
				controlCorner =
					computeArrowAnchor(
						theShape,
						basePoint,
						deltas[nextDelta],
						a_values[nextDelta],
						startRetract,
						w / 2);
				startCorner = Point.copy(controlCorner);
				nextDelta++;
				retractStart = false;
				// fall through

			case 33:
				// Endpoint
				if (retractStart)
				{
					basePoint =
						computeArrowBase(startCorner, centerCorner, format, true);
					retract = Point.subtract(basePoint, startCorner);
				}
				else
				{
					basePoint = Point.copy(startCorner);
				}

				//x value fixed
				if (deltas[nextDelta].x == 0.0)
				{
					controlCorner.x = startCorner.x;
					controlCorner.y = endCorner.y; //y value must vary
				}
				else //y value fixed
				{
					controlCorner.x = endCorner.x; // x value must vary
					controlCorner.y = startCorner.y;
				}

				anchor =
					computeArrowAnchor(
						theShape,
						basePoint,
						Point.subtract(controlCorner, startCorner),
						21600,
						retract,
						w / 2);
				// centerCorner now holds the last leg's direction, which is used both to retract
				// the final segment at the end head and, negated, to aim that head back along the
				// line.
				centerCorner = Point.subtract(endCorner, anchor);

				drawSegment(
					anchor,
					computeArrowBase(endCorner, centerCorner, format, false),
					theShape);
				break;

			default:
				break;
			}

			if (format.endArrowType != 0)
			{
				// For types other than 33 to 36 no body is drawn, but the heads are still placed
				// at the corners.
				drawArrowHead(
					endCorner,
					Point.scale(centerCorner, -1.0),
					arrowOffset(
						format.endArrowType,
						format.endArrowLength,
						format.endArrowWidth,
						format.lineWidth),
					format.endArrowType,
					lengthScale(format.endArrowLength, format.lineWidth),
					widthScale(format.endArrowWidth, format.lineWidth),
					format, false);
			}

			renderer.grestore();
		}
	}

	// Draw a curved connector.

	void drawCurvedConnector(Shape theShape) throws ParseException
	{

		Shape theLine = theShape; //Redundant use of theShape for readability
		LineFormat format = theLine.lineStyle;

		if (!format.hidden)
		{
			double angle =
				(theLine.getRotationAdjusted(
					theLine.parentGroup != null ? theLine.parentGroup.section.sectionIndex : 0)) / 65536.0;

			Point centerCorner;
			Point controlCorner;
			Point startCorner;
			Point endCorner;
			double width = 0.0;
			double height = 0.0;
			int a;
			Point corners[] = new Point[4]; //4 corners, nw, ne, se, sw
			Point deltas[] = new Point[4];
			Point ctrlPts[] = new Point[4]; //curve points
			int a_values[] = new int[3]; //adjustment values
			boolean flipHorizontal = false;
			boolean flipVertical = false;
			boolean horizontal = true; //Curve starts horizontally
			byte ccConversion[] = { 1, 0, 3, 2 };
			byte cvConversion[] = { 3, 2, 1, 0 };
			byte ncConversion[] = { 2, 3, 0, 1 };
			byte cornerNumber = 0;
			int numCtrlPts = 0;

			Point textOffset = Point.copy(theLine.textOffset);
			width = theLine.getDrawnWidth();
			height = theLine.getDrawnHeight();
			flipHorizontal = theLine.flipX
				|| ((theLine.flags & 0x40) != 0);
			flipVertical = theLine.flipY
				|| ((theLine.flags & 0x80) != 0);

			//Initialize corners and deltas.
			//These use the current geometry, not what was saved in file format
			corners[0] = new Point(textOffset.x, textOffset.y);
			corners[1] = new Point(textOffset.x + width, textOffset.y);
			corners[2] = new Point(width + textOffset.x, textOffset.y + height);
			corners[3] = new Point(textOffset.x, textOffset.y + height);

			deltas[0] = new Point(0, 0);
			deltas[1] = new Point(0, 0);
			deltas[2] = new Point(0, 0);
			deltas[3] = new Point(0, 0);
			ctrlPts[0] = new Point(0, 0);
			ctrlPts[1] = new Point(0, 0);
			ctrlPts[2] = new Point(0, 0);
			ctrlPts[3] = new Point(0, 0);

			a_values[0] = theLine.path.adjust1;
			a_values[1] = theLine.path.adjust2;
			a_values[2] = theLine.path.adjust3;

			int w = format.lineWidth / 635;

			Log2.printf(
				logLevel(1),
				"CURVED type =%d flags=0x%x\n",
				theLine.type,
				theLine.flags);
			int section = theLine.parentGroup != null ? theLine.parentGroup.section.sectionIndex : 0;
			Log2.printf(
				logLevel(1),
				"       t=%d l=%d b=%d r=%d\n",
				theLine.getAdjustedTop(section),
				theLine.getAdjustedLeft(section),
				theLine.getAdjustedBottom(section),
				theLine.getAdjustedRight(section));
			Log2.printf(
				logLevel(1),
				"       flipH=%d flipV=%d rot=%d\n",
				(flipHorizontal ? 1 : 0),
				(flipVertical ? 1 : 0),
				(int) angle);
			Log2.printf(
				logLevel(1),
				"       a1=%d a2=%d a3=%d\n",
				theLine.path.adjust1,
				theLine.path.adjust2,
				theLine.path.adjust3);

			// The same corner tables and truncating angle division as the bent connector pick the
			// start and end corners.
			cornerNumber = (byte) (angle / 90);
			if (flipHorizontal)
				cornerNumber = ccConversion[cornerNumber];
			if (flipVertical)
				cornerNumber = cvConversion[cornerNumber];

			//Rotate to non-flipped corner
			startCorner = corners[cornerNumber];
			endCorner = corners[ncConversion[cornerNumber]];

			//Figure out orientation of polyline

			if (((int) Math.round(angle / 90.0)) % 2 == 0)
			{
				deltas[0].x = endCorner.x - startCorner.x;
				deltas[1].y = endCorner.y - startCorner.y;
				deltas[0].y = deltas[1].x = 0.0;
				horizontal = true;
			}
			else
			{
				deltas[0].y = endCorner.y - startCorner.y;
				deltas[1].x = endCorner.x - startCorner.x;
				deltas[0].x = deltas[1].y = 0.0;
				horizontal = false;
			}
			//Third element starts as a copy of the first
			deltas[2] = Point.copy(deltas[0]);

			//Default for adjust values that weren't set
			if (theLine.path.adjust1 == -1)
				a_values[0] = 10800;
			if (theLine.path.adjust2 == -1)
				a_values[1] = 10800;
			if (theLine.path.adjust3 == -1)
				a_values[2] = 10800;

			// Each delta is scaled by its adjust value / 21600; (400,0) with 10800 becomes
			// (200,0).
			deltas[0] = Point.multiply(deltas[0], a_values[0]);
			deltas[0] = Point.divide(deltas[0], 21600);
			deltas[1] = Point.multiply(deltas[1], a_values[1]);
			deltas[1] = Point.divide(deltas[1], 21600);
			deltas[2] = Point.multiply(deltas[2], a_values[2]);
			deltas[2] = Point.divide(deltas[2], 21600);

			//Now end points are original end corner if not retracted
			switch (theShape.type)
			{
			//curved1 has only the end point
			case 37:
				numCtrlPts = 1;
				break;

			//curveConnector2 has original end, one point in between
			case 38:
				numCtrlPts = 2;
				// The cross coordinate of the middle point is set to the midpoint. Example: start
				// (0,0), end (400,300), horizontal, a1 10800 gives ctrlPts[0] (200,150).
				ctrlPts[0] = Point.add(startCorner, deltas[0]);
				ctrlPts[1] = Point.copy(endCorner);
				if (horizontal)
				{
					ctrlPts[0].y = (startCorner.y + ctrlPts[1].y) / 2.0;
				}
				else
					ctrlPts[0].x = (startCorner.x + ctrlPts[1].x) / 2.0;
				break;

			//curveConnector3 has original end, two points in between
			case 39:
				numCtrlPts = 3;
				// Example with the same box and a1 = a2 = 10800: (200,0) becomes (200,75) and
				// (0,150) becomes (300,150), followed by the end (400,300); each point takes one
				// coordinate from its own delta and averages the other from its neighbours.
				ctrlPts[0] = Point.add(startCorner, deltas[0]);
				ctrlPts[1] = Point.add(startCorner, deltas[1]);
				ctrlPts[2] = Point.copy(endCorner);
				if (horizontal)
				{
					ctrlPts[0].y = (startCorner.y + ctrlPts[1].y) / 2.0;
					ctrlPts[1].x = (ctrlPts[0].x + ctrlPts[2].x) / 2.0;
				}
				else
				{
					ctrlPts[0].x = (startCorner.x + ctrlPts[1].x) / 2.0;
					ctrlPts[1].y = (ctrlPts[0].y + ctrlPts[2].y) / 2.0;
				}
				break;

			//curveConnector4 has original end, three points in between
			case 40:
				numCtrlPts = 4;
				// Same averaging as type 39, with one more point; the third point comes from
				// deltas[2] and its cross coordinate is averaged between the second point and the
				// end.
				ctrlPts[0] = Point.add(startCorner, deltas[0]);
				ctrlPts[1] = Point.add(startCorner, deltas[1]);
				ctrlPts[2] = Point.add(startCorner, deltas[2]);
				ctrlPts[3] = Point.copy(endCorner);
				if (horizontal)
				{
					ctrlPts[0].y = (startCorner.y + ctrlPts[1].y) / 2.0;
					ctrlPts[1].x = (ctrlPts[0].x + ctrlPts[2].x) / 2.0;
					ctrlPts[2].y = (ctrlPts[1].y + ctrlPts[3].y) / 2.0;
				}
				else
				{
					ctrlPts[0].x = (startCorner.x + ctrlPts[1].x) / 2.0;
					ctrlPts[1].y = (ctrlPts[0].y + ctrlPts[2].y) / 2.0;
					ctrlPts[2].x = (ctrlPts[1].x + ctrlPts[3].x) / 2.0;
				}
				break;

			default:
				numCtrlPts = 0;
				break;
			}

			renderer.gsave();

			// The pen width and dash are set inside the save, so the grestore at the end
			// undoes them.
			renderer.setLineWidth(w);
			setDashPattern(format, w);
			renderer.setRgbColor(format.color);

			//Tangents at the start and the end of the curve,
			// used to place and retract the arrows.

			Point firstDelta;
			Point lastDelta;

			// The first tangent lies along the starting axis toward ctrlPts[0]. The last one
			// alternates with the point count: starting horizontally, an odd count ends vertical
			// and an even count ends horizontal. This matches the horizontal flag flipping once
			// per curve call in the loop.
			if (horizontal)
			{
				firstDelta = new Point(ctrlPts[0].x - startCorner.x, 0);

				if (numCtrlPts == 1)
				{
					lastDelta = new Point(0, endCorner.y - startCorner.y);
				}
				else
				{
					if ((numCtrlPts % 2) == 0)
					{
						lastDelta =
							new Point(
								endCorner.x - ctrlPts[numCtrlPts - 2].x,
								0);
					}
					else
					{
						lastDelta =
							new Point(
								0,
								endCorner.y - ctrlPts[numCtrlPts - 2].y);
					}
				}
			}
			else
			{
				firstDelta = new Point(0, ctrlPts[0].y - startCorner.y);
				if (numCtrlPts == 1)
				{
					lastDelta = new Point(endCorner.x - startCorner.x, 0);
				}
				else
				{
					if ((numCtrlPts % 2) == 0)
					{
						lastDelta =
							new Point(
								0,
								endCorner.y - ctrlPts[numCtrlPts - 2].y);
					}
					else
					{
						lastDelta =
							new Point(
								endCorner.x - ctrlPts[numCtrlPts - 2].x,
								0);
					}
				}
			}

			// Both names are reused here: centerCorner is the retracted start point where the
			// curve begins, and controlCorner is the retracted end point that replaces the last
			// curve point.
			centerCorner =
				computeArrowBase(startCorner, firstDelta, format, true);
			controlCorner =
				computeArrowBase(endCorner, lastDelta, format, false);

			// Draw start arrow.

			if (format.startArrowType != 0)
			{
				// drawArrowHead begins with newPath, so the start head is drawn before the curve's
				// moveTo starts its own path.
				drawArrowHead(
					startCorner,
					firstDelta,
					arrowOffset(
						format.startArrowType,
						format.startArrowLength,
						format.startArrowWidth,
						format.lineWidth),
					format.startArrowType,
					lengthScale(format.startArrowLength, format.lineWidth),
					widthScale(format.startArrowWidth, format.lineWidth),
					format, false);
			}

			//Set last point to the retracted end corner
			ctrlPts[numCtrlPts - 1] = Point.copy(controlCorner);

			//Draw curve
			renderer.pathMoveTo(
				MathUtil.roundToInt(centerCorner.x),
				MathUtil.roundToInt(centerCorner.y));

			// Each point is reached with a horizontal or vertical curve call, alternating from the
			// starting orientation.
			for (a = 0; a < numCtrlPts; a++)
			{
				if (horizontal)
				{
					renderer.quadrantX(
						MathUtil.roundToInt(ctrlPts[a].x),
						MathUtil.roundToInt(ctrlPts[a].y));
				}
				else
					renderer.quadrantY(
						MathUtil.roundToInt(ctrlPts[a].x),
						MathUtil.roundToInt(ctrlPts[a].y));
				horizontal = !horizontal;
			}

			renderer.stroke();

			if (format.endArrowType != 0)
			{
				drawArrowHead(
					endCorner,
					Point.scale(lastDelta, -1.0),
					arrowOffset(
						format.endArrowType,
						format.endArrowLength,
						format.endArrowWidth,
						format.lineWidth),
					format.endArrowType,
					lengthScale(format.endArrowLength, format.lineWidth),
					widthScale(format.endArrowWidth, format.lineWidth),
					format, false);
			}

			renderer.grestore();
		}
	}

	// Set the line cap and join of the renderer
	// from the line format and the shape's path.

	public void applyCapAndJoin(Shape theShape) throws ParseException
	{
		// The cap is computed and also written back into the shape's lineStyle, so a later
		// setDashPattern on this format sees the updated capStyle. A round cap (0) stays as it is.
		Shape theLine = theShape; //Redundant use of theShape for readability
		LineFormat format = theLine.lineStyle;
		byte cap = format.capStyle;

		//Paths of kind 1 or 3 use a flat cap, others the path's own cap.
		if (cap != 0)
		{
			if ((theShape.path.strokeKind == 1) || (theShape.path.strokeKind == 3))
			{
				cap = 2;
				format.capStyle = 2;
			}
			else
			{
				cap = theShape.path.defaultCap;
				format.capStyle = cap;
			}
		}

		//Round-capped dotted styles are drawn as a single line.
		if ((cap == 0)
			&& ((format.dashStyle == 5)
				|| (format.dashStyle == 2)))
			format.startArrow = 0;

		// Style codes and renderer codes differ: cap 0 → 1, 1 → 2, 2 → 0. Codes outside these
		// cases leave the renderer's cap unchanged.
		switch (cap)
		{
		default:
			break;
		case 0:
			renderer.setLineCap(1);
			Log2.print(logLevel(1), "Line cap round");
			break;
		case 1:
			renderer.setLineCap(2);
			Log2.print(logLevel(1), "Line cap square");
			break;
		case 2:
			renderer.setLineCap(0);
			Log2.print(logLevel(1), "Line cap flat");
			break;
		}

		// Join codes are also remapped: 0 → 2, 1 → 0, 2 → 1. Any other value sets no join.
		switch (format.joinStyle)
		{
		case 0:
			renderer.setLineJoin(2);
			Log2.print(logLevel(1), " join bevel\n");
			break;
		case 1:
			renderer.setLineJoin(0);
			Log2.print(logLevel(1), " join miter\n");
			break;
		case 2:
			renderer.setLineJoin(1);
			Log2.print(logLevel(1), " join round\n");
			break;
		}
	}

	// Draw the shape's path in the compound line style.
	// Extra strokes are drawn by rescaling the path
	// around its own size.

	public void drawCompoundLine(Shape theShape) throws ParseException
	{

		// Style 0 and the centre stroke of style 4 stroke the path already on the renderer; the
		// offset strokes rebuild it with redrawPath after scaling. A factor of (scale +
		// k·lw/pathWidth)/scale grows the path by k·lw overall.
		int lw;
		double cursWidth;
		double cursHeight;
		Shape theLine = theShape; //Redundant use of theShape for readability
		LineFormat format = theLine.lineStyle;

		lw = format.lineWidth / 635;
		setDashPattern(format, lw);
		renderer.setRgbColor(format.color);

		switch (format.startArrow)
		{
		case 0:
			renderer.saveMatrix();
			renderer.restoreCenterMatrix();
			// The transform is reset before the width is set and the path stroked, so the width is
			// not multiplied by any scale.
			renderer.setLineWidth(lw);
			renderer.stroke();
			renderer.restoreMatrix();
			break;

		case 1:
			// Example: scaleX 1, path width 1000, lw 15 gives lw 5 and factors 1.01 and 0.99, so
			// the copies grow and shrink by 10, which is 5 per side, matching the ±lw offsets in
			// drawArrowHeads.
			lw = lw / 3;
			renderer.saveMatrix();
			cursWidth = (theLine.scaleX + ((lw * 2.0) / theLine.path.width())) / theLine.scaleX;
			cursHeight = (theLine.scaleY + ((lw * 2.0) / theLine.path.height())) / theLine.scaleY;
			renderer.scale(cursWidth, cursHeight);
			renderer.newPath();
			theLine.redrawPath(theLine);
			renderer.restoreCenterMatrix();
			renderer.setLineWidth(lw);
			renderer.stroke();
			renderer.restoreMatrix();

			cursWidth = (theLine.scaleX - ((lw * 2.0) / theLine.path.width())) / theLine.scaleX;
			cursHeight = (theLine.scaleY - ((lw * 2.0) / theLine.path.height())) / theLine.scaleY;
			renderer.scale(cursWidth, cursHeight);
			renderer.newPath();
			theLine.redrawPath(theLine);
			renderer.restoreCenterMatrix();
			renderer.setLineWidth(lw);
			renderer.stroke();
			renderer.restoreMatrix();
			break;

		case 2:
			// The thin 2-wide stroke is drawn on a copy shrunk by 7×lw and the thick 5-wide stroke
			// on a copy grown by 4×lw; style 3 swaps the directions.
			lw = lw / 9;
			renderer.saveMatrix();
			cursWidth = (theLine.scaleX - ((lw * 7.0) / theLine.path.width())) / theLine.scaleX;
			cursHeight = (theLine.scaleY - ((lw * 7.0) / theLine.path.height())) / theLine.scaleY;
			renderer.scale(cursWidth, cursHeight);
			renderer.newPath();
			theLine.redrawPath(theLine);
			renderer.restoreCenterMatrix();
			renderer.setLineWidth(lw * 2);
			renderer.stroke();
			renderer.restoreMatrix();

			cursWidth = (theLine.scaleX + ((lw * 4.0) / theLine.path.width())) / theLine.scaleX;
			cursHeight = (theLine.scaleY + ((lw * 4.0) / theLine.path.height())) / theLine.scaleY;
			renderer.scale(cursWidth, cursHeight);
			renderer.newPath();
			theLine.redrawPath(theLine);
			renderer.restoreCenterMatrix();
			renderer.setLineWidth(lw * 5);
			renderer.stroke();
			renderer.restoreMatrix();
			break;

		case 3:
			lw = lw / 9;
			renderer.saveMatrix();
			cursWidth = (theLine.scaleX + ((lw * 7.0) / theLine.path.width())) / theLine.scaleX;
			cursHeight = (theLine.scaleY + ((lw * 7.0) / theLine.path.height())) / theLine.scaleY;
			renderer.scale(cursWidth, cursHeight);
			renderer.newPath();
			theLine.redrawPath(theLine);
			renderer.restoreCenterMatrix();
			renderer.setLineWidth(lw * 2);
			renderer.stroke();
			renderer.restoreMatrix();

			cursWidth = (theLine.scaleX - ((lw * 4.0) / theLine.path.width())) / theLine.scaleX;
			cursHeight = (theLine.scaleY - ((lw * 4.0) / theLine.path.height())) / theLine.scaleY;
			renderer.scale(cursWidth, cursHeight);
			renderer.newPath();
			theLine.redrawPath(theLine);
			renderer.restoreCenterMatrix();
			renderer.setLineWidth(lw * 5);
			renderer.stroke();
			renderer.restoreMatrix();
			break;

		case 4:
			// The centre stroke is 4 wide and unscaled; the outer 2-wide copies are grown and
			// shrunk by 10×lw. Widths below 12 make lw 0 here.
			lw = lw / 12;
			renderer.saveMatrix();
			renderer.restoreCenterMatrix();
			renderer.setLineWidth(lw * 4);
			renderer.stroke();
			renderer.restoreMatrix();

			cursWidth = (theLine.scaleX + ((lw * 10.0) / theLine.path.width())) / theLine.scaleX;
			cursHeight = (theLine.scaleY + ((lw * 10.0) / theLine.path.height())) / theLine.scaleY;
			renderer.scale(cursWidth, cursHeight);
			renderer.newPath();
			theLine.redrawPath(theLine);
			renderer.restoreCenterMatrix();
			renderer.setLineWidth(lw * 2);
			renderer.stroke();
			renderer.restoreMatrix();

			cursWidth = (theLine.scaleX - ((lw * 10.0) / theLine.path.width())) / theLine.scaleX;
			cursHeight = (theLine.scaleY - ((lw * 10.0) / theLine.path.height())) / theLine.scaleY;
			renderer.scale(cursWidth, cursHeight);
			renderer.newPath();
			theLine.redrawPath(theLine);
			renderer.restoreCenterMatrix();
			renderer.setLineWidth(lw * 2);
			renderer.stroke();
			renderer.restoreMatrix();
			break;

		default:
			break;
		}
	}
}
