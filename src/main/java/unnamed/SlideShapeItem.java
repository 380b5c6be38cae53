/*
 * One shape of a slide, of its layout or of its master as the presentation reader draws it: its
 * position and size in EMU, placeholder type and index, text-body settings (insets, anchor, wrap,
 * auto-fit, font scale, line-spacing reduction) and the DrawingShape that carries its geometry,
 * fill, line and picture. findMatchingShape picks a placeholder by type and index and returns a
 * copy of it.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

class SlideShapeItem {
	DrawingShape shapeProps = new DrawingShape();
	String type;
	/** Placeholder index; -1 when the shape is no placeholder. */
	int shapeId = -1;
	int id;
	int left;
	int top;
	int width;
	int height;
	int shapeType = 1;
	int insetLeft = 91440;
	int insetTop = 45720;
	int insetRight = 91440;
	int insetBottom = 45720;
	int anchorIndex;
	String wrapMode;
	/** The word-art warp preset of an auto-fit text shape, such as "textSlantUp". */
	String lang;
	boolean autoFit;
	boolean useTabStops;
	float fontScale;
	float lineSpacingReduction;
	/** The text colour taken from the shape's style; -1 when it has none. */
	int colorIndex = -1;
	/** The paragraphs of the shape's text body. */
	List children;
	byte[] rawData;
	int dataOffset;
	/** The master text style (title, body or other) that the shape's paragraphs fall back to. */
	ChartPartsElement2 textStyle;

	SlideShapeItem() {
		this.shapeProps.fillStyle.setFillEnabled(false);
	}

	/**
	 * Looks for a shape whose type matches ignoring case, preferring an exact index match and
	 * otherwise taking the last shape of that type; a positive index with no type is searched as
	 * "body". It returns a copy, or null when no type matches.
	 */
	static SlideShapeItem findMatchingShape(List shapes, long index, int id, String type, boolean textBox) {
		if (index > 0L && type == null) {
			type = "body";
		}
		SlideShapeItem match = null;
		Iterator iterator = shapes.iterator();
		while (iterator.hasNext()) {
			SlideShapeItem shape = (SlideShapeItem) iterator.next();
			if (shape.type == null || !shape.type.equalsIgnoreCase(type)) {
				continue;
			}
			match = shape;
			if (index >= 0L && shape.shapeId == index) {
				break;
			}
		}
		return match == null ? null : match.copy();
	}

	/**
	 * Resolves a colour given as RGB, system or scheme colour (the scheme colour through the
	 * presentation's theme and colour map) against this shape, in the presentation's colour
	 * rules; -1 when none of the three is given.
	 */
	int renderShape(StyleListElement rgb, ColorElement3 system, ValueElement37 scheme, PresentationOpener context,
			int color) throws ParseException2 {
		DrawingParser colors = new DrawingParser(context.packageContainer);
		colors.beginShape(this.shapeProps, context.stylesPart, context.presentationPart);
		return colors.resolveColor(rgb, system, scheme, color, Boolean.FALSE, context.themePart);
	}

	/** A copy whose DrawingShape is a copy too, so drawing the copy leaves the source as it was. */
	private SlideShapeItem copy() {
		SlideShapeItem c = new SlideShapeItem();
		c.shapeProps = new DrawingShape(this.shapeProps);
		c.type = this.type;
		c.shapeId = this.shapeId;
		c.id = this.id;
		c.left = this.left;
		c.top = this.top;
		c.width = this.width;
		c.height = this.height;
		c.shapeType = this.shapeType;
		c.insetLeft = this.insetLeft;
		c.insetTop = this.insetTop;
		c.insetRight = this.insetRight;
		c.insetBottom = this.insetBottom;
		c.anchorIndex = this.anchorIndex;
		c.wrapMode = this.wrapMode;
		c.lang = this.lang;
		c.autoFit = this.autoFit;
		c.useTabStops = this.useTabStops;
		c.fontScale = this.fontScale;
		c.lineSpacingReduction = this.lineSpacingReduction;
		c.colorIndex = this.colorIndex;
		c.children = this.children;
		c.rawData = this.rawData;
		c.dataOffset = this.dataOffset;
		c.textStyle = this.textStyle;
		return c;
	}

	/**
	 * Reads a style reference and shape properties (spPr) into the DrawingShape; a transform in
	 * spPr also gives the shape's position and size in EMU, else they stay as inherited.
	 */
	private void readShapeProps(ChartRefs style, ShapePropertyElement spPr, PresentationOpener context,
			PackagePart part, ImageOptions groupFill) throws ParseException2 {
		DrawingParser drawing = new DrawingParser(context.packageContainer);
		drawing.beginShape(this.shapeProps, context.stylesPart, context.presentationPart);
		if (style != null)
			drawing.applyShapeStyle(style);
		if (spPr == null)
			return;
		drawing.applyShapeProperties(spPr, part, Boolean.FALSE, null, groupFill, 0, false);
		if (spPr.xfrm != null && spPr.xfrm.extent != null && spPr.xfrm.offset != null) {
			// As in DrawingParser, extent holds the offset (x, y) and offset the size.
			this.left = Integer.parseInt(spPr.xfrm.extent.xValue.trim());
			this.top = Integer.parseInt(spPr.xfrm.extent.yValue.trim());
			this.width = (int) spPr.xfrm.offset.width;
			this.height = (int) spPr.xfrm.offset.height;
		}
	}

	/** A picture: its id, style, shape properties and the image of its blip fill. */
	void renderGroup(Element12 picture, PresentationOpener context, PackagePart part, PackagePart themePart)
			throws ParseException2 {
		if (picture.pictureLocks != null && picture.pictureLocks.drawingProps != null)
			this.id = (int) picture.pictureLocks.drawingProps.id;
		readShapeProps(picture.style, picture.shapeProps, context, part, null);
		if (picture.blipFill != null) {
			DrawingParser drawing = new DrawingParser(context.packageContainer);
			drawing.beginShape(this.shapeProps, context.stylesPart, context.presentationPart);
			if (this.shapeProps.pictureFill == null)
				this.shapeProps.pictureFill = new PatternImage(this.shapeProps);
			drawing.applyBlipFill(picture.blipFill, part, true, false, true);
			this.shapeType = 75;
		}
	}

	/** A connector: its style and shape properties. */
	void renderConnector(PlotElement connector, PresentationOpener context, PackagePart part) throws ParseException2 {
		readShapeProps(connector.plotData, connector.legendInfo, context, part, null);
	}

	/**
	 * A shape (p:sp) over what it inherits: style, shape properties (groupFill is the fill of the
	 * group it sits in), and its text body's paragraphs and insets, anchor, wrap and text warp.
	 */
	void readPlaceholderProps(ShapeFillProps shape, PresentationOpener context, PackagePart part,
			ImageOptions groupFill) throws ParseException2 {
		readShapeProps(shape.blipFill, shape.solidFill, context, part, groupFill);
		if (shape.textBody == null)
			return;
		if (shape.textBody.items != null)
			this.children = shape.textBody.items;
		BodyProps body = shape.textBody.rootItem;
		if (body == null)
			return;
		if (body.leftInset != null)
			this.insetLeft = Integer.parseInt(body.leftInset);
		if (body.topInset != null)
			this.insetTop = Integer.parseInt(body.topInset);
		if (body.rightInset != null)
			this.insetRight = Integer.parseInt(body.rightInset);
		if (body.bottomInset != null)
			this.insetBottom = Integer.parseInt(body.bottomInset);
		if (body.anchor == TextAnchor.CTR)
			this.anchorIndex = 1;
		else if (body.anchor == TextAnchor.B)
			this.anchorIndex = 2;
		else if (body.anchor != null)
			this.anchorIndex = 0;
		if (body.wrap != null)
			this.wrapMode = body.wrap.value();
		// A text warp other than the plain "textNoShape" makes the text word art of that preset.
		if (body.presetWarp != null && body.presetWarp.presetShape != null
				&& !body.presetWarp.presetShape.value().equals("textNoShape")) {
			this.autoFit = true;
			this.lang = body.presetWarp.presetShape.value();
		}
	}

	/**
	 * Picks the master text style of a placeholder by its type: title and ctrTitle take the title
	 * style, a shape that is no placeholder the other style, every other placeholder the body
	 * style.
	 */
	void initPlaceholderLayout(ShapeFillProps shape, ChartPartsElement2 bodyStyle, ChartPartsElement2 titleStyle,
			ChartPartsElement2 otherStyle) {
		String phType = null;
		boolean placeholder = false;
		if (shape.nonVisualProps != null && shape.nonVisualProps.appProps != null
				&& shape.nonVisualProps.appProps.placeholder != null) {
			placeholder = true;
			phType = shape.nonVisualProps.appProps.placeholder.type;
		}
		if (phType != null && (phType.equals("title") || phType.equals("ctrTitle")))
			this.textStyle = titleStyle;
		else if (placeholder)
			this.textStyle = bodyStyle;
		else
			this.textStyle = otherStyle;
	}

	/**
	 * The defaults of one paragraph level (0 for the first): the master text style's, then those
	 * of textList (the shape's own list style) over them. Never null.
	 */
	DefaultStyle lookupDefault(ChartPartsElement2 textList, int level) {
		DefaultStyle style = new DefaultStyle();
		style.autoFit = this.autoFit;
		applyLevel(style, this.textStyle, level);
		applyLevel(style, textList, level);
		return style;
	}

	private static void applyLevel(DefaultStyle style, ChartPartsElement2 list, int level) {
		if (list == null)
			return;
		ParagraphProperties[] levels = { list.secondPart, list.thirdPart, list.fourthPart, list.fifthPart,
				list.sixthPart, list.seventhPart, list.eighthPart, list.ninthPart, list.tenthPart };
		style.apply(list.firstPart);
		if (level >= 0 && level < levels.length)
			style.apply(levels[level]);
	}

	/**
	 * A background: the solid, gradient or picture fill of its background properties, resolved
	 * with the slide's theme colours (insideMaster: the slide overrides the master's colours).
	 */
	void renderShapeGroup(BackgroundElement bg, PresentationOpener context, PackagePart part, Boolean insideMaster,
			TableStyleSet themeMap, PackagePart themePart) throws ParseException2 {
		if (bg.fill == null)
			return;
		DrawingParser drawing = new DrawingParser(context.packageContainer);
		drawing.beginShape(this.shapeProps, context.stylesPart, context.presentationPart);
		drawing.applySolidFill(bg.fill.reportPartContainer, part, insideMaster, themeMap, null);
		drawing.applyGradientFill(bg.fill.hyperlink, -1, insideMaster, themeMap);
		if (bg.fill.pictureProperties != null) {
			if (this.shapeProps.pictureFill == null)
				this.shapeProps.pictureFill = new PatternImage(this.shapeProps);
			drawing.applyBlipFill(bg.fill.pictureProperties, part, true, false, false);
		}
	}
}
