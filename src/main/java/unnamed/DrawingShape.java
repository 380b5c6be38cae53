/*
 * Collects a drawing-shape node's child elements as they are parsed. The parser passes each
 * finished child to handleChild with its group and code, and that pair picks which of nine fields
 * receives it: one GroupedStyleElement for the geometry and eight MathValueElement property
 * children. Any child the switch doesn't claim is passed on to ElementBase.handleChild.
 */
package unnamed;

public class DrawingShape extends ElementBase {

	public DrawingShape(int grp, int code) {
		super(grp, code);
	}


	public DrawingShape() {
		super(-1, -1);
	}

	/** A copy of source, as copyShape makes. */
	public DrawingShape(DrawingShape source) {
		super(-1, -1);
		copyFrom(source);
	}

	public int type;
	public int flags;
	public int groupFlags;
	public int extraFlags;
	public int ordinal;
	public int zOrder;
	private final int[] lefts = new int[2];
	private final int[] tops = new int[2];
	private final int[] rights = new int[2];
	private final int[] bottoms = new int[2];
	private int rotation;
	private int rotationOffset;
	private boolean flipHorizontalInvert;
	private boolean flipVerticalInvert;
	private boolean usesShadowFlag;
	public boolean flipHorizontal;
	public boolean flipVertical;
	public double scaleXFactor = 1.0;
	public double scaleYFactor = 1.0;
	public Vector22 position = new Vector22(0, 0);
	public Vector22 offset = new Vector22(0, 0);
	public LineFormat lineStyle = new LineFormat();
	public LineFormat pen;
	public LineFormat leftBorder;
	public LineFormat topBorder;
	public LineFormat rightBorder;
	public LineFormat bottomBorder;
	public LineFormat columnBorder;
	public ImageOptions fillStyle = new ImageOptions();
	public ImageOptions shadowFill;
	public ImageOptions brush;
	public PatternImage pictureFill;
	public WordArtText wordArt;
	public ColorAdjuster colorAdjuster = new ColorAdjuster();
	/** The host that resolves this shape's scheme colour references (ShapeHost.resolveColor). */
	public ShapeHost colorScheme;
	public int fillColorRef;
	public int lineColorRef;
	public int shadowColorRef;
	public int textFillRef;
	public int textLineRef;
	public int rawColor;
	public boolean shapeHidden;
	public boolean hasShadow;
	public boolean threeD;
	public boolean shown = true;
	public boolean needsRedraw;
	public boolean needsOriginAdjust;
	public int shadowColor;
	public int shadowOpacity;
	public int shadowMode;
	public int shadowType;
	public int shadowHighlight;
	public int shadowOffsetX;
	public int shadowOffsetY;
	public int shadowSecondOffsetX;
	public int shadowSecondOffsetY;
	public float shadowScaleX;
	public float shadowScaleY;
	public double shadowScaleXtoX;
	public double shadowScaleYtoX;
	public double shadowScaleXtoY;
	public double shadowScaleYtoY;
	public double shadowPerspectiveX;
	public double shadowPerspectiveY;
	public double shadowOriginX;
	public double shadowOriginY;
	public boolean shadowObscured;
	public int textAnchor;
	public boolean textNoWrap;
	public boolean textAutoFit;
	public boolean wrapText = true;
	public int textFlow;
	public int textDirection;
	public int textLeftInset = 91440;
	public int textTopInset = 45720;
	public int textRightInset = 91440;
	public int textBottomInset = 45720;
	public Vertex cropLeft = new Vertex();
	public Vertex cropTop = new Vertex();
	public int cropRight;
	public int cropBottom;
	public Vertex anchorA;
	public Vertex anchorB;
	public Vertex anchorC;
	public Vertex anchorD;
	public int adjustFlagA;
	public int mid;
	public int hPosition;
	public int pathWidth;
	public BoundsRect pathBounds;
	public BoundsRect wrapBounds;
	public float[] pathOffsetsX;
	public float[] pathOffsets;
	public float[] wrapPointXs;
	public float[] wrapPointYs;
	public int wrapPointCount;
	public int[] wrapX;
	public int[] wrapY;
	public int wrapDistLeft;
	public int wrapDistTop;
	public int wrapDistRight;
	public int wrapDistBottom;
	public int outlineDash;
	public int outlineMiter;
	public int outlineCap;
	public int outlineStyle;
	public int connectorStyle;
	public int posH;
	public int posRelH;
	public int posV;
	public int posRelV;
	public int cursorIndex;

	public int getLeft(int i) {
		return lefts[i];
	}

	public int getTop(int i) {
		return tops[i];
	}

	public int getRight(int i) {
		return rights[i];
	}

	public int getBottom(int i) {
		return bottoms[i];
	}

	public int setLeft(int v) {
		lefts[0] = lefts[1] = v;
		return v;
	}

	public int setTop(int v) {
		tops[0] = tops[1] = v;
		return v;
	}

	public int setRight(int v) {
		rights[0] = rights[1] = v;
		return v;
	}

	public int setBottom(int v) {
		bottoms[0] = bottoms[1] = v;
		return v;
	}

	/** Sets the laid-out box, or with rotated the box after rotation. */
	public void setBounds(boolean rotated, int left, int top, int right, int bottom) {
		int i = rotated ? 1 : 0;
		lefts[i] = left;
		tops[i] = top;
		rights[i] = right;
		bottoms[i] = bottom;
	}

	public int width() {
		return rights[0] - lefts[0];
	}

	public int height() {
		return bottoms[0] - tops[0];
	}

	/** Rotation in 1/65536 degree; the index picks the pass, both passes share it. */
	public int getRotation(int i) {
		return rotation;
	}

	public void setRotation(int rotation) {
		this.rotation = rotation;
	}

	public int getRotationOffset() {
		return rotationOffset;
	}

	public void setRotationOffset(int rotationOffset) {
		this.rotationOffset = rotationOffset;
	}

	/** True when the rotation is nearer to 90 or 270 degrees than to 0 or 180. */
	public boolean isQuarterTurned() {
		int deg = (((rotation + rotationOffset) >> 16) % 360 + 360) % 360;
		return (deg >= 45 && deg < 135) || (deg >= 225 && deg < 315);
	}

	public int getRotatedWidth() {
		return isQuarterTurned() ? height() : width();
	}

	public int getRotatedHeight() {
		return isQuarterTurned() ? width() : height();
	}

	/** Centre of the box (left, top, right, bottom) moved to origin. */
	public static Vector22 midpointOffset(double left, double top, double right, double bottom, Vector22 origin) {
		return new Vector22(origin.x + (right - left) / 2.0, origin.y + (bottom - top) / 2.0);
	}

	/**
	 * Moves the shape by the distance from target to anchor: a shape at (50, 60) moved with anchor
	 * (110, 120) and target (100, 100) goes to (60, 80). Its text offset moves with it.
	 */
	public void moveBy(Vector22 anchor, Vector22 target, DocumentContext context) {
		position.x = anchor.x + (position.x - target.x);
		position.y = anchor.y + (position.y - target.y);
		offset.x = anchor.x + (offset.x - target.x);
		offset.y = anchor.y + (offset.y - target.y);
	}

	/**
	 * Turns point by angle degrees about the centre of the box (left, top, right, bottom) placed at
	 * the shape's position. A point on the centre, whose angle is undefined, comes back unchanged.
	 */
	public Vector22 rotatePoint(int angle, double left, double top, double right, double bottom, Vector22 point, DocumentContext context) {
		double cx = position.x + (right - left) / 2.0;
		double cy = position.y + (bottom - top) / 2.0;
		double dx = point.x - cx;
		double dy = point.y - cy;
		double r = Math.sqrt(dx * dx + dy * dy);
		double a = Math.toDegrees(Math.atan(dy / dx));
		if (Double.isNaN(a)) {
			return point;
		}
		// atan gives -90..90; the quadrant of (dx, dy) brings it to 0..360.
		if (dx < 0) {
			a += 180.0;
		} else if (dy < 0) {
			a += 360.0;
		}
		a += angle;
		while (a < 0) {
			a += 360.0;
		}
		while (a >= 360) {
			a -= 360.0;
		}
		return new Vector22(cx + r * Math.cos(Math.toRadians(a)), cy + r * Math.sin(Math.toRadians(a)));
	}

	public Vector22 getCenterPoint(boolean rotated) {
		int i = rotated ? 1 : 0;
		return new Vector22((lefts[i] + rights[i]) / 2.0, (tops[i] + bottoms[i]) / 2.0);
	}

	/**
	 * Works the guide formulas of the custom geometry out again, in order, into guideResults, from
	 * the adjust values and the geometry box as they stand; layout calls it once it has set the
	 * shape's bounds. Operation codes are those of ElementConverter.functionTable, angles in 1/65536
	 * degree.
	 */
	public void reloadGeometry() {
		CustomGeometry g = customGeometry;
		if (g == null || g.guideOps == null) {
			return;
		}
		if (g.guideResults == null || g.guideResults.length < g.guideCount) {
			g.guideResults = new int[g.guideCount];
		}
		for (int i = 0; i < g.guideCount; i++) {
			int op = g.guideOps[i];
			double a = guideOperand(g, g.guideArg1[i], (op & 0x20000) != 0);
			double b = guideOperand(g, g.guideArg2[i], (op & 0x40000) != 0);
			double c = guideOperand(g, g.guideArg3[i], (op & 0x80000) != 0);
			double v;
			switch (op & 0x1ff) {
			case 0: v = a + b - c; break;
			case 1: v = c == 0 ? 0 : a * b / c; break;
			case 2: v = (a + b) / 2; break;
			case 3: v = Math.abs(a); break;
			case 4: v = Math.min(a, b); break;
			case 5: v = Math.max(a, b); break;
			case 6: v = a > 0 ? b : c; break;
			case 7: v = Math.sqrt(a * a + b * b + c * c); break;
			case 8: v = Math.toDegrees(Math.atan2(b, a)) * 65536; break;
			case 9: v = a * Math.sin(Math.toRadians(b / 65536)); break;
			case 10: v = a * Math.cos(Math.toRadians(b / 65536)); break;
			case 11: v = a * Math.cos(Math.atan2(c, b)); break;
			case 12: v = a * Math.sin(Math.atan2(c, b)); break;
			case 13: v = Math.sqrt(Math.max(0, a)); break;
			case 14: v = a + b * 65536 - c * 65536; break;
			case 15: v = b == 0 ? 0 : c * Math.sqrt(Math.max(0, 1 - (a / b) * (a / b))); break;
			case 16: v = a * Math.tan(Math.toRadians(b / 65536)); break;
			default: v = a; break;
			}
			g.guideResults[i] = (int) Math.round(v);
		}
	}

	/**
	 * The value of one guide operand: a plain number, or for a reference the geometry box centre
	 * (0x140, 0x141) or size (0x142, 0x143), adjust value 1..10 (0x147..), xLimo/yLimo (0x153,
	 * 0x154) or an earlier guide (0x400 + n, or n as the binary reader keeps it).
	 */
	private static double guideOperand(CustomGeometry g, int code, boolean reference) {
		if (!reference) {
			return (short) code;
		}
		switch (code) {
		case 0x140: return (g.geoLeft + g.geoRight) / 2.0;
		case 0x141: return (g.geoTop + g.geoBottom) / 2.0;
		case 0x142: return g.geoRight - g.geoLeft;
		case 0x143: return g.geoBottom - g.geoTop;
		case 0x147: return g.adjust1;
		case 0x148: return g.adjust2;
		case 0x149: return g.adjust3;
		case 0x14a: return g.adjust4;
		case 0x14b: return g.adjust5;
		case 0x14c: return g.adjust6;
		case 0x14d: return g.adjust7;
		case 0x14e: return g.adjust8;
		case 0x14f: return g.adjust9;
		case 0x150: return g.adjust10;
		case 0x153: return g.xLimo;
		case 0x154: return g.yLimo;
		default: break;
		}
		int n = code >= 0x400 ? code - 0x400 : code;
		return n < g.guideCount && g.guideResults != null && n < g.guideResults.length ? g.guideResults[n] : 1;
	}

	public void setFlipHorizontalInvert(boolean b) {
		flipHorizontalInvert = b;
	}

	public void setFlipVerticalInvert(boolean b) {
		flipVerticalInvert = b;
	}

	public boolean isFlipHorizontalInvert() {
		return flipHorizontalInvert;
	}

	public boolean isFlipVerticalInvert() {
		return flipVerticalInvert;
	}

	public void setUsesShadowFlag(boolean b) {
		usesShadowFlag = b;
	}

	public boolean isWordArt() {
		return wordArt != null && wordArt.text != null && wordArt.text.length() > 0;
	}

	/** A hidden shape, or one with neither a visible line nor a fill, paints nothing. */
	public boolean isRenderable() {
		return !shapeHidden && ((lineStyle != null && !lineStyle.hidden) || (fillStyle != null && fillStyle.isFillEnabled())
				|| pictureFill != null || isWordArt());
	}

	/** The context the shape was last drawn in; its section tells whether the page is rotated. */
	public DocumentContext drawContext;

	/** Whether the shape holds text of its own: a text body (txBody) or word art. */
	public boolean hasTextParagraphs() {
		return textProperty != null || isWordArt();
	}

	/**
	 * Paints the shape's box on the context's painter at its position: the fill, then the line
	 * (its width in EMUs, 635 to a twip). Nothing is painted while the painter is suppressed.
	 */
	public void drawShape(DocumentContext context, boolean hasContent) throws ParseException2 {
		drawContext = context;
		if (!isRenderable() || context.writer == null || context.writer.isSuppressed())
			return;
		// a picture is placed in the shape's box and drawn from its picture fill
		if (pictureFill != null) {
			pictureFill.drawAt(position.roundedX(), position.roundedY(), null, false);
			pictureFill.draw(position.x, position.y, this, context.writer);
			return;
		}
		// a solid fill of fillType 9 is the second colour (DrawingParser's solidFill, ImageOptions.paintFill);
		// a:noFill leaves the fill fully transparent (fillOpacity 0)
		int fill = fillStyle != null && fillStyle.isFillEnabled() && fillStyle.fillOpacity != 0 ? (fillStyle.fillType == 9 ? fillStyle.fillColor2 : fillStyle.fillColor) : -1;
		int line = lineStyle != null && !lineStyle.hidden ? lineStyle.color : -1;
		context.writer.drawRect(position.x, position.y, width() * scaleXFactor, height() * scaleYFactor,
				lineStyle != null ? lineStyle.lineWidth / 635.0 : 0, line, fill);
	}

	/**
	 * Fills the box of half extents xs, ys centred on x, y, turned by angle, with shape's fill: the
	 * page background of a Word document is painted over the whole page.
	 */
	public void render(int x, int y, int xs, int ys, double angle, DocumentContext context, DrawingShape shape) {
		if (shape.fillStyle == null || !shape.fillStyle.isFillEnabled() || context.writer == null || context.writer.isSuppressed())
			return;
		context.writer.gsave();
		context.writer.translate(x, y);
		if (angle != 0)
			context.writer.rotate(angle);
		context.writer.drawRect(-xs, -ys, xs * 2, ys * 2, 0, -1, shape.fillStyle.fillColor);
		context.writer.grestore();
	}

	/** A copy with its own bounds, line and fill; the picture fill and word art are shared. */
	public DrawingShape copyShape() {
		DrawingShape s = new DrawingShape();
		s.copyFrom(this);
		return s;
	}

	public DrawingShape copy() {
		return copyShape();
	}

	/**
	 * Writes the word art text as paragraphs split at CR or LF and drops other control characters.
	 * The last paragraph is always written, so empty text gives one empty paragraph.
	 */
	public void writeWordArtText(ReplayBuffer out) throws ParseException2 {
		wrapText = false;
		CellAlignment para = new CellAlignment();
		para.alignment = 1;
		TextStyle2 run = new TextStyle2(out.context);
		run.name = wordArt.fontName;
		run.rawSize = wordArt.size;
		run.bold = wordArt.bold;
		run.italic = wordArt.italic;
		run.color = fillStyle.fillColor;
		// Fails before anything is written.
		if (run.name == null) {
			throw new ParseException2("Can't determine font for WordArt");
		}
		StringBuilder s = new StringBuilder();
		char prev = ' ';
		for (int i = 0; i < wordArt.text.length(); i++) {
			char ch = wordArt.text.charAt(i);
			if (ch < ' ') {
				// a "\r\n" pair ends only one paragraph
				if ((ch == '\n' || ch == '\r') && (ch != '\n' || prev != '\r')) {
					writeWordArtParagraph(out, para, s.toString(), run);
					s.setLength(0);
				}
			} else {
				s.append(ch);
			}
			prev = ch;
		}
		writeWordArtParagraph(out, para, s.toString(), run);
	}

	private static void writeWordArtParagraph(ReplayBuffer out, CellAlignment para, String s, TextStyle2 run) {
		DebugLog2.logMessage(2, ">Para [WordArt]\n");
		out.openParagraph(para);
		out.addText(s, run);
		out.endParagraph();
	}

	private void copyFrom(DrawingShape o) {
		type = o.type;
		flags = o.flags;
		groupFlags = o.groupFlags;
		System.arraycopy(o.lefts, 0, lefts, 0, 2);
		System.arraycopy(o.tops, 0, tops, 0, 2);
		System.arraycopy(o.rights, 0, rights, 0, 2);
		System.arraycopy(o.bottoms, 0, bottoms, 0, 2);
		rotation = o.rotation;
		rotationOffset = o.rotationOffset;
		flipHorizontal = o.flipHorizontal;
		flipVertical = o.flipVertical;
		scaleXFactor = o.scaleXFactor;
		scaleYFactor = o.scaleYFactor;
		position = new Vector22(o.position.x, o.position.y);
		offset = new Vector22(o.offset.x, o.offset.y);
		lineStyle = o.lineStyle == null ? null : o.lineStyle.copy();
		fillStyle = o.fillStyle == null ? null : o.fillStyle.copy();
		shadowFill = o.shadowFill == null ? null : o.shadowFill.copy();
		customGeometry = o.customGeometry == null ? null : o.customGeometry.copy();
		pictureFill = o.pictureFill;
		wordArt = o.wordArt;
		colorAdjuster = o.colorAdjuster;
		colorScheme = o.colorScheme;
		shapeHidden = o.shapeHidden;
		hasShadow = o.hasShadow;
		shadowColor = o.shadowColor;
		shadowOpacity = o.shadowOpacity;
		shadowOffsetX = o.shadowOffsetX;
		shadowOffsetY = o.shadowOffsetY;
		textAnchor = o.textAnchor;
		textNoWrap = o.textNoWrap;
		textAutoFit = o.textAutoFit;
		textLeftInset = o.textLeftInset;
		textTopInset = o.textTopInset;
		textRightInset = o.textRightInset;
		textBottomInset = o.textBottomInset;
		cropRight = o.cropRight;
		cropBottom = o.cropBottom;
	}

	public MathValueElement fillProperty;	
	public MathValueElement lineProperty;
	public MathValueElement shadowProperty;
	public MathValueElement textProperty;
	public MathValueElement effectProperty;
	public MathValueElement sceneProperty;
	public MathValueElement shapeProperty;
	public MathValueElement bevelProperty;
	public GroupedStyleElement geometry;
	public CustomGeometry customGeometry = new CustomGeometry();
	/** Where the rows of a picture drawn through the geometry path go; off unless enabled. */
	public GeometryPathImage geometryPath = new GeometryPathImage();
	
	
	public void setGeometry(GroupedStyleElement geometry4) {
		this.geometry = geometry4;
		
	}

	public void setFillProperty(MathValueElement fillProperty5) {

		this.fillProperty = fillProperty5;
	}

	public void setLineProperty(MathValueElement lineProperty6) {
		this.lineProperty = lineProperty6;
		
	}

	public void setShadowProperty(MathValueElement shadowProperty7) {
		this.shadowProperty = shadowProperty7;
		
	}

	public void setTextProperty(MathValueElement textProperty8) {
		this.textProperty = textProperty8;
		
	}

	public void setEffectProperty(MathValueElement effectProperty9) {
		this.effectProperty = effectProperty9;
		
	}

	public void setSceneProperty(MathValueElement sceneProperty10) {
		this.sceneProperty = sceneProperty10;
		
	}

	public void setShapeProperty(MathValueElement shapeProperty11) {
		this.shapeProperty = shapeProperty11;
		
	}

	public void setBevelProperty(MathValueElement bevelProperty12) {
		this.bevelProperty = bevelProperty12;
		
	}

	@Override
	public void attachChild(int grp, int code, ChildElement3 child) {
		// Only group 16 is matched here, so the same codes under another group fall through to the
		// base class. Each cast assumes the parser built the type that matches the code, and a
		// mismatch fails with ClassCastException. A repeated child replaces the earlier one, so
		// the last one seen wins.
		if (grp == 16) {
			switch (code) {
			case 577:
				setGeometry((GroupedStyleElement)child);
				return;
			case 989:
				setFillProperty((MathValueElement)child);
				return;
			case 991:
				setLineProperty((MathValueElement)child);
				return;
			case 993:
				setShadowProperty((MathValueElement)child);
				return;
			case 995:
				setTextProperty((MathValueElement)child);
				return;
			case 1800:
				setEffectProperty((MathValueElement)child);
				return;
			case 1801:
				setSceneProperty((MathValueElement)child);
				return;
			case 1802:
				setShapeProperty((MathValueElement)child);
				return;
			case 1803:
				setBevelProperty((MathValueElement)child);
				return;
			}
			
		}
		super.attachChild(grp, code, child);
	}

	

}
